/*
 * Draws a vertical strip of text labels in equal slots and maps finger positions back to slot
 * indexes. onMeasure records the size and onDraw derives the slot height from it. onTouchEvent
 * divides the touch y by that height, so hit testing relies on an earlier draw. Index changes go
 * to an OnLetterTouchCallback and drive a hint TextView, while setRecycleViewPos and
 * setCurrentIndex move the highlight from outside.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public class SimpleIndexLetterBar extends View {

    public int currentIndex = -1;   //当前选择索引

    public OnLetterTouchCallback touchCallback;

    public final List<String> indexLetters = new ArrayList<>();  //首部字母及菜单list


    //每个索引对应的列表条目数
    public final List<Integer> itemCounts = new ArrayList<>();

    public int viewWidth;
    public int measuredWidth;
    public int measuredHeight;

    public int itemHeight;     //单个字母item的高度

    public Paint normalPaint;
    public Paint selectedPaint;
    public Rect textBounds;

    public Resources resources;

    public TextView indexLetterTv;
    public float padding;
    public int iconSize;
    public int itemStride;
    /**
     * Holds the index last reported in the current gesture; it is reset to -1 on lift or when the
     * finger leaves below the bar.
     */
    public int lastIndex;

    public SimpleIndexLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both paints share text size and centered alignment and differ only in color, so
        // switching paint never shifts a label.
        selectedPaint.setTextSize(ScreenUtils10.dpToPx(11, context));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(resources.getColor(R.color.d_));


        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(ScreenUtils10.dpToPx(11, context));
        normalPaint.setTextAlign(Paint.Align.CENTER);
        normalPaint.setColor(resources.getColor(R.color.di));


        padding = ScreenUtils10.dpToPx(2, context);
        iconSize = (int) ScreenUtils10.dpToPx(16, context);
        itemStride = (int) (ScreenUtils10.dpToPx(16, context) + padding);
        new Rect(0, 0, iconSize, itemStride);
        textBounds = new Rect();
    }

    /**
     * Returns the width of the label with the most characters, with ties keeping the earliest,
     * measured with selectedPaint and rounded by adding 0.5 before truncating.
     */
    private int getSuggestedMinWidth() {
        String longestLabel = "";
        for (String i : indexLetters) {
            if (longestLabel.length() < i.length()) {
                longestLabel = i;
            }
        }
        final float desiredTextWidth = selectedPaint.measureText(longestLabel);
        return (int) (desiredTextWidth + 0.5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (indexLetters == null || indexLetters.size() == 0)
            return;
        // top stays 0 because this bar has no icon rows ahead of the letters.
        int top = 0;
        viewWidth = measuredWidth;
        for (int i = 0; i < indexLetters.size(); i++) {
            // Each label gets an equal share of the height by integer division; for example, 260 /
            // 26 = 10, and slot i's baseline lands at 10*(i+1) minus half the text height.
            itemHeight = (measuredHeight) / indexLetters.size();

            selectedPaint.getTextBounds(ListProtector.get(indexLetters, i),
                    0, ListProtector.get(indexLetters, i).length(), textBounds);
            final float x = viewWidth / 2.0f;
            final float y = top + itemHeight * (1 + i) - textBounds.height() / 2.0f;
            if (currentIndex == i) {
                canvas.drawText(ListProtector.get(indexLetters, i), x, y, selectedPaint);
            } else {
                canvas.drawText(ListProtector.get(indexLetters, i), x, y, normalPaint);
            }
        }

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizing follows the same three spec modes as IndexLetterBar: the exact size, the desired
        // size capped under AT_MOST, or the desired size as is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int desired = getSuggestedMinWidth();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(desired, widthSize);
            } else {
                width = desired;
            }
        }
        measuredWidth = width;

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        final int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            Paint.FontMetrics fontMetrics = selectedPaint.getFontMetrics();
            final float textHeight = fontMetrics.bottom - fontMetrics.top;
            // The desired height is the entry count times the font line height times 1.2; for
            // example, 26 entries at 10 px give 312.
            final int desired = (int) ((indexLetters.size() * textHeight) * 1.2f);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(desired, heightSize);
            } else {
                height = desired;
            }
        }
        measuredHeight = height;
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float top = event.getY();
                // Past one slot below the bottom edge, the hint hides and lastIndex resets, while
                // the selection is kept.
                if(top>(measuredHeight+itemHeight)){
                    ViewUtils2.setVisibility(indexLetterTv, GONE);
                    lastIndex = -1;
                    return  true;
                }
                currentIndex = (int) (top / (itemStride));
                if (currentIndex >= 0) {
                    // The index comes from dividing the touch y by itemHeight; for example, y 35
                    // with itemHeight 10 gives 3.
                    currentIndex = (int) ((top) / itemHeight) ;
                }

                // Only a changed, in-range index is reported, and the callback runs before the
                // hint text is updated.
                if (currentIndex != lastIndex && touchCallback != null) {  //当前索引不是上一个索引
                    if (currentIndex >= 0 && currentIndex < indexLetters.size()) {
                        String touchLetter = ListProtector.get(indexLetters, currentIndex);
                        touchCallback.onLetterChanged(currentIndex);
                        // The labels "Recent" and "Friend" hide the hint, and any other label is
                        // shown in it.
                        if (!touchLetter.equals("Recent") && !touchLetter.equals("Friend")) {
                            indexLetterTv.setText(touchLetter);
                            ViewUtils2.setVisibility(indexLetterTv, VISIBLE);
                        } else {
                            ViewUtils2.setVisibility(indexLetterTv, GONE);
                        }
                    }
                }
                // indexLetterTv is used here without a null check, so it must be set through
                // setIndexLetterTv before touches arrive.
                final int offset = (int) (top + indexLetterTv.getTop() +
                        ((float) indexLetterTv.getHeight()) / 2 - getTop() - measuredHeight + itemHeight / 2.0f);
                ViewUtils2.setHintOffset(offset, indexLetterTv);
                lastIndex = currentIndex;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Lift hides the hint and clears lastIndex, while currentIndex keeps the last
                // highlight.
                ViewUtils2.setVisibility(indexLetterTv, GONE);
                lastIndex = -1;
                invalidate();
                break;
            default:
                invalidate();
                break;
        }
        return true;
    }


    public void setOnLetterTouchListener(OnLetterTouchCallback l) {
        this.touchCallback = l;
    }

    /**
     * Maps a list position to an entry through running totals of itemCounts; for example, [4, 2]
     * with position 5 gives 4 (not above 5), then 6 (above 5), so index 1. It redraws only when
     * that index changes.
     */
    public void setRecycleViewPos(int firstVisiblePos) {
        int j = 0;
        for (int i = 0; i < itemCounts.size(); i++) {
            j += ListProtector.get(itemCounts, i);
            if (firstVisiblePos >= j) {
                continue;
            } else {
                if (currentIndex != i) {
                    currentIndex = i;
                    invalidate();
                }
                break;
            }
        }
    }

    /**
     * Selects the first label equal to letter under TextUtils.equals; with no match the old
     * selection stays, yet the view redraws.
     */
    public void setCurrentIndex(String letter) {
        for (int i = 0; i < indexLetters.size(); i++) {
            if (TextUtils.equals(letter, ListProtector.get(indexLetters, i))) {
                currentIndex = i;
                break;
            }
        }
        invalidate();
    }

    public void setIndexLetterTv(TextView indexLetterTv) {
        this.indexLetterTv = indexLetterTv;
    }
}
