/*
 * Stores the first three arguments on the given Aweme as extra search parameters, under
 * ___search_result_id, ___list_item_id and ___token_type in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class SearchExtraParams {
    public static void appendSearchParams(String str, String str2, String str3, Aweme aweme) {
        AwemeExtKt.appendExtraParamUseInSearch(aweme, "___search_result_id", str);
        AwemeExtKt.appendExtraParamUseInSearch(aweme, "___list_item_id", str2);
        AwemeExtKt.appendExtraParamUseInSearch(aweme, "___token_type", str3);
    }
}
