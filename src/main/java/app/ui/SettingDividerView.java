/*
 * Builds a vertical settings section header in code: a one-pixel divider line above a title text,
 * with side padding and theme colours. Styled XML attributes set the title, whether the line is
 * shown and whether the title is upper-cased. The constructor applies these through setTitle and
 * setTitleAllCap, which can also be called later.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.app.R$styleable;
import com.ss.android.ugc.tiktok.lite.R;

public final class SettingDividerView extends LinearLayout {
    public final View dividerLine;
    public final TuxTextView titleView;

    public final void setTitle(CharSequence charSequence) {
        // A new movement method is set on every call, even when the title ends up hidden, so links
        // inside a spanned title respond to taps.
        this.titleView.setMovementMethod(new LinkMovementMethod());
        // 8 is GONE and 0 is VISIBLE. For example, "" hides the title, while "General" is set and
        // shown.
        if (charSequence == null || charSequence.length() <= 0) {
            ViewUtils5.setVisibility(this.titleView, 8);
            return;
        }
        this.titleView.setText(charSequence);
        ViewUtils5.setVisibility(this.titleView, 0);
    }

    public final void setTitleAllCap(boolean z) {
        this.titleView.setAllCaps(z);
    }

    public SettingDividerView(Context context, AttributeSet attributeSet) {
        // Passes mask 4; since 4 & 2 is 0, the attribute set is kept.
        this(context, attributeSet, 4);
    }

    public SettingDividerView(Context context, AttributeSet attributeSet, int i) {
        // Bit 2 of the mask drops the attribute set
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // The same check is repeated so that styled attributes are read from a null set when the
        // mask drops them, which leaves every attribute at its default.
        AttributeSet attributeSet2 = (i & 2) != 0 ? null : attributeSet;
        setOrientation(1);
        int px = DimensionUtils2.px(DpConverter2.dp(16));
        RtlUtils4.setPadding(this, px, null, px, null, 26);
        this.dividerLine = new View(context);
        this.titleView = new TuxTextView(context, null, 6, 0);
        Integer resolveOrNull = ThemeAttrResolver2.resolveOrNull(R.attr.bw, context);
        if (resolveOrNull != null) {
            setBackgroundColor(resolveOrNull.intValue());
        }
        int px2 = DimensionUtils2.px(DpConverter2.dp(4));
        Integer resolveOrNull2 = ThemeAttrResolver2.resolveOrNull(R.attr.mq, context);
        if (resolveOrNull2 != null) {
            this.dividerLine.setBackgroundColor(resolveOrNull2.intValue());
        }
        // -1 is MATCH_PARENT width with a height of 1 pixel. The top and bottom margins both use
        // the spacing computed from 4.
        LayoutParams layoutParams = new LayoutParams(-1, 1);
        layoutParams.topMargin = px2;
        layoutParams.bottomMargin = px2;
        addView(this.dividerLine, layoutParams);
        this.titleView.setTextColorRes(R.attr.a0u);
        this.titleView.setTuxFont(62);
        // -2 is WRAP_CONTENT in both directions. The title gets a larger top margin than the
        // divider.
        LayoutParams layoutParams2 = new LayoutParams(-2, -2);
        layoutParams2.topMargin = DimensionUtils2.px(DpConverter2.dp(18));
        layoutParams2.bottomMargin = px2;
        addView(this.titleView, layoutParams2);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet2, R$styleable.SettingDivider);
        String string = ViewUtils5.getString(obtainStyledAttributes, R$styleable.SettingDivider_dividerTitle);
        // By default the divider line is shown and the title is not upper-cased.
        boolean z = obtainStyledAttributes.getBoolean(R$styleable.SettingDivider_showDividerLine, true);
        boolean z2 = obtainStyledAttributes.getBoolean(R$styleable.SettingDivider_titleAllCap, false);
        // The TypedArray is recycled only after all three values have been copied into locals,
        // which are applied below.
        obtainStyledAttributes.recycle();
        ViewUtils5.applyVisibility(!z ? 8 : 0, this.dividerLine);
        setTitle(string);
        setTitleAllCap(z2);
    }
}
