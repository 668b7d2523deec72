/*
 * Reports a click on a suggestion item through the adapter's recommended-words feedback, then
 * refreshes the adapter.
 */
package app.ui;

import Y.AObjectS371S0100000_9;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.model.RichSugInfo;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;

public final class SugItemClickListener implements SugHost {
    public final SugAdapter adapter;

    public SugItemClickListener(SugAdapter sugAdapter) {
        this.adapter = sugAdapter;
    }

    /**
     * Reporting happens only when the adapter has a context, the entity is not filtered and the
     * entity has a word. notifyDataSetChanged runs in every case.
     */
    public final void reportSugClick(int position, SearchSugEntity sugEntity, String requestId, String source) {
        SugAdapter sugAdapter = this.adapter;
        if (sugAdapter.context != null && !sugEntity.isFiltered()) {
            Word word = sugEntity.mWord;
            if (word != null) {
                // The clicked position is stored on the word itself before the word is passed to
                // the feedback report.
                word.setWordPosition(position);
                ItemMobParam itemMobParam = new ItemMobParam();
                // The mob params copy the adapter's entry point, keyword and tab name, plus the
                // given request id. sugReason is set only when rich info exists.
                itemMobParam.enterFrom = sugAdapter.enterFrom;
                itemMobParam.searchKeyword = sugAdapter.searchKeyword;
                itemMobParam.tabName = sugAdapter.tabName;
                itemMobParam.requestId = requestId;
                RichSugInfo richSugInfo = sugEntity.richSugInfo;
                if (richSugInfo != null) {
                    itemMobParam.sugReason = richSugInfo.getSugReason();
                }
                // A word without a source is reported as sug.
                String wordSource = word.getWordSource();
                if (wordSource == null) {
                    wordSource = "sug";
                }
                AObjectS371S0100000_9 aObjectS371S0100000_9 = new AObjectS371S0100000_9(sugAdapter, 3);
                String penetrateInfo;
                // Penetrate info is optional. A missing extra info, or any exception while reading
                // it, reports null.
                try {
                    SugExtraInfo sugExtraInfo = sugEntity.sugExtraInfo;
                    if (sugExtraInfo != null && sugExtraInfo.getPenetrateInfo() != null) {
                        penetrateInfo = sugEntity.sugExtraInfo.getPenetrateInfo();
                    } else {
                        penetrateInfo = null;
                    }
                } catch (Exception unused) {
                    penetrateInfo = null;
                }
                RecommendWordsFeedback.reportClick(sugAdapter.recyclerView, sugAdapter.context, itemMobParam, word, wordSource, aObjectS371S0100000_9, ReportSession.SUG, source, penetrateInfo);
            }
        }
        this.adapter.notifyDataSetChanged();
    }
}
