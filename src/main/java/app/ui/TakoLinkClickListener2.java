/*
 * Opens a clicked web link through the in-app third-party search route, then logs a link-click
 * event. The constructor captures the card assem, URL, link name and rank. onClick builds two JSON
 * payloads from these, the assem's search id and the delegate's enter_from. It routes to the page
 * when the assem has a context, then logs tikbot_webpage_link_click with the same fields. Any
 * throwable, including checked JSON errors, propagates out of onClick unchanged.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.search.pages.result.bot.component.SearchTakoCardAssem;

import org.json.JSONObject;

public final class TakoLinkClickListener2 implements View.OnClickListener {
    public final SearchTakoCardAssem takoCardAssem;
    public final String url;
    public final String linkName;
    /**
     * Written unchanged into both the routed tracking payload and the logged click event.
     */
    public final int rank;

    public TakoLinkClickListener2(final SearchTakoCardAssem takoCardAssem, final String url, final String linkName, final int rank) {
        this.takoCardAssem = takoCardAssem;
        this.url = url;
        this.linkName = linkName;
        this.rank = rank;
    }

    @Override
    public final void onClick(final View view) {
        try {
            final SearchTakoCardAssem assem = this.takoCardAssem;
            final String url = this.url;
            final String linkName = this.linkName;
            final int rank = this.rank;
            // Names the stay-time, button-click and close events that the opened page receives
            // through the business_event_keys parameter.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("business_event_keys_stay_time", "tikbot_webpage_stay_time");
            jsonObject.put("business_event_keys_button_click", "tikbot_webpage_button_click");
            jsonObject.put("business_event_keys_close", "tikbot_webpage_close");
            final JSONObject trackParams = new JSONObject();
            final TakoServiceDelegate delegate = TakoServiceDelegate.INSTANCE;
            trackParams.put("enter_from", delegate.getEnterFrom());
            trackParams.put("enter_method", "none");
            final SearchContext searchParams = assem.getSearchParams();
            // Android's JSONObject.put removes the key for a null value, so search_id is omitted
            // when the assem has no search params.
            trackParams.put("search_id", searchParams != null ? searchParams.searchId : null);
            trackParams.put("link_name", linkName);
            trackParams.put("link_url", url);
            trackParams.put("rank", rank);
            assem.getSearchResultParams();
            // The url follows url= encoded as one query value. Both JSON objects become query
            // parameters, and click_time is the click moment in milliseconds.
            final Uri.Builder buildUpon = UriProtector.parse(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("aweme://search_third_party/?url=").append(Uri.encode(url)))).buildUpon()
                    .appendQueryParameter("business_event_tracking", CommonUtils.jsonToString(trackParams))
                    .appendQueryParameter("business_event_keys", CommonUtils.jsonToString(jsonObject))
                    .appendQueryParameter("click_time", String.valueOf(System.currentTimeMillis()));
            // Without a context the page is not opened, but the click event below is still logged.
            final Context context = assem.getContext_2();
            if (context != null) {
                SmartRouter.buildRoute(context, buildUpon.build().toString()).open();
            }
            // The click event repeats the six fields of trackParams under the same keys, read
            // again from the assem and fields.
            final SearchContext searchParams2 = this.takoCardAssem.getSearchParams();
            final String searchId = searchParams2 != null ? searchParams2.searchId : null;
            final String clickedLinkName = this.linkName;
            final String clickedUrl = this.url;
            final Integer rankValue = this.rank;
            final JSONObject clickParams = new JSONObject();
            clickParams.put("enter_from", delegate.getEnterFrom());
            clickParams.put("enter_method", "none");
            clickParams.put("search_id", searchId);
            clickParams.put("link_name", clickedLinkName);
            clickParams.put("link_url", clickedUrl);
            clickParams.put("rank", rankValue);
            // Logged only after routing succeeds, because any exception above jumps straight to
            // the catch and skips this event.
            AppLogNewUtils.onEventV3("tikbot_webpage_link_click", clickParams);
        } catch (final Throwable throwable) {
            // onClick cannot declare checked exceptions such as JSONException, so they are
            // rethrown through the generic helper. The throw keyword only satisfies the compiler,
            // since the helper never returns.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime. The caller infers T as an
        // unchecked type, so the original throwable escapes without wrapping.
        throw (T) thrown;
    }
}
