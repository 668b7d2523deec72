/*
 * Listens for a Tako photo image load and, on success, gives the cell's background view a rounded,
 * stroked drawable built from theme attributes.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.tako.otherpage.image.create.bottominput.TakoPhotoDisplayCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class TakoPhotoBackgroundListener extends BaseImageListener3 {
    public final Context context;
    public final TakoPhotoDisplayCell cell;

    public TakoPhotoBackgroundListener(TakoPhotoDisplayCell cell, Context context) {
        super();
        this.cell = cell;
        this.context = context;
    }

    @Override
    public void onLoadFailed(Uri uri, View view, Throwable th) {
    }

    @Override
    public void onLoadSucceeded(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        View view2 = this.cell.backgroundView;
        // The cell may not have a background view yet; in that case nothing changes.
        if (view2 != null) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            // The 0.5dp stroke is rounded to whole pixels.
            gradientDrawableBuilder.strokeWidth = DimensionUtils2.roundToInt(DpKt.toPx(Double.valueOf(0.5d)));
            gradientDrawableBuilder.strokeColorRes = R.attr.zb;
            gradientDrawableBuilder.cornerRadius = ViewUtils2.dpToPx(8);
            gradientDrawableBuilder.defaultColorRes = R.attr.tu;
            // A new drawable is built on each success and resolved against the stored context.
            view2.setBackground(gradientDrawableBuilder.build(this.context));
        }
    }
}
