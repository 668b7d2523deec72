/*
 * A clickable span tied to a SpecNameValueView. A tap hands the spec's link and that view to the
 * view's listener, which is read at tap time. The text is drawn in the themed color with no
 * underline and keeps its inherited typeface.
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

public final class SpecNameLinkSpan extends ClickableSpan {

    public final boolean clickable;

    public final SpecNameValueView specNameValueView;

    public final Specification specification;

    public SpecNameLinkSpan(boolean clickable, SpecNameValueView specNameValueView, Specification specification) {
        this.clickable = clickable;
        this.specNameValueView = specNameValueView;
        this.specification = specification;
    }

    @Override
    public final void onClick(View widget) {
        // A false flag or a null listener turns the tap into a no-op.
        if (clickable) {
            Function2<SpecificationLink, SpecNameValueView, Unit> onClickListener = specNameValueView.getOnClickListener();
            if (onClickListener != null) {
                onClickListener.invoke(specification.specificationLink, specNameValueView);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is resolved from the theme each draw, against the view's context.
        int color = ThemeUtils.getAttrColor(R.attr.ba, specNameValueView.getContext());
        ds.setColor(color);
        ds.setUnderlineText(false);
    }


}
