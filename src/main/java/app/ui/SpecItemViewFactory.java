/*
 * Builds a SpecItemTextView that shows a specification as "name: value" text. When the spec's link
 * carries a non-null first URL or a pop-up message, the value part gets a SpecItemLinkSpan, so
 * tapping it reaches the view's click listener. Otherwise plain text is set. Usage events are
 * reported to DebugLogger before the view is created and before it is filled.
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

public final class SpecItemViewFactory {

    public final static SpecItemTextView createSpecItemView(Context context, Specification specification) {
        DebugLogger.reportCodeUsage(DebugLogger.INSTANCE, "SpecItemTextView", "createSpecItemTextView");
        SpecItemTextView textView = new SpecItemTextView(context);
        DebugLogger.reportCodeUsage(DebugLogger.INSTANCE, "SpecItemTextView", "initSpecification");
        textView.setSpecification(specification);

        SpecificationLink link = specification.specificationLink;
        // The value is clickable when the link has a URL or a pop-up message.
        boolean hasLink = (link != null && link.urlList != null && CollectionUtils.firstOrNull(link.urlList) != null) || (link != null && link.popUpMsg != null);

        // For example, urlList [null, "u"] with a null popUpMsg gives false, because only the
        // first element is checked. An empty list with popUpMsg set gives true.
        if (specification.specificationLink != null && hasLink) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            if (NonEmptyStrings.isNonEmpty(specification.name)) {
                stringBuilder.append(specification.name);
            }
            if (NonEmptyStrings.isNonEmpty(specification.value)) {
                // The separator is added only after a name, so a spec with no name shows just the
                // value.
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(": ");
                }
                SpannableString str = new SpannableString(specification.value);
                // Spanning 0 to the value's length covers the whole value but not the name or
                // separator. For "Color"/"Red" the text is "Color: Red" with only "Red" clickable.
                SpecItemLinkSpan specLinkSpan = new SpecItemLinkSpan(hasLink, textView, specification);
                int valLength = str.length();
                // If setSpan throws, the value is still appended, just without the clickable span.
                try {
                    str.setSpan(specLinkSpan, 0, valLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Throwable ignored) {

                }

                stringBuilder.append(str);
                // LinkMovementMethod is what routes taps to ClickableSpan.onClick. The transparent
                // highlight hides the press highlight.
                textView.getSpecFromXml().setHighlightColor(Color.TRANSPARENT);
                textView.getSpecFromXml().setMovementMethod(LinkMovementMethod.getInstance());
                // Text is set only inside this value block, so an empty value leaves the view's
                // text as inflated.
                textView.getSpecFromXml().setText(stringBuilder);
            }

        } else {
            // The plain path joins name, separator and value the same way, with no span and no
            // movement method. If both are empty, the result is an empty string.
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
