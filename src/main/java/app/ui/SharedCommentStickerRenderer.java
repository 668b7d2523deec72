/*
 * Produces the pieces a StickerCompileComponent needs to render shared-comment stickers.
 * getImagePath names a PNG file per sticker id and createView builds a view bound to the sticker's
 * comment. withSize returns a copy carrying a new width and height. The base class receives the
 * context and compile parameters, and this class keeps its own context for building views.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.SharedCommentStickerModel;

public final class SharedCommentStickerRenderer extends StickerCompileComponent {
    public final Context context;
    /**
     * Root folder for image paths; it is used as given, so a trailing slash would produce a double
     * slash in the result.
     */
    public final String resourceDir;

    @Override
    public final String getImagePath(StickerModel model) {
        SharedCommentStickerModel sharedModel = (SharedCommentStickerModel) model;
        // Example: resourceDir /data/res and id 7 give /data/res/shared_comment_sticker/7.png. The
        // builder is taken from the pool and released once the string is built. Two models with
        // the same id map to the same file.
        return StringBuilderPool.release(StringBuilderPool.acquire().append(resourceDir)
                .append("/shared_comment_sticker/").append(sharedModel.getId()).append(".png"));
    }

     @Override
    public final StickerType4 getStickerType() {
        return StickerType4.SHARED_COMMENT;
    }

     @Override
    public final View createView(StickerModel model) {
        SharedCommentStickerModel sharedModel = (SharedCommentStickerModel) model;
        // The view is built with no attribute set, since null is passed for it.
        SharedCommentStickerView2 view = new SharedCommentStickerView2(14, this.context, null);
        CommentVideoModel comment = sharedModel.getCommentModel();
        // A model with no comment still yields a view, but nothing is bound to it.
        if (comment != null) {
            view.bindComment(comment, true);
        }
        return view;
    }

    @Override
    public final StickerModel withSize(StickerModel model, int width, int height) {
        SharedCommentStickerModel sharedModel = (SharedCommentStickerModel) model;
        BaseStickerModel base = sharedModel.getBaseStickerModel();
        // Only width and height in the nested base change. Left, top and centerX/centerY keep
        // their old values and are not recomputed from the new size; the comment model is carried
        // over.
        return sharedModel.copy(
                base.copy(
                        base.id,
                        base.zIndex,
                        base.type,
                        base.left,
                        base.top,
                        base.centerX,
                        base.centerY,
                        width,
                        height,
                        base.containerLeft,
                        base.containerTop,
                        base.containerWidth,
                        base.containerHeight,
                        base.mediaWidth,
                        base.mediaHeight,
                        base.isEmbed,
                        base.compilePath,
                        base.centerXInVideo,
                        base.centerYInVideo,
                        base.widthInVideo,
                        base.heightInVideo,
                        base.translateX,
                        base.translateY,
                        base.scale,
                        base.rotation,
                        base.startTime,
                        base.endTime,
                        base.isManuallyClipped,
                        base.uiStartTime,
                        base.uiEndTime,
                        base.visible,
                        base.alpha,
                        base.highlightState,
                        base.stickerSource,
                        base.keyframes,
                        base.enableNLEChange
                ),
                sharedModel.commentModel
        );
    }

    public SharedCommentStickerRenderer(Context context, String resourceDir, CompileParams compileParams) {
        super(context, compileParams);
        this.context = context;
        this.resourceDir = resourceDir;
    }
}
