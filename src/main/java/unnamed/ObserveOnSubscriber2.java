/*
 * Moves upstream signals onto a TimedExecutor. onSuccess2, onError and onComplete only record the
 * value or terminal state and schedule run on the worker, and run then delivers to the downstream
 * callback there. The counter inherited from AbstractCounterQueue serialises draining: whoever
 * raises it from 0 schedules the drain, and the drain subtracts what it handled and exits only at
 * 0. Items sit in queue, either the upstream's fused queue or a BoundedQueue of bufferSize, while
 * done, error and cancelled are the state every drain checks.
 */
package unnamed;

/** Observe on 观察者 */
public final class ObserveOnSubscriber2 extends AbstractCounterQueue implements ResultCallback, Runnable {
    public final ResultCallback downstream;
    public final TimedExecutor worker;
    public final int bufferSize;

    public SimpleQueue queue;

    public Disposable2 upstream;
    /**
     * 下游要求取消全部订阅
     */
    public volatile boolean cancelled;
    public Throwable error;
    public volatile boolean done;
    /**
     * 上游的融合模式
     */
    public int sourceMode;
    /**
     * 下游是否请求了融合
     */
    public boolean outputFused;

    public ObserveOnSubscriber2(ResultCallback downstream, TimedExecutor worker, int bufferSize) {
        this.downstream = downstream;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void onSubscribe(Disposable2 s) {
        // Only a subscription accepted by DisposableUtils.setOnce is stored, and the stored
        // upstream is what dispose cancels.
        if (DisposableUtils.setOnce(this.upstream, s)) {
            this.upstream = s;

            if (s instanceof PredictionListener) {
                FusedQueue qd = (PredictionListener) s;

                // Mode 1 means the upstream queue already holds every item, so the source counts
                // as done and a drain is scheduled at once. Mode 2 means items arrive later, and
                // each onSuccess2 only signals that the upstream queue can be polled.
                int m = qd.requestFusion();
                if (m == 1) {
                    sourceMode = m;
                    queue = qd;
                    done = true;

                    downstream.onSubscribe(this);

                    if (getAndIncrement() == 0) {
                        worker.execute(this);
                    }
                    return;
                }
                if (m == 2) {
                    sourceMode = m;
                    queue = qd;

                    downstream.onSubscribe(this);
                    return;
                }
            }

            // Without fusion, each received value is buffered in a queue bounded by bufferSize.
            queue = new BoundedQueue(bufferSize);

            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess2(Object t) {
        if (done) {
            return;
        }
        int sourceMode = this.sourceMode;
        int m = 2;
        // In mode 2 the value is already in the upstream's queue, so it is not offered again and
        // the call just triggers a drain.
        if (sourceMode != m) {
            queue.offer(t);
        }
        if (getAndIncrement() == 0) {
            worker.execute(this);
        }
    }

    @Override
    public final void onError(Throwable e) {
        if (done) {
            // A signal after the stream is done is handed to RxPlugins instead of being delivered
            // downstream.
            RxPlugins.onError(e);
            return;
        }
        // error is written before the volatile done, so a drain that sees done also sees the
        // error.
        error = e;
        done = true;
        if (getAndIncrement() == 0) {
            worker.execute(this);
        }
    }

    @Override
    public final void onComplete() {
        if (done) {
            return;
        }
        done = true;
        if (getAndIncrement() == 0) {
            worker.execute(this);
        }
    }

    @Override
    public final void dispose() {
        if (!cancelled) {
            cancelled = true;

            upstream.dispose();
            worker.dispose();

            // The queue is cleared here only when no drain is running; a running drain clears it
            // through checkTerminated when it sees cancelled.
            if (getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final void clear() {
        queue.clear();
    }

    @Override
    public final int requestFusion() {
        // Downstream fusion is always granted in mode 2. run then only signals the downstream,
        // which pulls items itself through poll from the same queue.
        outputFused = true;
        return 2;
    }

    @Override
    public final Object poll() throws InterruptedException {
        return queue.poll();
    }

    @Override
    public final void run() {
        if (outputFused) {
            runImpl();
            return;
        }
        runBackfused();
    }

    private void runBackfused() {
        int missed = 1;

        final SimpleQueue q = queue;
        final ResultCallback actual = downstream;

        for (; ; ) {
            // The terminal check comes before polling, so a finished source with an empty queue
            // completes without a poll.
            if (checkTerminated(done, q.isEmpty(), actual)) {
                return;
            }

            // 消耗队列内的数据
            for (; ; ) {
                boolean d = done;
                Object v;

                try {
                    // A failing poll cancels upstream, drops queued items, reports the error and
                    // releases the worker, ending this drain.
                    v = q.poll();
                } catch (Throwable ex) {
                    ImageHelper.throwIfFatal(ex);
                    upstream.dispose();
                    // 清空队列
                    q.clear();
                    actual.onError(ex);
                    // 释放 worker
                    worker.dispose();
                    return;
                }

                boolean empty = v == null;

                // done is read before poll, so an empty poll together with d means nothing more
                // can arrive.
                if (checkTerminated(d, empty, actual)) {
                    return;
                }

                if (empty) {
                    break;
                }

                actual.onSuccess2(v);
            }

            // Signals that came in during this pass raised the counter, so subtracting the handled
            // amount leaves them for another pass; only 0 lets the drain stop.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    private void runImpl() {
        int missed = 1;
        for (; ; ) {
            if (cancelled) {
                return;
            }

            boolean d = done;
            Throwable ex = error;

            // An error is reported as soon as it is seen, before any further wake-up of the
            // downstream.
            if (d && ex != null) {
                downstream.onError(ex);
                worker.dispose();
                return;
            }

            // 只是执行了一次 下游的 onSuccess2
            downstream.onSuccess2(null);

            // 如果已经结束
            if (d) {
                // After a terminal state, the wake-up above lets the downstream poll what is left
                // before onError or onComplete is sent.
                ex = error;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                worker.dispose();
                return;
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    public final boolean checkTerminated(boolean d, boolean empty,ResultCallback a) {
        // A cancelled drain discards queued items without signalling downstream.
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            // An error ends the stream at once and drops queued items; plain completion waits
            // until the queue is empty.
            if (e != null) {
                queue.clear();
                a.onError(e);
                worker.dispose();
                return true;
            } else if (empty) {
                a.onComplete();
                worker.dispose();
                return true;
            }
        }

        return false;
    }
}
