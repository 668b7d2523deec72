/*
 * Passes the outcome of a sticker download to the IVideo2StickerService callback. On success the
 * downloaded path is added as a sticker on the stored activity with the long-press entry method,
 * and then the listener is told. On failure the listener gets the exception, code and number, in
 * that changed argument order. Start and cancel are ignored, and a null listener is tolerated.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.external.ability.Video2StickerServiceImpl;
import com.ss.android.ugc.aweme.services.external.ability.IVideo2StickerService;

public final class StickerCallbackHandler implements DownloadCallback10 {
    public final Video2StickerServiceImpl this$0;
    public final Activity activity;
    public final IVideo2StickerService.Callback listener;

    public StickerCallbackHandler(Video2StickerServiceImpl service, Activity activity, IVideo2StickerService.Callback listener) {
        this.this$0 = service;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFailed(int n, Exception ex, String code) {
        IVideo2StickerService.Callback callback = this.listener;
        if (callback != null) {
            callback.onFailed(ex, code, n);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(String path) {
        // The sticker is added even when no listener is set.
        Video2StickerServiceImpl.addSticker(this.activity, path, EnterMethod5.LONG_PRESS);
        IVideo2StickerService.Callback callback = this.listener;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
