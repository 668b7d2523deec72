/*
 * Builds a single hashtag sticker model from an interact sticker description and supplies the view
 * that renders it. The model pairs a base model of fixed defaults with the hashtag name from the
 * struct, using "" when there is none.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel;

public final class SingleHashTagStickerHandler extends StickerFactory {

    @Override
    public StickerModel createStickerModel(InteractStickerStruct interactStruct) {
        HashtagStruct hashtagInfo = interactStruct.getHashtagInfo();
        // A missing struct gives a null name, and the check below turns that into "".
        String name = hashtagInfo != null ? hashtagInfo.getHashtagName() : null;
        if (name == null) {
            name = "";
        }
        // Every base value is a constant; interactStruct contributes only the name.
        BaseStickerModel model1 = new BaseStickerModel(0, 0, null, 0, 0,
                0.0f, 0.0f, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false,
                0.0f, 0.0f, false, 0.0f, null, null, null, false, -1, 15, null);
        return new SingleHashTagStickerModel(model1, 0, name, false, false, true);
    }

    @Override
    public StickerViewHandler createRenderer() {
        // The view takes the context from the params, and the same params object is passed too.
        return new SingleHashTagStickerView(6, super.getParams().context, super.getParams());
    }
}
