/*
 * Callback for a video-to-sticker edit started by StickerActionExecuteCoroutine2. It reports the
 * outcome to StickerActionState and then dismisses the loading dialog. When built by that
 * coroutine, $elapsedRef already holds the request duration. Each report also gives the time since
 * $startTime and since $editStartTime: with a start of 1000, an edit start of 1600 and a callback
 * at 2500, it sends 1500 and 900.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

public final class StickerEditCallback5 implements IVideo2StickerService.Callback {
    public final LoadingDialog3 $dialog;
    public final ElapsedTime $elapsedRef;
    public final long $startTime;
    public final long $editStartTime;
    public final StickerActionState this$0;

    public StickerEditCallback5(StickerActionState stickerActionState, long j, ElapsedTime elapsedTime, long j2, LoadingDialog3 loadingDialog3) {
        this.this$0 = stickerActionState;
        this.$startTime = j;
        this.$elapsedRef = elapsedTime;
        this.$editStartTime = j2;
        this.$dialog = loadingDialog3;
    }

    @Override
    public void onFailed(Exception exc, String str, int i) {
        StickerActionState stickerActionState = this.this$0;
        // The callback's code i is sent as the first argument and its message str as the last,
        // with GET_LOCAL_VIDEO_URL_FAIL.
        stickerActionState.report(String.valueOf(i), Long.valueOf(SystemClock.elapsedRealtime() - this.$startTime), Long.valueOf(this.$elapsedRef.element), Long.valueOf(SystemClock.elapsedRealtime() - this.$editStartTime), Integer.valueOf(NetworkErrorCode.GET_LOCAL_VIDEO_URL_FAIL.getStatus()), str);
        DialogUtils2.dismissDialog(this.$dialog);
    }

    @Override
    public void onSuccess() {
        StickerActionState stickerActionState = this.this$0;
        // Success is reported with an empty code, an empty message and SUCCESS, and the dialog is
        // dismissed only afterwards.
        stickerActionState.report("", Long.valueOf(SystemClock.elapsedRealtime() - this.$startTime), Long.valueOf(this.$elapsedRef.element), Long.valueOf(SystemClock.elapsedRealtime() - this.$editStartTime), Integer.valueOf(NetworkErrorCode.SUCCESS.getStatus()), "");
        DialogUtils2.dismissDialog(this.$dialog);
    }
}
