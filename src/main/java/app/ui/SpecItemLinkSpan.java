/*
 * Makes the value part of a SpecItemTextView's text clickable and styled. A tap forwards the
 * spec's link and the owning view to that view's click listener. Drawing uses a theme color in
 * bold with no underline.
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

public final class SpecItemLinkSpan extends ClickableSpan {

    public final boolean clickable;

    public final SpecItemTextView specItemTextView;

    public final Specification specification;

    public SpecItemLinkSpan(boolean clickable, SpecItemTextView specItemTextView, Specification specification) {
        super();
        this.clickable = clickable;
        this.specItemTextView = specItemTextView;
        this.specification = specification;
    }


    /**
     * The listener is read at tap time, so one set after the span is built still fires. A false
     * flag or a null listener makes the tap do nothing.
     */
    @Override
    public final void onClick(View widget) {
        if (clickable) {
            Function2<SpecificationLink, SpecItemTextView, Unit> onClickListener = specItemTextView.getOnClickListener();
            if (onClickListener != null) {
                onClickListener.invoke(specification.specificationLink, specItemTextView);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color comes from a theme attribute resolved against the view's context, so it
        // follows the current theme.
        int color = ThemeUtils.getAttrColor(R.attr.ba, specItemTextView.getContext());
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }


}
