/*
 * Receives clicks on markdown spans and passes them to an ability resolved from the assem's
 * markdown ability. A span click forwards the index list and params unchanged. An index click
 * turns the clicked text into a number and forwards that number minus one. The ability is looked
 * up again on every click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.pov.IMarkdownSupTagSpanClickAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ISearchPovMarkdownAbility;
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.component.markdown.SearchMarkDownContentAssem;

import java.util.List;
import java.util.Map;

/**
 * Markdown SpanClickListener implementation.
 * Handles span click events from the markdown renderer.
 */
public final class SearchMarkdownClickListener implements SpanClickListener {

   public final SearchMarkDownContentAssem assem;

   public SearchMarkdownClickListener(SearchMarkDownContentAssem assem) {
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
      // The lookup goes through ISearchPovMarkdownAbility; when it returns null, the click is
      // dropped without any effect.
      IMarkdownSupTagSpanClickAbility ability = AbilityResolver.getAbility(
         this.assem.getMarkdownAbility(), ISearchPovMarkdownAbility.class, null
      );
      if (ability != null) {
         ability.onSupTagSpanClick(indexList, params);
      }
   }

   @Override
   public final void onSpanIndexClick(View view, ActionSpan span, CharSequence indexText, CharSequence content) {
      // Null text gives 0 and text that is not an integer gives 0, while text "3" gives 3.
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
         this.assem.getMarkdownAbility(), ISearchPovMarkdownAbility.class, null
      );
      if (ability != null) {
         // Subtracting one means text "3" reaches the ability as 2, while missing or unparsable
         // text reaches it as -1.
         ability.onSupTagIndexClick(index - 1);
      }
   }
}
