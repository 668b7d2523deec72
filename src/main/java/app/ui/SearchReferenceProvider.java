package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.reflist.core.model.ReferenceItemBridge;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Reference provider whose five supplier slots cover keywords, attributes, an aweme list, its
 * title and reference items.
 */
public final class SearchReferenceProvider implements ReferenceProvider {
    /**
     * Every field here is final and initialised to null, so anything reading these providers gets
     * null and has to check before invoking.
     */
    public final Function0<? extends List<String>> keywordsProvider = null;
    public final Function0<? extends Map<String, String>> attributesProvider = null;
    public final Function0<? extends List<? extends Aweme>> awemeListProvider = null;
    public final Function0<String> awemeListTitleProvider = null;
    public final Function0<? extends List<ReferenceItemBridge>> referenceListProvider = null;
}
