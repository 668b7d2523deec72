package com.bytedance.tux.icon;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tux.TuxColors;

/**
 * Stands for the maker's UI kit icon view (tux): an image view that shows an icon resource, tinted,
 * at a set size.
 */
public class TuxIconView extends AppCompatImageView {
    private int iconRes;
    private int tintColor;
    private int tintColorRes;
    private int iconWidth;
    private int iconHeight;

    public TuxIconView(Context context) {
        super(context);
    }

    public TuxIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuxIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
        setImageResource(iconRes);
    }

    public int getTintColor() {
        return tintColor;
    }

    /** Tints the icon with color (an ARGB value). */
    public void setTintColor(int color) {
        this.tintColor = color;
        setColorFilter(color);
    }

    public int getTintColorRes() {
        return tintColorRes;
    }

    /** Tints the icon with the color that a theme attribute or a color resource names. */
    public void setTintColorRes(int attrOrColorRes) {
        this.tintColorRes = attrOrColorRes;
        setTintColor(TuxColors.resolve(getContext(), attrOrColorRes));
    }

    public void resetTintColor() {
        tintColor = 0;
        tintColorRes = 0;
        clearColorFilter();
    }

    public int getIconWidth() {
        return iconWidth;
    }

    /** The icon's width in pixels; 0 leaves it to the layout. */
    public void setIconWidth(int width) {
        this.iconWidth = width;
        requestLayout();
    }

    public int getIconHeight() {
        return iconHeight;
    }

    /** The icon's height in pixels; 0 leaves it to the layout. */
    public void setIconHeight(int height) {
        this.iconHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (iconWidth > 0 || iconHeight > 0) {
            setMeasuredDimension(iconWidth > 0 ? iconWidth : getMeasuredWidth(), iconHeight > 0 ? iconHeight : getMeasuredHeight());
        }
    }
}
