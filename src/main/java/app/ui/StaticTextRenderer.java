/*
 * Renders a string into a bitmap with Android StaticLayout, using parameters derived from a
 * text-layout description, and returns the bitmap with its line count and size. The full layout is
 * drawn over a background fill and then cropped to the visible line count.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import com.ss.android.vesdk.model.BefTextLayout;
import com.ss.android.vesdk.model.BefTextLayoutResult;

public final class StaticTextRenderer implements TextRenderer {
    @Override
    public BefTextLayoutResult render(String str, BefTextLayout befTextLayout) {
        StaticLayout staticLayout;
        BefTextLayoutResult befTextLayoutResult = new BefTextLayoutResult();
        TextLayoutParams4 textLayoutParams4 = new TextLayoutParams4(befTextLayout);
        // Split mode 2 ellipsizes at the end once the text exceeds lineWidth times maxLines in
        // width; every other mode wraps without truncation.
        if (textLayoutParams4.split != 2) {
            staticLayout = new StaticLayout(str, textLayoutParams4.paint, textLayoutParams4.lineWidth, Layout.Alignment.ALIGN_NORMAL, textLayoutParams4.lineHeight, 0.0f, false);
        } else {
            staticLayout = new StaticLayout(str, 0, str.length(), textLayoutParams4.paint, textLayoutParams4.lineWidth, Layout.Alignment.ALIGN_NORMAL, textLayoutParams4.lineHeight, 0.0f, false, TextUtils.TruncateAt.END, textLayoutParams4.lineWidth * textLayoutParams4.maxLines);
        }
        StaticLayout staticLayout2 = staticLayout;
        // A maxLines of 0 means no cap, so the layout's own line count is used.
        textLayoutParams4.lineCount = Math.min(textLayoutParams4.maxLines == 0 ? Integer.MAX_VALUE : textLayoutParams4.maxLines, staticLayout2.getLineCount());
        Bitmap createBitmap = Bitmap.createBitmap(staticLayout2.getWidth(), staticLayout2.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int backColor = (int) textLayoutParams4.backColor;
        // the color arrives as RGBA and is drawn as ARGB
        canvas.drawColor(((backColor << 24) & -16777216) | ((backColor >> 8) & 16777215));
        staticLayout2.draw(canvas);
        // Height is lineCount times lineHeight times charSize plus the font descent, rounded and
        // capped at the bitmap height; for example, 2 lines, 1.2 spacing, size 20 and a descent of
        // 5 give 53.
        int min = Math.min(Math.round(((float) textLayoutParams4.lineCount) * textLayoutParams4.lineHeight * ((float) textLayoutParams4.charSize) + textLayoutParams4.paint.getFontMetrics().descent), createBitmap.getHeight());
        // Cropping from the top-left to lineWidth columns and the computed height drops any lines
        // beyond lineCount.
        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, textLayoutParams4.lineWidth, min);
        befTextLayoutResult.setBitmap(createBitmap2);
        befTextLayoutResult.setLineCount(textLayoutParams4.lineCount);
        befTextLayoutResult.setHeight(createBitmap2.getHeight());
        befTextLayoutResult.setWidth(createBitmap2.getWidth());
        return befTextLayoutResult;
    }
}
