/*
 * Builds a SpecTextView that shows a specification as "name: value". If the link has a non-null
 * first URL or a pop-up message, the value gets a SpecLinkSpan and the text view is set up for
 * link taps. Otherwise plain joined text is set.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SpecificationLink;

public final class SpecTextViewFactory {

    public final static SpecTextView createSpecTextView(Context context, Specification specification) {
        SpecTextView textView = new SpecTextView(context);
        textView.setSpecification(specification);

        SpecificationLink link = specification.specificationLink;
        // The value is clickable when the link has a URL or a pop-up message.
        boolean hasLink = (link != null && link.urlList != null && CollectionUtils.firstOrNull(link.urlList) != null) || (link != null && link.popUpMsg != null);
        // For example, a link with urlList ["a"] gives true. A link with an empty urlList and a
        // null popUpMsg gives false and takes the plain path.
        if (specification.specificationLink != null && hasLink) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (NonEmptyStrings.isNonEmpty(specification.name)) {
                stringBuilder.append(specification.name);
            }
            if (NonEmptyStrings.isNonEmpty(specification.value)) {
                // The separator goes only between a non-empty name and the value.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(": ");
                }
                SpannableString str = new SpannableString(specification.value);
                SpecLinkSpan specLinkSpan = new SpecLinkSpan(hasLink, textView, specification);
                // The span covers the value only. For "Size"/"XL" the text becomes "Size: XL" and
                // only "XL" reacts to taps.
                int valLength = str.length();
                try {
                    // A throw here is swallowed, and the value is appended without its span.
                    str.setSpan(specLinkSpan, 0, valLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Throwable ignored) {

                }

                stringBuilder.append(str);
                // The transparent highlight suppresses the press tint, and LinkMovementMethod
                // dispatches taps to the span.
                textView.getSpecFromXml().setHighlightColor(Color.TRANSPARENT);
                textView.getSpecFromXml().setMovementMethod(LinkMovementMethod.getInstance());
                // Text is set only here, so an empty value leaves the inflated text in place.
                textView.getSpecFromXml().setText(stringBuilder);
            }

        } else {
            // The fallback joins the non-empty parts. If both are empty, it sets an empty string.
            StringBuilder sb = new StringBuilder();
            if (NonEmptyStrings.isNonEmpty(specification.name)) {
                sb.append(specification.name);
            }
            if (NonEmptyStrings.isNonEmpty(specification.value)) {
                if (sb.length() > 0) {
                    sb.append(": ");
                }
                sb.append(specification.value);
            }
            textView.getSpecFromXml().setText(sb.toString());
        }
        return textView;
    }

}
