/*
 * Callback for setting stickers, receiving either the response or the error that ended the
 * attempt.
 */
package app.ui;

import com.bytedance.android.livesdk.model.StickersSetResponse;

public interface StickerSetCallback {
    void onFailed(Throwable th);

    void onSuccess(StickersSetResponse stickersSetResponse);
}
