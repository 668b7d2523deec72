/*
 * Once a bitmap loads, builds the comment-share caption and writes it into the operation layout's
 * comment content view, reading the layout's context only when the bitmap arrives.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage;

public final class ShareCommentBitmapCallback extends BitmapCallback {
    public final SharePanelOperationLayout layout;
    public final String content;
    public final String label;
    public final int length;

    public ShareCommentBitmapCallback(SharePanelOperationLayout layout, String str, String str2, String str3, int i) {
        this.layout = layout;
        this.content = str;
        this.label = str3;
        this.length = i;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        CommentShareCompanion companion = CommentSharePackage.Companion;
        Context context = this.layout.getContext();
        String str = this.content;
        String str2 = this.label;
        int size = DimensionUtils.roundToInt(DpConverter.convert(16));
        int i = this.length;
        companion.getClass();
        // Same builder arguments as ShareCaptionBitmapCallback; only the context source and the
        // target view differ.
        TextContent caption = CommentShareCompanion.buildCaption(context, str, str2, bitmap, size, i);
        this.layout.getMultiShareCommentContent().setText(caption);
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
