/*
 * Builds a CardDataBinder for a search query when invoked. It gets the query's items from
 * CardTracker and copies the extra params into a new ordered map. It then adds is_page and
 * action_type, and passes all of these, with fixed defaults, to the binder constructor.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SearchRequestFactory2 extends LambdaBase implements Function0 {
    public final String query;
    public final String title;
    public final RenderConfig3 renderConfig;
    public final boolean isPage;
    public final Map<String, String> extraParams;

    public SearchRequestFactory2(String query, String title, RenderConfig3 renderConfig, boolean isPage, Map<String, String> extraParams) {
        super(0);
        this.query = query;
        this.title = title;
        this.renderConfig = renderConfig;
        this.isPage = isPage;
        this.extraParams = extraParams;
    }

    @Override
    public final Object invoke() {
        boolean searchFlag = SearchFlags.enabled;
        List items = CardTracker.getItems(this.query);
        // Uses a fresh map on each call, so extraParams is not written to. The two keys added next
        // replace any entries with the same name, while the other entries keep their insertion
        // order.
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.putAll(this.extraParams);
        // For example, isPage true gives is_page=1 and false gives is_page=0.
        linkedHashMap.put("is_page", this.isPage ? "1" : "0");
        linkedHashMap.put("action_type", "click_button");
        return new CardDataBinder(
                this.query,
                null,
                this.title,
                items,
                linkedHashMap,
                null,
                null,
                false,
                true,
                true,
                false,
                null,
                null,
                this.renderConfig,
                this.isPage,
                129506
        );
    }
}
