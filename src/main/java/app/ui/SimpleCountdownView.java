/*
 * Displays a remaining duration as HH:MM:SS using six FlipDigitView digits and two colon texts
 * inflated from a layout. The constructor groups the digits and colons into lists, gives them all
 * the same stroke style and theme colors, and shows each digit's current value with its bottom
 * text hidden. setRemainingTime splits a seconds count into six digits and passes each to its
 * FlipDigitView, and setTextColor recolors every list member.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

/**
 * Countdown view with fixed style showing hours, minutes and seconds as flipping digits.
 */
public final class SimpleCountdownView extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    public final FlipDigitView hourTens;
    public final FlipDigitView hourOnes;
    public final FlipDigitView minuteTens;
    public final FlipDigitView minuteOnes;
    public final FlipDigitView secondTens;
    public final FlipDigitView secondOnes;

    /**
     * Filled in the constructor and used by the styling loops and setTextColor.
     */
    public ArrayList<FlipDigitView> digitViews = new ArrayList<FlipDigitView>();
    public ArrayList<StrokeTextView> colonViews = new ArrayList<StrokeTextView>();

    public SimpleCountdownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        int layoutId = R.layout.ho2;
        ViewUtils.inflate(ViewUtils.from(getContext()), layoutId, this, true);

        hourTens = findViewById(R.id.zmz);
        hourOnes = findViewById(R.id.zn0);
        TextView hourColon = findViewById(R.id.zn1);
        minuteTens = findViewById(R.id.zn3);
        minuteOnes = findViewById(R.id.zn4);
        TextView minuteColon = findViewById(R.id.zn5);
        secondTens = findViewById(R.id.zn7);
        secondOnes = findViewById(R.id.zn8);

        // Forced left-to-right so the digits keep hours, minutes, seconds order under
        // right-to-left locales.
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        digitViews = ListUtils.listOf(hourTens, hourOnes, minuteTens, minuteOnes, secondTens, secondOnes);
        colonViews = ListUtils.listOf((StrokeTextView) hourColon, (StrokeTextView) minuteColon);

        hourColon.setText(":");
        minuteColon.setText(":");

        final int strokeColor = ThemeAttributeResolver.resolveThemeColor(R.attr.fmb, context);
        final int textColor = ThemeAttributeResolver.resolveThemeColor(R.attr.fmf, context);
        final int strokeWidth = (int) DisplayUtils.dpToPx(4.0f);

        // Both texts of each digit are styled alike, since either may be the one left on screen
        // after a flip; the bottom text stays hidden until an animated setValue shows it.
        for (FlipDigitView view : digitViews) {
            view.topText.applyStyle(R.style.a6z);
            view.topText.setStrokeColor(strokeColor);
            view.topText.setTextColor(textColor);
            view.topText.setStrokeWidth(strokeWidth);
            view.bottomText.applyStyle(R.style.a6z);
            view.bottomText.setStrokeColor(strokeColor);
            view.bottomText.setTextColor(textColor);
            view.bottomText.setStrokeWidth(strokeWidth);
            view.topText.setText(String.valueOf(view.currentValue));
            view.bottomText.setText(String.valueOf(view.currentValue));
            View bottom = view.bottomText;
            ViewUtils.setVisibility(bottom, View.GONE);
        }
        for (StrokeTextView tv : colonViews) {
            tv.applyStyle(R.style.a6z);
            tv.setStrokeColor(strokeColor);
            tv.setTextColor(textColor);
            tv.setStrokeWidth(strokeWidth);
        }
    }

    /**
     * Example: 3725 seconds gives 62 total minutes, hours 1, minutes 2, seconds 5, shown as
     * 01:02:05; hours wrap at 24, so 90000 seconds shows 01:00:00.
     */
    public final void setRemainingTime(long remainingSeconds, boolean animate) {
        long minutesTotal = remainingSeconds / 60;
        long hours = (minutesTotal / 60) % 24;
        long minutes = minutesTotal % 60;
        long secs = remainingSeconds % 60;
        // Each FlipDigitView ignores a value equal to its current one when animate is true, so
        // only changed digits flip.
        hourTens.setValue((int) (hours / 10), animate);
        hourOnes.setValue((int) (hours % 10), animate);
        minuteTens.setValue((int) (minutes / 10), animate);
        minuteOnes.setValue((int) (minutes % 10), animate);
        secondTens.setValue((int) (secs / 10), animate);
        secondOnes.setValue((int) (secs % 10), animate);
    }

    /**
     * Passes the color to every digit, which applies it to both of its texts, and to both colons.
     */
    public final void setTextColor(int color) {
        for (FlipDigitView view : digitViews) view.setTextColor(color);
        for (TextView tv : colonViews) tv.setTextColor(color);
    }
}
