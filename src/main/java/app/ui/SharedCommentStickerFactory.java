/*
 * Creates the renderer and model for a shared-comment sticker. Unlike the secret-replies
 * factories, PREVIEW gets the dedicated SharedCommentStickerView while INTERACT gets a plain
 * clickable view.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel;

public final class SharedCommentStickerFactory extends StickerFactory {

    @Override
    public final StickerViewHandler<?> createRenderer() {
        StickerViewMode mode = this.getParams().mode;
        switch (mode) {
            case PREVIEW:
                return new SharedCommentStickerView(6, this.getParams().host, this.getParams());
            case INTERACT:
                return new ClickableStickerView<>(this.getParams().host, this.getParams());
            default:
                // Any mode other than the two cases throws NoWhenBranchException.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final StickerModel createModel(InteractStickerStruct interactStickerStruct) {
        // The incoming struct is never read. Every call returns a zero-filled SHARED_COMMENT base
        // model paired with a comment video model of empty strings, zero counts and COMMENT type.
        BaseStickerModel base = new BaseStickerModel(0, 0, StickerType.SHARED_COMMENT, 0, 0, 0.0F, 0.0F, 0, 0, 0, 0, 0,
                0, 0, 0, false, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0.0F, 0.0F, false,
                0.0F, null, null, null, false, -5, 15, null);
        return new SharedCommentStickerModel(base, new CommentVideoModel("", "", null, "", "",
                "", "", "", "", 0, "", 0, 0, CommentVideoModel.Type.COMMENT, "", ""));
    }
}
