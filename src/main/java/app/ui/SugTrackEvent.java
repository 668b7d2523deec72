/*
 * Adds report helpers to a named SugEventBase event. One helper records a words position, and the
 * other merges the standard track parameters of a list of products into one appended parameter per
 * key.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo;
import com.ss.android.ugc.aweme.search.ecom.data.BcmStandardTrackEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SugTrackEvent<T extends SugTrackEvent<T>> extends SugEventBase<T> {
    public static final int VERSION = 0;

    public SugTrackEvent(String str) {
        super(str);
    }

    public final void reportWordsPosition(Integer position) {
        // A null position is stored as the text null.
        setParam("words_position", String.valueOf(position));
    }

    public final void reportProductTrackParams(List<EcSearchProductInfo> products) {
        // Collect every value of each track parameter across all products
        LinkedHashMap<String, List<String>> paramsMap = new LinkedHashMap<>();

        // Products with no track event or no parameter map contribute nothing.
        for (EcSearchProductInfo product : products) {
            BcmStandardTrackEvent trackEvent = product.getBcmStandardTrackEvent();
            if (trackEvent != null) {
                Map<String, String> trackParams = trackEvent.getTrackParamMap();

                if (trackParams != null) {
                    for (Map.Entry<String, String> entry : trackParams.entrySet()) {
                        // Values are added in product order and keys keep their first-seen order;
                        // for example, two products with key k and values x and y give k mapped to
                        // [x, y].
                        List<String> values = (List<String>) MapUtils4.getOrDefault(paramsMap, entry.getKey(), new ArrayList<>());

                        values.add(entry.getValue());
                        paramsMap.put(entry.getKey(), values);

                    }
                }
            }
        }

        for (Map.Entry<String, List<String>> entry : paramsMap.entrySet()) {
            // Each key is appended once, carrying all of its collected values joined into one
            // string.
            appendParam(entry.getKey(), JsonListUtils.joinNonNull(entry.getValue()));
        }
    }
}
