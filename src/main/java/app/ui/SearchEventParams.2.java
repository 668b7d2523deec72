/*
 * Holds search-context values and turns them into an ordered log map, plus an optional map of
 * extra string parameters. keyParams and filteredParams return the same freshly built map of 31
 * keys; getExtraParam returns the extras separately, and checkExtraParamKey is always false.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchEventParams implements EventParam3 {
    public String activityKeyword;
    public String awemeId;
    public String checkSearchId;
    public String endToEndSearchSessionId;
    public String inflowFilter;
    public String inspirationKeyword;
    public String inspirationResultId;
    public String inspirationSessionId;
    public String insidePageName;
    public String listItemId;
    public String listResultType;
    public String lastFromGroupId;
    public String pageTab;
    public String rank;
    public String recType;
    public String relationType;
    public String searchId;
    public String searchKeyword;
    public String searchRank;
    public String searchResultId;
    public String searchTabName;
    public String searchTabRank;
    public String isSearchScene;
    public String searchThirdItemId;
    public String searchType;
    public String itemRank;
    public String videoCardType;
    public String videoTag;
    public Map<String, String> extraParams;

    @Override
    public boolean checkExtraParamKey() {
        return false;
    }

    @Override
    public Map<String, Object> keyParams() {
        // A LinkedHashMap keeps keys in put order, so aweme_id follows is_recommend and
        // inside_page_name comes last.
        Map<String, Object> m = new LinkedHashMap<>();
        // Three keys, is_recommend and the two translated flags, are always emitted with null
        // values; every other key takes its field, which is null when unset.
        m.put("is_recommend", null);
        m.put("aweme_id", this.awemeId);
        m.put("search_id", this.searchId);
        m.put("check_search_id", this.checkSearchId);
        m.put("end_to_end_search_session_id", this.endToEndSearchSessionId);
        m.put("search_keyword", this.searchKeyword);
        m.put("search_result_id", this.searchResultId);
        m.put("is_search_scene", this.isSearchScene);
        m.put("search_type", this.searchType);
        m.put("item_rank", this.itemRank);
        m.put("inspiration_keyword", this.inspirationKeyword);
        m.put("inspiration_session_id", this.inspirationSessionId);
        m.put("inspiration_result_id", this.inspirationResultId);
        m.put("page_tab", this.pageTab);
        m.put("search_tab_name", this.searchTabName);
        m.put("search_tab_rank", this.searchTabRank);
        m.put("rank", this.rank);
        m.put("search_rank", this.searchRank);
        m.put("list_item_id", this.listItemId);
        m.put("list_result_type", this.listResultType);
        m.put("activity_keyword", this.activityKeyword);
        m.put("video_card_type", this.videoCardType);
        m.put("is_inflow_filter", this.inflowFilter);
        m.put("search_third_item_id", this.searchThirdItemId);
        m.put("last_from_group_id", this.lastFromGroupId);
        m.put("video_tag", this.videoTag);
        m.put("search_is_caption_translated", null);
        m.put("search_is_title_translated", null);
        m.put("rec_type", this.recType);
        m.put("relation_type", this.relationType);
        m.put("inside_page_name", this.insidePageName);
        return m;
    }

    @Override
    public Map<String, Object> getExtraParam() {
        Map<String, String> map = this.extraParams;
        // The extras map is returned through an unchecked cast rather than copied, so a caller
        // writing to the result writes into extraParams; when extraParams is null,
        // MapUtilsKt.emptyMap() is returned instead.
        return map == null ? MapUtilsKt.emptyMap() : (Map<String, Object>) (Map) map;
    }

    @Override
    public Map<String, Object> filteredParams() {
        // Extras are not merged in here; the filtered parameters are exactly the key parameters.
        return keyParams();
    }

}
