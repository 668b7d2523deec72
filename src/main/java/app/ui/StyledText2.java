/*
 * Holds text together with a template that styles the whole view and a list of span markers, and
 * turns them into styled text for a TextView. applyTo first applies the template's view-wide text
 * and background colors, then enables link movement if any marker carries a link, and finally sets
 * the result of build. build copies the text into a SpannableString and, for each marker, attaches
 * spans over the marker's start and end: font, color and link spans for text templates, or a 13dp
 * icon for icon templates. All link spans report to one ForwardingLinkHandler, which reads
 * linkListener only when it is invoked, so the listener can be set after the text is built.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

public final class StyledText2 implements StyledTextContent {
    public final CharSequence text;
    public final StyledTextTemplate template;
    public final List<TextSpanMarker> spans;
    /**
     * Stored and returned unchanged by getRanges; build does not use these ranges.
     */
    public final List<IntRange> ranges;
    public final ForwardingLinkHandler linkHandler;
    /**
     * Mutable and may be null; link events are dropped while it is null.
     */
    public LinkClickListener4 linkListener;

    @Override
    public final List<IntRange> getRanges() {
        return ranges;
    }

    @Override
    public final void applyTo(final TextView textView) {
        // A null color leaves the view's existing text or background color untouched.
        final Integer textColor = template.textColor;
        if (textColor != null) {
            textView.setTextColor(DisplayUtils3.getThemedColor(textColor.intValue(), textView.getContext()));
        }
        final Integer backgroundColor = template.backgroundColor;
        if (backgroundColor != null) {
            textView.setBackgroundColor(DisplayUtils3.getThemedColor(backgroundColor, textView.getContext()));
        }
        final List<TextSpanMarker> spans = this.spans;
        final boolean isCollection = spans instanceof Collection;
        // For a List this test is always true, so the scan runs only when spans is non-empty.
        if (!isCollection || !spans.isEmpty()) {
            final Iterator<TextSpanMarker> iterator = spans.iterator();
            while (iterator.hasNext()) {
                final TextSpanMarker textSpanMarker = iterator.next();
                if (textSpanMarker instanceof SpannableStyledTextTemplate) {
                    final StyledTextTemplate template = ((SpannableStyledTextTemplate)textSpanMarker).template;
                    if (template != null && template.link != null) {
                        // LinkMovementMethod routes touches to clickable spans in a TextView; one
                        // linked marker is enough, so the scan stops at the first.
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        break;
                    }
                }
            }
        }
        // build gets the view's context, so span colors resolve against the same theme the view
        // uses.
        textView.setText(build(textView.getContext()));
    }

    @Override
    public final CharSequence build(final Context context) {
        // Spans go onto a new SpannableString, so text is never modified and each call builds
        // fresh spans.
        final SpannableString spannableString = new SpannableString(text);
        // Marker types other than the two handled below are ignored.
        for (final TextSpanMarker textSpanMarker : spans) {
            if (textSpanMarker instanceof SpannableStyledTextTemplate) {
                final SpannableStyledTextTemplate spannableStyledTextTemplate = (SpannableStyledTextTemplate)textSpanMarker;
                // Every link span in this text shares this one handler.
                final ForwardingLinkHandler linkHandler = this.linkHandler;
                final StyledTextTemplate template = spannableStyledTextTemplate.template;
                // The three checks on the template are independent, so one marker can get font,
                // color and link spans together over the same range.
                if (template != null) {
                    final Integer font = template.font;
                    if (font != null) {
                        final int intValue = font;
                        final FontAttrSpan fontSpan = new FontAttrSpan(intValue, false);
                        // setSpan throws when start or end falls outside the text or start exceeds
                        // end; the catch keeps one bad marker from failing the whole build.
                        try {
                            spannableString.setSpan(fontSpan, spannableStyledTextTemplate.start, spannableStyledTextTemplate.end, 33);
                        } catch (Throwable ignored) {
                            // a span that cannot be applied is skipped
                        }
                    }
                }
                final StyledTextTemplate template2 = spannableStyledTextTemplate.template;
                if (template2 != null) {
                    final Integer textColor = template2.textColor;
                    if (textColor != null) {
                        final int intValue2 = textColor;
                        // textColor is treated as a theme attribute, and resolveAttribute with
                        // true follows references down to the final value in typedValue.data.
                        final TypedValue typedValue = new TypedValue();
                        // With no context or no theme, typedValue.data keeps its default of 0 and
                        // the span uses that.
                        if (context != null) {
                            final Resources.Theme theme = context.getTheme();
                            if (theme != null) {
                                theme.resolveAttribute(intValue2, typedValue, true);
                            }
                        }
                        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(typedValue.data);
                        try {
                            spannableString.setSpan(colorSpan, spannableStyledTextTemplate.start, spannableStyledTextTemplate.end, 33);
                        } catch (Throwable ignored) {
                            // a span that cannot be applied is skipped
                        }
                    }
                }
                final StyledTextTemplate template3 = spannableStyledTextTemplate.template;
                if (template3 != null) {
                    final String link = template3.link;
                    if (link != null) {
                        final TextLinkSpan2 textLinkSpan2 = new TextLinkSpan2(linkHandler, link, 0);
                        try {
                            spannableString.setSpan(textLinkSpan2, spannableStyledTextTemplate.start, spannableStyledTextTemplate.end, 33);
                        } catch (Throwable ignored) {
                            // a span that cannot be applied is skipped
                        }
                    }
                }
            }
            else if (textSpanMarker instanceof SpannableStyledIconTemplate) {
                final SpannableStyledIconTemplate spannableStyledIconTemplate = (SpannableStyledIconTemplate)textSpanMarker;
                final Drawable drawableResource = DisplayUtils3.getDrawableResource(spannableStyledIconTemplate.iconRes);
                // A resource that resolves to null adds no icon for this marker.
                if (drawableResource != null) {
                    // Bounds must be set before the span can draw the drawable; the int cast drops
                    // any fraction, so 34.125 px becomes a 34 px square.
                    final int size = (int)DisplayUtils3.dpToPx(13.0f);
                    drawableResource.setBounds(0, 0, size, size);
                    final DrawableSpan3 drawableSpan = new DrawableSpan3(drawableResource);
                    try {
                        spannableString.setSpan(drawableSpan, spannableStyledIconTemplate.start, spannableStyledIconTemplate.end, 33);
                    } catch (Throwable ignored) {
                        // a span that cannot be applied is skipped
                    }
                }
            }
        }
        // Returned even when no span was attached, in which case it holds just the plain text.
        return spannableString;
    }

    public StyledText2(final CharSequence text, final StyledTextTemplate template, final List<? extends TextSpanMarker> spans, final List<IntRange> ranges) {
        this.text = text;
        this.template = template;
        // The list is stored as passed, with an unchecked cast to the wider element type.
        this.spans = (List<TextSpanMarker>)spans;
        this.ranges = ranges;
        // The handler is created with this instance, so every link span built later forwards back
        // to this object's linkListener.
        this.linkHandler = new ForwardingLinkHandler(this);
    }
}
