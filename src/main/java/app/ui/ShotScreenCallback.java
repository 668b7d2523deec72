package app.ui;

import android.graphics.Bitmap;

import com.ss.android.agilelogger.ALog;

import kotlin.coroutines.Continuation;

/**
 * ShotScreenCallback implements BitmapLoadListener2 to resume the continuation with the captured screen bitmap.
 */
public final class ShotScreenCallback implements BitmapLoadListener2 {

    public final Continuation<Bitmap> continuation;

    /**
     * Constructs the callback with the provided continuation.
     */
    public ShotScreenCallback(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * Called when a bitmap is loaded; resumes the continuation with the bitmap.
     */
    @Override
    public final void onBitmapLoaded(int status, Bitmap bitmap) {
        // The log is written before resuming, so it always comes ahead of anything the resumed
        // coroutine does.
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD(
                "DiyProp", "shot screen callback");
        Continuation<Bitmap> cont = continuation;
        // status is never checked, so the continuation resumes even when the load fails, with
        // whatever bitmap was passed, possibly null.
        cont.resumeWith(bitmap);
    }
}
