/*
 * Download listener that drives a progress dialog for sharing an Aweme. The constructor creates
 * the dialog with a title chosen by DownloadTextExperiment, and progress updates reach the dialog
 * only while it is showing. onFailed and onError dismiss it through AwemeShareHelper. When a
 * download starts with a non-null Aweme, progress resets to zero and a delayed DispatchRunnable is
 * posted on a BPEAHandler.
 */
package app.ui;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

import app.lambda.DispatchRunnable;

public class ShareDownloadProgressHandler extends BaseDownloadListener {

    public final Activity activity;
    public final SharePackage sharePackage;

    public final DownloadProgressDialog progressDialog;
    public final Aweme aweme;

    public ShareDownloadProgressHandler(Activity activity, Aweme aweme, SharePackage sharePackage) {
        this.activity = activity;
        this.aweme = aweme;
        this.sharePackage = sharePackage;
        // The dialog is created here in the constructor, so activity must be non-null. The
        // experiment flag picks between two string resources for its text.
        this.progressDialog = DownloadProgressDialog.create(activity,
                DownloadTextExperiment.isEnabled() ? activity.getString(R.string.cci) : activity.getResources().getString(R.string.rik));
    }

    @Override
    public final void onFailed(String message) {
        AwemeShareHelper.dismissDialog(activity, progressDialog);
    }

    @Override
    public final void onProgress(int progress) {
        if (progressDialog.isShowing()) {
            progressDialog.setProgress(progress);
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public void onDownloadStart(DownloadInfo downloadInfo) {
        progressDialog.setProgress(0);
        Aweme aweme = this.aweme;
        // With a null aweme no delayed task is posted, though progress has already been reset to
        // zero.
        if (aweme != null) {
            // Runs on the main looper after 20 seconds.
            CommonUtils.postDelayed(20000L, new BPEAHandler(Looper.getMainLooper()),
                    new DispatchRunnable(sharePackage, activity, aweme, progressDialog, 4));
        }
    }

    @Override
    public void onError(String message, String type, boolean failed) {
        AwemeShareHelper.dismissDialog(activity, progressDialog);
    }
}
