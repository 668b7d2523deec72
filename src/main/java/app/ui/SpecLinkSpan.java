/*
 * Makes a SpecTextView's value text clickable and styled. A tap passes the spec's link and the
 * view to the view's current click listener. Drawing uses the themed color, bold (style 1), with
 * no underline.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SpecificationLink;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecLinkSpan extends ClickableSpan {

    public final boolean clickable;

    public final SpecTextView specTextView;

    public final Specification specification;

    public SpecLinkSpan(boolean clickable, SpecTextView specTextView, Specification specification) {
        this.clickable = clickable;
        this.specTextView = specTextView;
        this.specification = specification;
    }

    @Override
    public final void onClick(View widget) {
        // Nothing happens when the flag is false or no listener is set. The listener is fetched at
        // tap time, so a later assignment still takes effect.
        if (this.clickable) {
            Function2<SpecificationLink, SpecTextView, Unit> onClickListener = specTextView.getOnClickListener();
            if (onClickListener != null) {
                onClickListener.invoke(specification.specificationLink, specTextView);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is resolved from the theme attribute against the view's context on each draw.
        int color = ThemeUtils.getAttrColor(R.attr.ba, this.specTextView.getContext());
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.defaultFromStyle(1));
    }
}
