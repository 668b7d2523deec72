/*
 * Supplies keyword-change search parameters by reading each one from the wrapped JSON object under
 * its own key, at call time. convert, provideParamList and toJSON ignore the JSON and return empty
 * results.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.utils.JsonExtKt;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class SearchParamsJson implements KeywordChangeParam {
    public final JSONObject json;

    public SearchParamsJson(JSONObject jSONObject) {
        this.json = jSONObject;
    }

    @Override
    public final Map<String, Object> convert() {
        return MapUtilsKt.emptyMap();
    }

    /**
     * optInt returns 0 when the key is absent or not a number; getSearchFrom behaves the same way.
     */
    @Override
    public final Number getAvoidRecordHistory() {
        return Integer.valueOf(this.json.optInt("avoid_record_history"));
    }

    /**
     * Returns null when ecomSearchParams is absent or is not a JSON object; otherwise its entries
     * are converted to a map.
     */
    @Override
    public final Map<String, Object> getEcomSearchParams() {
        JSONObject ecomSearchParams = this.json.optJSONObject("ecomSearchParams");
        if (ecomSearchParams != null) {
            return JsonExtKt.toMap(ecomSearchParams);
        }
        return null;
    }

    @Override
    public final String getEnterFrom() {
        // Keys mix snake_case and camelCase (enter_from here, enterMethod next), so each getter
        // must use its exact key. optString yields "" when the key is missing.
        return this.json.optString("enter_from");
    }

    @Override
    public final String getEnterMethod() {
        return this.json.optString("enterMethod");
    }

    @Override
    public final String getEventId() {
        return this.json.optString("event_id");
    }

    @Override
    public final Map<String, Object> getExtra() {
        // optJSONObject gives null for a missing or non-object extra, and that value is passed
        // straight to toMap.
        return JsonExtKt.toMap(this.json.optJSONObject("extra"));
    }

    @Override
    public final String getIconType() {
        return this.json.optString("icon_type");
    }

    @Override
    public final String getImprId() {
        return this.json.optString("impr_id");
    }

    @Override
    public final String getKeyword() {
        return this.json.optString("keyword");
    }

    @Override
    public final String getPenetrateInfo() {
        return this.json.optString("penetrate_info");
    }

    @Override
    public final Number getSearchFrom() {
        return Integer.valueOf(this.json.optInt("searchFrom"));
    }

    @Override
    public final String getSearchSourcePage() {
        return this.json.optString("searchSourcePage");
    }

    @Override
    public final String getTabName() {
        return this.json.optString("tab_name");
    }

    @Override
    public final String getType() {
        return this.json.optString("type");
    }

    @Override
    public final String getWordsType() {
        return this.json.optString("words_type");
    }

    @Override
    public final String isSarRecall() {
        return this.json.optString("is_sar_recall");
    }

    @Override
    public final List<String> provideParamList() {
        return EmptyList2.INSTANCE;
    }

    /**
     * Returns a fresh empty object rather than the wrapped one.
     */
    @Override
    public final JSONObject toJSON() {
        return new JSONObject();
    }
}
