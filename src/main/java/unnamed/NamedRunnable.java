/*
 * Runs execute on the current thread under a name formatted once in the US locale. The thread's
 * previous name is restored afterwards, even when execute throws.
 */
package unnamed;

import java.util.Locale;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String str, Object... objArr) {
        this.threadName = String.format(Locale.US, str, objArr);
    }

    @Override
    public final void run() {
        String name = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(name);
        }
    }

    public abstract void execute();


}
