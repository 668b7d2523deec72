/*
 * A clickable span bound to a SpecItemNameValueView. A tap passes the spec's link and that view to
 * the view's listener, fetched at tap time. The text draws in the themed color without underline,
 * and the typeface is left unchanged.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SpecificationLink;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecValueLinkSpan extends ClickableSpan {
    public final boolean clickable;
    public final SpecItemNameValueView specItemNameValueView;
    public final Specification specification;

    public SpecValueLinkSpan(boolean clickable, SpecItemNameValueView specItemNameValueView, Specification specification) {
        this.clickable = clickable;
        this.specItemNameValueView = specItemNameValueView;
        this.specification = specification;
    }

    @Override
    public final void onClick(View widget) {
        // A false flag or an absent listener makes the tap a no-op.
        if (this.clickable) {
            Function2<SpecificationLink, SpecItemNameValueView, Unit> onClickListener = specItemNameValueView.getOnClickListener();
            if (onClickListener != null) {
                onClickListener.invoke(specification.specificationLink, specItemNameValueView);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is resolved from the theme attribute on each draw, using the view's context.
        int color = ThemeUtils.getAttrColor(R.attr.ba, specItemNameValueView.getContext());
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
