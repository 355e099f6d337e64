/*
 * FutureTask that runs in priority order, then in submission order, in a priority queue. Its
 * priority comes from the runnable's Prioritized priority and its sequence from the caller.
 */
package unnamed;

import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {
    public final int priority;
    public final int sequence;

    public PrioritizedFutureTask(Runnable runnable, Object result, int sequence) {
        super(runnable, result);
        // Only Prioritized runnables are accepted; any other kind goes to the illegal-argument
        // helper instead of building a task.
        if (runnable instanceof Prioritized) {
            this.priority = ListUtils2.ordinalOf(((Prioritized) runnable).priority);
            this.sequence = sequence;
        } else {
            HttpClientFactory.throwIllegalArgumentOnly("FifoPriorityThreadPoolExecutor must be given Runnables that implement Prioritized");
            throw null;
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) obj;
        // A lower priority ordinal sorts first; for equal priorities the lower sequence does, so
        // tasks 1 and 2 of the same priority run in that order.
        int difference = this.priority - prioritizedFutureTask.priority;
        return difference == 0 ? this.sequence - prioritizedFutureTask.sequence : difference;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof PrioritizedFutureTask) {
            PrioritizedFutureTask prioritizedFutureTask = (PrioritizedFutureTask) obj;
            // Equality uses the same two fields as compareTo, so equal tasks compare as 0, and
            // hashCode matches them.
            if (this.sequence == prioritizedFutureTask.sequence && this.priority == prioritizedFutureTask.priority) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (this.priority * 31) + this.sequence;
    }
}
