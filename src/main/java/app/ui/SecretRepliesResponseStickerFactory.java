/*
 * Creates the renderer and the data model for a secret-replies response sticker. createRenderer
 * picks the view from the params' mode. createModel builds the model from the response struct when
 * there is one and from defaults when there is not. The interactive view uses the Aweme stored by
 * bindAweme, so that call must come before createRenderer in INTERACT mode.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.secretreplies.model.SecretRepliesResponseStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel;

public final class SecretRepliesResponseStickerFactory extends StickerFactory implements AwemeBindable {
    public Aweme aweme;

    @Override
    public final StickerViewHandler<?> createRenderer() {
        StickerViewMode mode = getParams().mode;
        switch (mode) {
            case PREVIEW:
                return new ClickableStickerView<>(this.getParams().host, getParams());
            case INTERACT:
                // aweme is whatever bindAweme last stored; it is null if bindAweme was never
                // called.
                return new SecretRepliesResponseStickerView(this.getParams().host, getParams(), this.aweme, 6);
            default:
                // Any mode other than PREVIEW and INTERACT throws NoWhenBranchException.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final StickerModel createModel(InteractStickerStruct interactStickerStruct) {
        SecretRepliesResponseStickerStruct responseStruct = interactStickerStruct.getSecretRepliesResponseStickerStruct();
        // With a response struct, the model keeps its base aweme id, question text and response
        // text. Without one, all three are null over a zero-filled SECRET_REPLIES_RESPONSE base
        // model.
        return responseStruct != null ? new SecretRepliesResponseStickerModel(StickerModelBuilder.createStickerModel(interactStickerStruct, StickerType.SECRET_REPLIES_RESPONSE, 0, 0), responseStruct.getBaseAwemeId(), responseStruct.getQuestionText(), responseStruct.getResponseText(), true) : new SecretRepliesResponseStickerModel(new BaseStickerModel(0, 0, StickerType.SECRET_REPLIES_RESPONSE, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0, 0, 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false, 0.0F, null, null, null, false, -5, 15, null), null, null, null, true);
    }

    @Override
    public final void bindAweme(Aweme aweme) {
        this.aweme = aweme;
    }
}
