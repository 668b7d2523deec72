package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel;

/**
 * Handler for secret replies (秘密回复) stickers — recognized by their own {@link StickerType4}.
 */
public final class SecretRepliesStickerHandler3 extends AbstractStickerListener<SecretRepliesStickerModel> {
    public final StickerType4 stickerType;

    /**
     * The type is fixed to SECRET_REPLIES whatever model class is given; createHandler returns
     * that type.
     */
    public SecretRepliesStickerHandler3(Class<SecretRepliesStickerModel> modelClass) {
        super(modelClass);
        this.stickerType = StickerType4.SECRET_REPLIES;
    }

    @Override
    public final StickerType4 createHandler() {
        return this.stickerType;
    }
}
