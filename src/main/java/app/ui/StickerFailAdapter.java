/*
 * Adapts a sticker removal callback to a function that receives only failure codes. Success does
 * nothing, and with a null function failures do nothing too.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerFailAdapter implements RemoveFavStickerCallback {

    public final Function1<Integer, Unit> callback;

    public StickerFailAdapter(Function1<? super Integer, Unit> callback) {
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public void onSuccess(StickerItem stickerItem) { }

    @Override
    public void onFail(int code) {
        if (this.callback != null) {
            this.callback.invoke(code);
        }
    }
}
