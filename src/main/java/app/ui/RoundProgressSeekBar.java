/*
 * Seek bar built on the value-text seek bar. It has an oval thumb in the app theme color, a
 * rounded track, and a rounded progress layer drawn through a clip drawable. setProgress keeps the
 * clip level in step with the progress.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class RoundProgressSeekBar extends FilterBeautySeekBar {

    public ClipDrawable progressClip;

    @Override
    public final boolean hasOverlappingRendering() {
        // False lets the view apply alpha without an offscreen layer.
        return false;
    }

    public RoundProgressSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, android.R.attr.seekBarStyle);
        int i = 0;
        boolean z = false;
        int i2 = 0;
        int i3 = 0;
        // Without attributes, the radius and thumb size stay 0 and the text color is left alone.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R$styleable.AVDmtView);
            int dimension = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_roundRadius, 0.0f);
            z = obtainStyledAttributes.getBoolean(R$styleable.AVDmtView_textChangeColor, false);
            i3 = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_thumbHeight, 0.0f);
            i2 = (int) obtainStyledAttributes.getDimension(R$styleable.AVDmtView_thumbWidth, 0.0f);
            i = dimension;
        }
        int i4 = AppContextHolder17.themeColor;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(i4);
        gradientDrawable.setStroke(0, i4);
        gradientDrawable.setSize(i2, i3);
        setThumb(gradientDrawable);
        setSplitTrack(true);
        int progressColor = ThemeUtils.getThemeAttrColor(R.attr.zd, getContext());
        Drawable createRoundRectDrawable = DrawableFactory.createRoundRectDrawable(progressColor, progressColor, 0, i);
        progressClip = new ClipDrawable(createRoundRectDrawable, 3, 1);
        // The level runs from 0 to 10000, so progress 30 of max 100 gives 3000.
        progressClip.setLevel((getProgress() * 10000) / getMax());
        int trackColor = ThemeUtils.getThemeAttrColor(R.attr.e9, getContext());
        Drawable createRoundRectDrawable2 = DrawableFactory.createRoundRectDrawable(trackColor, trackColor, 0, i);
        // The track is the bottom layer, and the clipped progress shape is drawn over it.
        setProgressDrawable(new LayerDrawable(new Drawable[] { createRoundRectDrawable2, progressClip }));
        if (z) {
            // Keeps the theme color's RGB and sets alpha to 0x80, so 0xFF2A5CFF becomes
            // 0x802A5CFF.
            int i5 = i4 & 16777215;
            setTextColor(i5 | Integer.MIN_VALUE);
        }
    }

    @Override
    public void setProgress(int i) {
        super.setProgress(i);
        ClipDrawable roundDrawable = progressClip;
        // progressClip is null until the constructor assigns it, so earlier calls skip the level
        // update.
        if (roundDrawable != null) {
            // Integer division truncates: progress 1 of max 3 gives level 3333.
            roundDrawable.setLevel((i * 10000) / getMax());
        }
    }
}
