/*
 * Receives markdown span clicks and forwards them to an ability resolved from the assem's
 * getReporter result. Span clicks pass the index list and params through unchanged. Index clicks
 * parse the clicked text and forward the number minus one. Each click resolves the ability afresh,
 * and a null result means the click is ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.component.markdown.SearchNimbleMarkdownAssem;
import com.ss.android.ugc.aweme.search.pages.result.pov.IMarkdownSupTagSpanClickAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;

import java.util.List;
import java.util.Map;

/**
 * Forwards markdown span clicks to the markdown ability.
 */
public final class SearchNimbleMarkdownClickListener implements SpanClickListener {

   public final SearchNimbleMarkdownAssem assem;
   
   public SearchNimbleMarkdownClickListener(SearchNimbleMarkdownAssem assem) {
      this.assem = assem;
   }

   @Override
   public final void onSpanClick(View view, ActionSpan span, List<? extends CharSequence> indexList, Map<String, ? extends Object> params) {
      StringBuilderUtils.build(
         StringBuilderUtils.newBuilder()
            .append("widget = ")
            .append(view)
            .append(", span = ")
            .append(span.getClass())
            .append(", indexList = ")
            .append(indexList != null ? ListUtils17.joinToString(indexList, null, null, null, null, 63) : null)
      );
      // The ability is resolved through ISearchPovMarkdownAbility from the reporter on every span
      // click; when it is absent, nothing is forwarded.
      IMarkdownSupTagSpanClickAbility ability = AbilityResolver.getAbility(
         this.assem.getReporter(), ISearchPovMarkdownAbility.class, null
      );
      if (ability != null) {
         ability.onSupTagSpanClick(indexList, params);
      }
   }

   @Override
   public final void onSpanIndexClick(View view, ActionSpan span, CharSequence indexText, CharSequence content) {
      // Null text and non-integer text both give 0, and text "5" gives 5.
      Integer index;
      if (indexText != null) {
         String indexString = indexText.toString();
         if (indexString != null) {
            index = NumberParsingJvm.parseIntOrNull(indexString);
            if (index != null) {
               index = index.intValue();
            } else {
               index = 0;
            }
         } else {
            index = null;
         }
      } else {
         index = null;
      }

      if (index == null) {
         index = 0;
      }

      IMarkdownSupTagSpanClickAbility ability = AbilityResolver.getAbility(
         this.assem.getReporter(), ISearchPovMarkdownAbility.class, null
      );
      if (ability != null) {
         // With the offset, "5" is forwarded as 4, while null or unparsable text is forwarded as
         // -1.
         ability.onSupTagIndexClick(index - 1);
      }
   }
}
