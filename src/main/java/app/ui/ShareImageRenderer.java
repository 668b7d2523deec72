/*
 * Renders a small watermark strip bitmap: a logo, an extra icon when saving locally, another icon,
 * then the given text with a drop shadow. Everything is scaled from a 750-pixel reference by the
 * smaller of width and height. computeCropPoint separately maps an image size to the far corner of
 * its centered square region.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextPaint;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.ss.android.ugc.tiktok.lite.R;

import common.AccountService;

public final class ShareImageRenderer {
    public static final ShareImageRenderer INSTANCE = new ShareImageRenderer();

    /**
     * Picks the point from the width-to-height ratio. Tall images get the bottom of the centered
     * square: 600x1000 gives (600, 800). Wide ones get its right edge: 1000x600 gives (800, 600).
     * Ratios from 0.8 up to 1 inclusive keep the full size.
     */
    public static Point computeCropPoint(int width, int height) {
        // With height 0 the ratio is Infinity and takes the wide branch; 0x0 gives NaN, which
        // fails every test and reaches the (0, 0) fallback.
        float ratio = (float) width / height;
        
        if (ratio < 0.8f) {
            return new Point(width, (int) ((float)(height - width) / 2) + width);
        }
        if (ratio <= 1.0f && ratio >= 0.8f) {
            return new Point(width, height);
        }
        if (ratio > 1.0f) {
            return new Point((int) ((float)(width - height) / 2) + height, height);
        }
        return new Point(0, 0);
    }

    public static Bitmap createShareBitmap(int width, int height, String text, boolean isSaveLocal) {
        // Example 1080x1920: min(1.44, 2.56) gives scale 1.44.
        float scale = (width / 750.0f) > (height / 750.0f) 
            ? (height / 750.0f) 
            : (width / 750.0f);
            
        Resources resources = AccountService.INSTANCE.getResources();
        
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        
        textPaint.setTypeface(TypefaceFactory2.createTypeface(
            0.0f, 400, 17.0f, 0.0f, 16.0f, 0.0f, 0, null, 224));
        textPaint.setColor(ViewHelper3.resolveThemeColor(R.attr.e5));
        
        // At scale 1.44: text size 40.32, icon side 40, strip height 46.08 truncated to 46.
        float textSize = 28 * scale;
        textPaint.setTextSize(textSize);
        float shadowRadius = 4 * scale;
        textPaint.setShadowLayer(shadowRadius, 0.0f, scale, 
            ViewHelper3.resolveThemeColor(R.attr.yl));
        
        int iconSize = (int) textSize;
        int textWidth = (int) textPaint.measureText(text);
        // Reserves two icon slots, a third when isSaveLocal, then the text, plus shadowRadius as
        // spacing before the text.
        float totalWidth = (isSaveLocal ? iconSize : 0) 
            + iconSize 
            + iconSize 
            + textWidth 
            + shadowRadius;
            
        int totalHeight = (int) (32 * scale);
        
        Bitmap bitmap = Bitmap.createBitmap(
            (int) totalWidth, 
            totalHeight, 
            Bitmap.Config.ARGB_8888);
            
        Canvas canvas = new Canvas(bitmap);
        Paint drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        
        // The logo sits at x 0, vertically centered, and is a vector icon or a decoded bitmap
        // depending on the watermark style.
        if (WatermarkStyleHelper.isSaveLocalWatermarkStyle()) {
            IconDrawableBuilder builder = new IconDrawableBuilder();
            builder.iconRes = R.raw.icon_color_tiktok_logo_light;
            
            TuxIconDrawable icon = builder.build(AccountService.INSTANCE);
            int iconTop = (totalHeight - iconSize) / 2;
            int iconBottom = iconTop + iconSize;
            icon.setBounds(0, iconTop, iconSize, iconBottom);
            icon.draw(canvas);
        } else {
            Bitmap tiktokBitmap = BitmapFactory.decodeResource(resources, R.drawable.a_a, null);
                
            // decodeResource returns null when decoding fails, and that case is turned into an
            // exception here.
            if (tiktokBitmap == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }
            
            canvas.drawBitmap(
                Bitmap.createScaledBitmap(tiktokBitmap, iconSize, iconSize, true), 
                0.0f, 
                (float) (totalHeight - iconSize) / 2, 
                drawPaint);
        }
        
        if (isSaveLocal) {
            Bitmap swanBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(resources, R.drawable.a_i, null),
                iconSize,
                iconSize,
                true
            );
            // Fills the second slot, starting one icon width in.
            canvas.drawBitmap(swanBitmap, iconSize, (totalHeight - (float) iconSize) / 2, drawPaint);
        }
        
        Bitmap commerceSource = BitmapFactory.decodeResource(resources, R.drawable.a9t, null);
        if (commerceSource == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        Bitmap commerceBitmap = Bitmap.createScaledBitmap(commerceSource, iconSize, iconSize, true);
        
        // x is 2 × iconSize when saving locally, otherwise iconSize + 2 × scale; at scale 1.44
        // that is 80 or 42.88.
        canvas.drawBitmap(
            commerceBitmap,
            (isSaveLocal ? (float) iconSize : 2 * scale + 0.0f) + iconSize,
            (totalHeight - (float) iconSize) / 2f,
            drawPaint
        );
        
        // Right-aligns the text to end at totalWidth. The baseline sits half the height below the
        // top, less the average of ascent and descent, which centers the glyphs vertically.
        canvas.drawText(
            text,
            totalWidth - textWidth,
            (totalHeight / 2) - (textPaint.descent() + textPaint.ascent()) / 2,
            textPaint
        );
        
        return bitmap;
    }
}
