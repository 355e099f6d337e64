/*
 * On dialog cancellation, marks the download task as cancelled and then cancels it with true.
 */
package unnamed;

import android.content.DialogInterface;

import mango.common.a.campaign.DownloadTaskWithModalDialog;

public final class CancelDownloadListener implements DialogInterface.OnCancelListener {

    public final DownloadTaskWithModalDialog task;

    public CancelDownloadListener(DownloadTaskWithModalDialog task) {
        super();
        this.task = task;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DownloadTaskWithModalDialog task = this.task;
        // The flag is set first, so it is already true when cancel(true) runs.
        task.cancelled = true;
        task.cancel(true);
    }
}
