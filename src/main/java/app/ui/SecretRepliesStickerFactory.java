/*
 * Creates the renderer and the data model for a secret-replies question sticker. PREVIEW mode gets
 * a plain clickable view, and INTERACT mode gets the secret-replies view holding the Aweme stored
 * by bindAweme. Any other mode throws NoWhenBranchException.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;

public final class SecretRepliesStickerFactory extends StickerFactory implements AwemeBindable {
    public Aweme aweme;

    @Override
    public final StickerViewHandler<?> createRenderer() {
        StickerViewMode mode = getParams().mode;
        switch (mode) {
            case PREVIEW:
                return new ClickableStickerView<>(getParams().host, getParams());
            case INTERACT:
                // Passes aweme as last bound; it is null if bindAweme was never called.
                return new SecretRepliesStickerView(getParams().host, getParams(), this.aweme);
            default:
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final StickerModel createModel(InteractStickerStruct interactStickerStruct) {
        SecretRepliesStickerStruct questionStruct = interactStickerStruct.getSecretRepliesStickerStruct();
        // With a question struct, the model takes its question text and a builder-made base model.
        // Without one, it gets a null question over a zero-filled SECRET_REPLIES base model.
        if (questionStruct != null) {
            return new SecretRepliesStickerModel(StickerModelBuilder.createStickerModel(interactStickerStruct, StickerType.SECRET_REPLIES, 0, 0), true, questionStruct.getQuestionText(), false);
        }
        return new SecretRepliesStickerModel(new BaseStickerModel(0, 0, StickerType.SECRET_REPLIES, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null, false, -5, 15, null), true, null, false);
    }

    @Override
    public final void bindAweme(Aweme aweme) {
        this.aweme = aweme;
    }
}
