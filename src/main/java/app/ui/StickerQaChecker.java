/*
 * Supplies event parameters for an item. Play and finish events get a fresh IsQaParams with its
 * default contents, while buildParams sets isQa to 1 if any interact sticker on the item carries a
 * QA struct, and to 0 otherwise.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

import java.util.Iterator;
import java.util.List;

public final class StickerQaChecker implements MobParamsProvider {

    @Override
    public final EventParam3 buildPlayParams(FeedParamContext paramsContext) {
        return new IsQaParams();
    }

    @Override
    public final EventParam3 buildFinishParams(FeedParamContext paramsContext) {
        return new IsQaParams();
    }

    @Override
    public final EventParam3 buildParams(FeedParamContext paramsContext) {
        List<InteractStickerStruct> interactStickerStructs;
        Aweme aweme = paramsContext.aweme;
        // With no item, a default IsQaParams is returned and isQa is not set to 0.
        if (aweme == null) {
            return new IsQaParams();
        }
        IsQaParams isQaParams = new IsQaParams();
        isQaParams.isQa = 0L;
        if (aweme != null && (interactStickerStructs = aweme.getInteractStickerStructs()) != null && interactStickerStructs.size() > 0) {
            Iterator<InteractStickerStruct> it = interactStickerStructs.iterator();
            while (it.hasNext()) {
                // Stops at the first sticker that has a QA struct; for example, stickers [none,
                // qa, none] give 1 after checking only two.
                if (it.next().getQaStruct() != null) {
                    isQaParams.isQa = 1L;
                    return isQaParams;
                }
            }
        }
        // Reached with isQa 0 when the sticker list is null, empty, or has no QA struct.
        return isQaParams;
    }
}
