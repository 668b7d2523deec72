/*
 * Handler for business command 2003: passes the message to the sticker message service, then
 * reports success through the message's result callback.
 */
package app.ui;

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerCreationResultHandler implements BusinessCommandHandler2 {
    public StickerCreationResultHandler() {
    }

    @Override
    public final int getType() {
        return BusinessCommandType.StickerCreationResult.getValue();
    }

    @Override
    public final void handle(BusinessCommandMessage businessCommandMessage) {
        IMStickerApi.instance.getService().getImStickerMessageService().handleStickerResult(businessCommandMessage);
        Function1<CommandResult, Unit> onResult = businessCommandMessage.getOnResult();
        // A message without a callback skips reporting; if handleStickerResult throws, success is
        // never reported.
        if (onResult != null) {
            onResult.invoke(new Success12(null));
        }
    }
}
