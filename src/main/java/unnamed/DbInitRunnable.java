/*
 * Task that runs one MyNumsDbManager operation on the given context. Mode 0 imports from the
 * provider; any other mode runs markAmpersandNums.
 */
package unnamed;

import android.content.Context;

import com.pelmebex.core.database.MyNumsDbManager;

public final class DbInitRunnable implements Runnable {
    public final Context context;
    public final byte mode;


    @Override
    public final void run() {
        switch(this.mode) {
            case 0:
                try {
                    MyNumsDbManager.importFromProvider(this.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    MyNumsDbManager.markAmpersandNums(this.context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    public DbInitRunnable(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }
}
