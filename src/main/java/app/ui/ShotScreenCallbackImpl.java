/*
 * Resumes a waiting coroutine continuation with the bitmap handed to a load callback, ignoring the
 * status value.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

public final class ShotScreenCallbackImpl implements BitmapLoadListener2 {

    public final Continuation<Bitmap> continuation;

    /**
     * 构造函数，接收 Continuation 对象。
     */
    public ShotScreenCallbackImpl(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * 回调方法，在加载完 Bitmap 后调用。
     */
    @Override
    public final void onBitmapLoaded(int status, Bitmap bitmap) {
        Continuation<Bitmap> cont = continuation;
        // A null bitmap is passed on as it is, so the waiting code receives null.
        cont.resumeWith(bitmap);
    }
}
