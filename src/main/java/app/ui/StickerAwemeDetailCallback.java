/*
 * Video-to-sticker callback that dismisses the loading dialog when the edit either fails or
 * succeeds. It keeps the dialog, a shared ElapsedTime holder and the AwemeDetailList from its
 * constructor arguments.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

public final class StickerAwemeDetailCallback implements IVideo2StickerService.Callback {
    public final LoadingDialog3 $dialog;
    public final ElapsedTime $elapsedRef;
    public final AwemeDetailList $detailList;

    public StickerAwemeDetailCallback(LoadingDialog3 loadingDialog3, long j, ElapsedTime elapsedTime, long j2, String str, String str2, String str3, AwemeDetailList awemeDetailList) {
        this.$dialog = loadingDialog3;
        this.$elapsedRef = elapsedTime;
        this.$detailList = awemeDetailList;
    }

    @Override
    public void onFailed(Exception exc, String str, int i) {
        // The dialog is dismissed first. The later read of error_code means $detailList must be
        // non-null when a failure arrives.
        DialogUtils2.dismissDialog(this.$dialog);
        NetworkErrorCode.GET_LOCAL_VIDEO_URL_FAIL.getStatus();
        SystemClock.elapsedRealtime();
        String.valueOf(this.$detailList.error_code);
    }

    @Override
    public void onSuccess() {
        // Success also dismisses the dialog.
        DialogUtils2.dismissDialog(this.$dialog);
        NetworkErrorCode.SUCCESS.getStatus();
        SystemClock.elapsedRealtime();
        SystemClock.elapsedRealtime();
    }

}
