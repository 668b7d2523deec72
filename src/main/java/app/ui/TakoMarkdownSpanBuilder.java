/*
 * Implements TextEditOpsCopy by turning pieces of markdown text into SpannableStringBuilders
 * carrying bullet, URL, badge, underlined-link, font-attribute and padded-newline spans. The
 * constructor reads four colors once from theme attributes of the TextView's context. The apply
 * methods reuse those colors, together with the shared click listener and parameter map, for the
 * spans they create. Each apply method wraps its input with SpannableStringBuilder.valueOf, spans
 * the whole text and returns that builder.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.PatternProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.android.ugc.aweme.tako.common.ui.markdown.style.LinkUnderLineSpan;
import com.ss.android.ugc.aweme.tako.common.ui.markdown.style.TakoMarkDownBulletSpan;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

public final class TakoMarkdownSpanBuilder implements TextEditOpsCopy {
   public final TextView textView;
   /**
    * Theme colors set by the constructor. Each stays 0 when the view, its context or the attribute
    * is missing.
    */
   public int bulletColor;
   public int linkColor;
   public int dividerColor;
   public int highlightColor;

   /**
    * Handed to every clickable span this builder creates.
    */
   public final SpanClickListener spanClickListener;
   public final TakoLinkClickListener linkListener;
   /**
    * Base parameters for link spans. This may be null, which applyLinkWithListener tolerates.
    */
   public final Map<String, Object> params;
   /**
    * When true, applyLinkSpan prefers TextBadgeSpanLite over TakoBadgeSpan, provided a context
    * exists.
    */
   public final boolean enableSpan;

   public TakoMarkdownSpanBuilder(TextView view, SpanClickListener clickListener, TakoLinkClickListener linkListener, Map<String, ? extends Object> map, boolean enableSpan) {
      this.textView = view;
      this.spanClickListener = clickListener;
      this.linkListener = linkListener;
      // Stores the caller's map reference itself, so later changes to that map show in spans built
      // afterwards.
      this.params = (Map<String, Object>) map;
      this.enableSpan = enableSpan;
      new WeakReference<>(this.textView);
      if (view != null) {
         Context context = view.getContext();
         if (context != null) {
            // Each attribute resolves to a nullable Integer, and null maps to color 0.
            Integer resolved = ThemeAttrResolver2.resolveAttrInt(R.attr.a0r, context);
            int value;
            if (resolved != null) {
               value = resolved;
            } else {
               value = 0;
            }

            this.bulletColor = value;
            resolved = ThemeAttrResolver2.resolveAttrInt(R.attr.a0u, context);
            if (resolved != null) {
               value = resolved;
            } else {
               value = 0;
            }

            this.linkColor = value;
            resolved = ThemeAttrResolver2.resolveAttrInt(R.attr.bq, context);
            if (resolved != null) {
               value = resolved;
            } else {
               value = 0;
            }

            this.dividerColor = value;
            resolved = ThemeAttrResolver2.resolveAttrInt(R.attr.cw, context);
            if (resolved != null) {
               value = resolved;
            } else {
               value = 0;
            }

            this.highlightColor = value;
            Integer unusedColor = ThemeAttrResolver2.resolveAttrInt(R.attr.ba, context);
            if (unusedColor != null) {
               unusedColor.intValue();
            }
         }
      }

   }

   @Override
   public SpannableStringBuilder applyDefaultSpans(CharSequence text) {
      // valueOf returns the same object when text is already a SpannableStringBuilder, and a copy
      // otherwise. No span is added.
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      return builder;
   }

   @Override
   public SpannableStringBuilder applyBulletSpan(int level, int index, int indent, CharSequence text, String marker) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      int number;
      // The first run of digits in the marker wins. Example: "12." yields 12, while "-" or a null
      // marker falls back to index.
      if (marker != null) {
         Matcher matcher = PatternProtector.compile("\\d+").matcher(marker);
         if (matcher.find()) {
            String digits = matcher.group();
            number = CastIntegerProtector.parseInt(digits);
         } else {
            number = index;
         }
      } else {
         number = index;
      }

      TakoMarkDownBulletSpan span = new TakoMarkDownBulletSpan(level, this.bulletColor, number);
      span.setIndent(indent);
      int length = builder.length();

      try {
         // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not covered by
         // the bullet.
         builder.setSpan(span, 0, length, 33);
      } catch (Throwable e) {
      }

      return builder;
   }

   @Override
   public SpannableStringBuilder applyOptionalSpan(CharSequence text) {
      // Returns the text as a builder without adding any span.
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      return builder;
   }

   @Override
   public SpannableStringBuilder applyUrlSpan(CharSequence text) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      // Both spans cover the whole text. text.length() matches the builder's length because the
      // builder holds the same characters.
      LinkInfoSpan linkSpan = new LinkInfoSpan(this.highlightColor, text, this.params, this.spanClickListener);
      FontAttrSpan fontSpan = new FontAttrSpan(42, true);
      int length = text.length();

      try {
         builder.setSpan(linkSpan, 0, length, 33);
      } catch (Throwable e) {
      }

      length = text.length();

      try {
         builder.setSpan(fontSpan, 0, length, 33);
      } catch (Throwable e) {
      }

      return builder;
   }

   @Override
   public void appendNewlineSpan(SpannableStringBuilder builder) {
      // The padding span covers the single newline, 0 to 1, with flag 17,
      // SPAN_INCLUSIVE_EXCLUSIVE. Appending a Spanned copies its spans, so the padding moves into
      // builder.
      SpannableString newline = new SpannableString("\n");
      EdgePaddingSpan paddingSpan = new EdgePaddingSpan(DimensionUtils2.toPx(DpConverter2.toDimension(Integer.valueOf(8))));
      int length = newline.length();

      try {
         newline.setSpan(paddingSpan, length - 1, newline.length(), 17);
      } catch (Throwable e) {
      }

      builder.append(newline);
   }

   @Override
   public SpannableStringBuilder applyLinkSpan(CharSequence text) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      ReplacementSpan span = null;
      // TextBadgeSpanLite is chosen only when enableSpan is set and textView has a context.
      // Otherwise, including when textView is null, TakoBadgeSpan is built from the text itself.
      if (this.enableSpan) {
         View view = this.textView;
         Context context;
         if (view != null) {
            context = view.getContext();
         } else {
            context = null;
         }

         if (context != null) {
            TextBadgeSpanLite badgeSpan = new TextBadgeSpanLite(this.linkColor, this.dividerColor, MarkdownRenderer.defaultInstance.getRenderer(this.textView.getContext()));
            badgeSpan.linkSpanListener = this.spanClickListener;
            span = badgeSpan;
         }
      }

      if (span == null) {
         TakoBadgeSpan textSpan = new TakoBadgeSpan(this.linkColor, this.dividerColor, text);
         textSpan.clickListener = this.spanClickListener;
         span = textSpan;
      }

      int length = text.length();

      try {
         builder.setSpan(span, 0, length, 33);
      } catch (Throwable e) {
      }

      return builder;
   }

   @Override
   public SpannableStringBuilder applyLinkWithListener(CharSequence text, CharSequence url) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      LinkUnderLineSpan span = new LinkUnderLineSpan(text, url, this.spanClickListener, this.params);
      // The cast requires text to be a String here. Any other CharSequence throws
      // ClassCastException before a span is set.
      int length = ((String) text).length();

      try {
         builder.setSpan(span, 0, length, 33);
      } catch (Throwable e) {
      }

      // The LinkedHashMap copy keeps the base order, and origin_url replaces any base entry with
      // that key. Example: params {a=1} and url u give {a=1, origin_url=u}.
      HashMap<String, Object> linkParams = new LinkedHashMap<>();
      Map<String, Object> baseParams = this.params;
      if (baseParams != null) {
         linkParams.putAll(baseParams);
      }

      linkParams.put("origin_url", url);
      TakoLinkClickListener listener = this.linkListener;
      // The listener runs here, while the span is being built, and receives the span and the
      // copied parameters. A null listener is skipped.
      if (listener != null) {
         listener.onLinkClicked(span, text, linkParams);
      }

      return builder;
   }

   @Override
   public SpannableStringBuilder applySimpleBulletSpan(int level, CharSequence text) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      // The number is always 0 here, unlike applyBulletSpan, which takes it from the marker or
      // index.
      TakoMarkDownBulletSpan span = new TakoMarkDownBulletSpan(level, this.bulletColor, 0);
      int length = builder.length();

      try {
         builder.setSpan(span, 0, length, 33);
      } catch (Throwable e) {
      }

      return builder;
   }

   @Override
   public SpannableStringBuilder applyBoldSpan(CharSequence text) {
      SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
      // Covers the whole text with FontAttrSpan(113, true), the same span type applyUrlSpan uses
      // with 42.
      FontAttrSpan fontSpan = new FontAttrSpan(113, true);
      int length = builder.length();

      try {
         builder.setSpan(fontSpan, 0, length, 33);
      } catch (Throwable e) {
      }

      return builder;
   }
}
