/*
 * Once a bitmap loads, builds the comment-share caption from the stored content, label and length
 * plus that bitmap, and sets it on the given TextView.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.ss.android.ugc.aweme.internalshare.impl.ui.SharePanelWidget;
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage;

public final class ShareCaptionBitmapCallback extends BitmapCallback {
    public final SharePanelWidget widget;
    public final String content;
    public final String label;
    public final int length;
    public final TextView textView;

    public ShareCaptionBitmapCallback(SharePanelWidget widget, String str, String str2, String str3, int i, TextView view) {
        this.widget = widget;
        this.content = str;
        this.label = str3;
        this.length = i;
        this.textView = view;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        CommentShareCompanion companion = CommentSharePackage.Companion;
        Context context = this.widget.context;
        String str = this.content;
        String str2 = this.label;
        // The bitmap size handed to the caption builder is 16 passed through DpConverter and
        // rounded to an int.
        int size = DimensionUtils.roundToInt(DpConverter.convert(16));
        int i = this.length;
        companion.getClass();
        TextContent caption = CommentShareCompanion.buildCaption(context, str, str2, bitmap, size, i);
        this.textView.setText(caption);
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
