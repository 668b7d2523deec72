/*
 * Collects the BTM codes stored under the search page keys. It uses AbsSearchService.newUiKeys
 * when FragmentFeatureFlag is enabled and legacyKeys otherwise, and returns the codes as an
 * unmodifiable list.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.communicate.AbsSearchService;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SearchBtmCodesProvider extends LambdaBase<Object> implements Function0<Object> {
    public SearchBtmCodesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ArrayList<Object> list = new ArrayList<>();
        if (FragmentFeatureFlag.isEnabled()) {
            for (Object key : AbsSearchService.newUiKeys) {
                Object value = PageBtmCodeRegistry.getBtmCodes().get(key);
                // Keys with no entry in btmCodes are skipped, so the list can be shorter than the
                // key set; the codes keep the keys' iteration order.
                if (value != null) {
                    list.add(value);
                }
            }
        } else {
            for (Object key : AbsSearchService.legacyKeys) {
                Object value = PageBtmCodeRegistry.getBtmCodes().get(key);
                if (value != null) {
                    list.add(value);
                }
            }
        }
        return ListUtils17.toUnmodifiableList(list);
    }
}
