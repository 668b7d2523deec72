/*
 * Click handler that first saves the corrected keyword through the IMixVSearchAbility found from
 * the keyword view's scope, then logs a search_correction event of click type original_keyword.
 * The event carries log and impression ids, search id and entrance, a mall or shop origin, both
 * keywords and the correction level's name.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.arch.LogPbBean;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.SearchWordCorrectionAssem;

public final class SearchCorrectionClickListener implements View.OnClickListener {
   public final SearchWordCorrectionAssem assem;
   public final SearchCorrection correction;
   public final MixTypeOneItem item;
   public final String searchId;
   public final ValueBox<String> entranceRef;
   public final boolean isMall;
   public final String searchKeyword;

   public SearchCorrectionClickListener(SearchWordCorrectionAssem assem, SearchCorrection correction, MixTypeOneItem item, String searchId, ValueBox<String> entranceRef, boolean isMall, String searchKeyword) {
      this.assem = assem;
      this.correction = correction;
      this.item = item;
      this.searchId = searchId;
      this.entranceRef = entranceRef;
      this.isMall = isMall;
      this.searchKeyword = searchKeyword;
   }

   @Override
   public final void onClick(View view) {
      TuxTextView keywordView = this.assem.getKeywordView();
      String imprId = null;
      // With no ability found the keyword is not saved, but the event is still logged.
      IMixVSearchAbility ability = AbilityRegistry.getAbility(AbilityScope.fromView(keywordView, null), IMixVSearchAbility.class, null);
      if (ability != null) {
         ability.saveSearchKeyword(this.correction.correctKeyword);
      }

      ParamsBuilder params = new ParamsBuilder();
      ClickContext clickContext = this.item.clickContext;
      // log_pb is null when the item has no click context.
      params.putObject(clickContext != null ? clickContext.logPb : null, "log_pb");
      ClickContext imprContext = this.item.clickContext;
      // impr_id stays null unless both the click context and its log_pb exist.
      if (imprContext != null) {
         LogPbBean logPb = imprContext.logPb;
         if (logPb != null) {
            imprId = logPb.getImprId();
         }
      }

      params.putSanitized("impr_id", imprId);
      params.putSanitized("search_id", this.searchId);
      // The box is read at click time, so a value set into it after construction is still logged.
      params.putSanitized("search_entrance", this.entranceRef.element);
      params.putSanitized("enter_from", this.isMall ? "mall" : "shop");
      params.putSanitized("search_keyword", this.searchKeyword);
      params.putSanitized("search_type", "shop");
      params.putSanitized("action_type", "click");
      params.putSanitized("click_type", "original_keyword");
      params.putSanitized("corrected_keyword", this.correction.correctKeyword);
      int level = this.correction.correctLevel;
      // The level is logged by the name from correctionTypeName, not as a number.
      params.putSanitized("correction_type", SearchWordCorrectionAssem.correctionTypeName(level));
      // search_keyword and original_keyword both carry the same searchKeyword value.
      params.putSanitized("original_keyword", this.searchKeyword);
      MixEventLogger.logEvent("search_correction", params.params);
   }
}
