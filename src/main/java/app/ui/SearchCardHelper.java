/*
 * Helpers for a smart-search card. attachCard renders the "smart_search_markdown" template into a
 * container and binds a tree entry. parseContent turns a text payload into a map from either a
 * JSON object or raw text. launchVisualSearchTako gathers the title, answer text, aweme id and
 * photo-mode flag from a feed and its common data and hands them to TakoSearchLauncher.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.n;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext;
import com.ss.android.ugc.aweme.nimblecard.tako.model.CardData;
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class SearchCardHelper {
    public static boolean enabled;

    public static NimbleTemplateContext attachCard(CardContainer container, Fragment fragment, SearchTreeEntry tree) {
        CardData cardData = NimbleTemplates2.getCardDataByFileName("smart_search_markdown");
        Map<String, Object> data = MapUtils5.emptyMap();
        NimbleTemplateContext context = NimbleTemplates2.renderTemplate(cardData, container.getContext(), data, fragment, false);
        // A failed render returns null, while a context with no host or view is returned
        // unattached, so callers must check both the result and whether a view was added.
        if (context == null) {
            return null;
        }
        NimbleTemplateHost templateHost = context.templateHost;
        if (templateHost == null) {
            return context;
        }
        View view = templateHost.getView();
        if (view == null) {
            return context;
        }
        // The tree entry is bound and the container prepared before the view is added.
        context.bindTreeEntry(tree);
        ViewUtils5.prepareContainer(container);
        container.addView(view);
        return context;
    }

    public static Map parseContent(String content) {
        Map<String, Object> map = MapUtils5.emptyMap();
        // Null or empty input returns the map from MapUtils5.emptyMap without parsing.
        if (content == null || content.isEmpty()) {
            return map;
        }
        try {
            // Any throwable from parsing is swallowed, leaving the map empty so the fallback below
            // applies.
            map = new JsonObjectMap((n) GsonHelper2.fromJson(content, n.class));
        } catch (Throwable e) {
        }
        // Not valid JSON: wrap the raw text under the "content" key
        if (map.isEmpty()) {
            // Any empty result takes this path, not only a parse failure.
            n result = new n();
            DaParamReader.addProperty(result, content, "content");
            map = new JsonObjectMap(result);
        }
        return map;
    }

    public static void launchVisualSearchTako(Context context, SmartSearchMixFeed feed, SmartSearchMobCommonData commonData, String query, String impressionKey, Function1 returnToRoot) {
        PageData4 page_data = feed.getVisualSearchTakoItem();
        String name;
        // The title falls back to the R.string.spk resource when the visual item or its title is
        // missing or empty.
        if (page_data == null || (name = page_data.title) == null) name = "";
        String title = name.length() == 0 ? context.getString(R.string.spk) : name;
        TakoServiceDelegate tako_delegate = TakoServiceDelegate.INSTANCE;
        String url = tako_delegate.resolveUrl(commonData.urlKey);
        // duration holds the current wall-clock time in milliseconds, not an elapsed span.
        long duration = System.currentTimeMillis();
        Aweme aweme = feed.getAweme();
        String aweme_id;
        // aweme_id is empty when the feed has no aweme or the aweme has no id.
        if (aweme == null || (aweme_id = aweme.getAid()) == null) aweme_id = "";
        String answer = feed.makeTakoCarryInAnswerText();
        String impression_id = commonData.panelImprId;
        Aweme aweme2 = feed.getAweme();
        Integer is_photo_mode = null;
        // is_photo_mode is 1 or 0 when an aweme exists, and null otherwise.
        if (aweme2 != null) is_photo_mode = AwemeExtKt.isPhotoMode(aweme2) ? 1 : 0;
        // The answer text is built a second time for the item; answer above goes to the launcher
        // separately.
        String answer0 = feed.makeTakoCarryInAnswerText();
        SmartSearchItem tako_item = new SmartSearchItem(impression_id, title, answer0, null, null, null, null, is_photo_mode, "text", returnToRoot);
        PageData4 visual_item = feed.getVisualSearchTakoItem();
        // items is null when there is no visual item.
        List items = visual_item != null ? visual_item.items : null;
        TakoSearchLauncher.launch(context, url, query, duration, aweme_id, impressionKey, tako_item, "recommend_word", title, answer, null, null, null, items, true, 7168);
    }
}
