/*
 * A one-argument click action that saves a sticker to favorites and reports the click. invoke
 * ignores its argument and launches the add-to-favorite job on a scope over the IO dispatcher. It
 * then records a click event tagged chat and save_sticker with the session id. type and the two
 * indexes pass through to the favorite job unchanged.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveStickerAction extends LambdaBase implements Function1 {
    public final Long stickerId;
    public final String stickerName;
    public final View view;
    public final Integer index;
    public final String source;
    public final int type;
    public final Integer sourceIndex;

    public SaveStickerAction(int i, View view, Integer index, Integer sourceIndex, Long stickerId, String stickerName, String source) {
        super(1);
        this.stickerId = stickerId;
        this.stickerName = stickerName;
        this.view = view;
        this.index = index;
        this.source = source;
        this.type = i;
        this.sourceIndex = sourceIndex;
    }

    @Override
    public final Object invoke(Object object0) {
        CoroutineLauncher.launch(CoroutineScopeFactory.createScope(CoroutineDispatchers.IO_DISPATCHER), null, null, new AddToFavoriteAction(this.view, this.stickerId, this.index, this.source, this.type, this.sourceIndex, null), 3);
        StickerStoreApi iMStickerAnalytics = IMStickerApi.instance.getService().getImStickerAnalytics();
        Long l = this.stickerId;
        // A null sticker id is reported as null, not as the text null.
        iMStickerAnalytics.trackClick("chat", "click", l != null ? l.toString() : null, this.stickerName, Boolean.TRUE, "save_sticker", ServiceLocator.instance.getSessionId());
        return Unit.INSTANCE;
    }
}
