package com.bytedance.tux.input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.tux.TuxColors;

/**
 * Stands for the maker's UI kit text view (tux): a text view that takes its color from a theme
 * attribute and may shrink its text between a minimum and a maximum size. The kit's font tokens
 * (setTuxFont) name its type scale, which is not at hand here: the token is kept and the text
 * keeps its size.
 */
public class TuxTextView extends AppCompatTextView {
    private int tuxFont;
    private int textColorRes;
    private float minTextSize;
    private float maxTextSize;

    public TuxTextView(Context context) {
        super(context);
    }

    public TuxTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TuxTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TuxTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
    }

    public int getTuxFont() {
        return tuxFont;
    }

    public void setTuxFont(int font) {
        this.tuxFont = font;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    /** Colors the text with the color that a theme attribute or a color resource names. */
    public void setTextColorRes(int attrOrColorRes) {
        this.textColorRes = attrOrColorRes;
        setTextColor(TuxColors.resolve(getContext(), attrOrColorRes));
    }

    /** The text size in sp. */
    public void setTuxTextSize(float sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setFontSize(float sp) {
        setTuxTextSize(sp);
    }

    public void applyTextSize(float sp) {
        setTuxTextSize(sp);
    }

    public float getMinTextSize() {
        return minTextSize;
    }

    /** The smallest size in sp that the text may shrink to. */
    public void setMinTextSize(float sp) {
        this.minTextSize = sp;
    }

    public void setMinTextSizePx(int px) {
        this.minTextSize = px / getResources().getDisplayMetrics().scaledDensity;
    }

    public float getMaxTextSize() {
        return maxTextSize;
    }

    /** The largest size in sp that the text may have. */
    public void setMaxTextSize(float sp) {
        this.maxTextSize = sp;
        if (sp > 0 && getTextSize() / getResources().getDisplayMetrics().scaledDensity > sp) {
            setTuxTextSize(sp);
        }
    }
}
