/*
 * Sends a show event for a Tako suggestion card, but only when the card's item view exists. It
 * merges the card's sugMobParams, the search impression id, the card's words and the assembler's
 * extra params into one map. It then passes that map to RoomIdGen.reportShow, together with the
 * card type and tags for AdsKeys.TAKO_ASK_CARD.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.tako.TakoSugCardItemAssem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports the show event of a Tako suggestion card.
 */
public final class TakoSugCardEventSender implements ExposureCallback2 {
    public final TakoSugCardItemAssem assembler;

    public TakoSugCardEventSender(TakoSugCardItemAssem assembler) {
        this.assembler = assembler;
    }

    @Override
    public final void report() {
        TakoSugCardItemAssem assem = assembler;
        View view = assem.itemView;
        // Nothing is reported while the item view is null.
        if (view != null) {
            boolean debugEnabled = DebugFlags14.ENABLED;
            // Insertion order matters, because later puts replace earlier keys. Extra params
            // therefore override any sugMobParams, impr_id or words_content entry with the same
            // key.
            HashMap showParams = new LinkedHashMap<>();
            TakoSugCardItem takoSugCardItem = assem.cardData;
            if (takoSugCardItem != null) {
                Map<String, String> sugMobParams = takoSugCardItem.sugMobParams;
                if (sugMobParams != null && !sugMobParams.isEmpty()) {
                    showParams.putAll(sugMobParams);
                }
            }
            SearchContext searchInfo = assem.getSearchInfo();
            String imprId = searchInfo != null ? searchInfo.imprId : null;
            // A missing search context or impression id is reported as an empty string, and so is
            // missing words content.
            showParams.put("impr_id", imprId == null ? "" : imprId);
            TakoSugCardItem takoSugCardItem2 = assem.cardData;
            String wordsContent = takoSugCardItem2 != null ? takoSugCardItem2.wordsContent : null;
            showParams.put("words_content", wordsContent == null ? "" : wordsContent);
            Map<String, String> extraParams = assem.extraParams;
            if (extraParams != null) {
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    Object value = entry.getValue();
                    // Null extra values are stored as empty strings.
                    showParams.put(entry.getKey(), value == null ? "" : value);
                }
            }

            AdsKeys adsKeys = AdsKeys.TAKO_ASK_CARD;
            String cardType = adsKeys.getValue();
            TakoSugCardItem takoSugCardItem3 = assem.cardData;
            String cardWords = takoSugCardItem3 != null ? takoSugCardItem3.wordsContent : null;
            boolean debugEnabled2 = DebugFlags14.ENABLED;
            // Tags are looked up with the same card type value that is passed to the binder.
            List tags = RoomIdGen.getTags(adsKeys.getValue());
            RoomIdGen.reportShow(view, new CardDataBinder(cardType, null, cardWords, tags, showParams, null, null, false, false, false, false, null, null, null, false, 524258), false, null, null, 28);
        }
    }
}
