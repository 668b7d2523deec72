/*
 * Reads the display card type of a mixed feed's multi-ad card, first filling the card's aweme list
 * from its raw form when that list is null or empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.search.AwemeSearchAdModel;
import com.ss.android.ugc.aweme.feed.model.search.MixedCreativeCardStruct;
import com.ss.android.ugc.aweme.feed.model.search.SearchInflowMultiAdCardStruct;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.List;

public final class SearchAdCardHelper {
   /**
    * Returns null when any link from the card to its first aweme, raw ad, search ad info or mixed
    * creative card is null; the feed itself must be non-null.
    */
   public static final Integer getAdCardDisplayType(SearchMixFeed feed) {
      // 处理没有 awemeList 的情况
      SearchInflowMultiAdCardStruct multiAdCard = feed.multiAdCard;
      Integer displayCardType = null;
      List<Aweme> awemeList;
      if (multiAdCard == null || (awemeList = multiAdCard.getAwemeList()) == null || awemeList.isEmpty()) {
         // 从 awemeListRaw 转换过去
         SearchInflowMultiAdCardStruct rawCard = feed.multiAdCard;
         if (rawCard != null) {
            // Writes the converted list back onto the card, so the feed is changed and a later
            // call finds a filled list and skips conversion.
            rawCard.setAwemeList(AdEventTracker2.INSTANCE.convertAwemes(rawCard.getAwemeListRaw()));
         }
      }

      SearchInflowMultiAdCardStruct card = feed.multiAdCard;
      if (card != null) {
         List<Aweme> cardAwemes = card.getAwemeList();
         if (cardAwemes != null) {
            // Only the first aweme decides the type.
            Aweme aweme = ListUtils.firstOrNull(cardAwemes);
            if (aweme != null) {
               AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
               if (awemeRawAd != null) {
                  AwemeSearchAdModel searchAdInfo = awemeRawAd.getSearchAdInfo();
                  if (searchAdInfo != null) {
                     MixedCreativeCardStruct mixedCreativeCard = searchAdInfo.getMixedCreativeCard();
                     if (mixedCreativeCard != null) {
                        displayCardType = mixedCreativeCard.getDisplayCardType();
                     }
                  }
               }
            }
         }
      }
      return displayCardType;
   }
}
