/*
 * Reports search bubble stages to a tracker, and reads from ECSearchMallBubbleConfig whether the
 * bubble after general search is enabled. reportBubble packs the stage, a fixed "general search"
 * scene and the reason into JSON, then sends it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ECSearchMallBubbleConfig;

import org.json.JSONObject;

public final class SearchBubbleReporter {

    public static final SearchBubbleReporter instance = new SearchBubbleReporter();

    /**
     * Being volatile, a write from one thread is seen by reads on other threads.
     */
    public static volatile SessionSearchModel sessionModel;

    public static final void reportBubble(String stage, String reason) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("stage", stage);
            jSONObject.put("scene", "general search");
            jSONObject.put("reason", reason);
            EventTracker43.trackText2ImageJson("rd_tiktokec_shop_tab_search_bubble", jSONObject);
        } catch (Throwable th) {
            // JSONException is checked, and sneakyThrow lets it and any other failure reach the
            // caller unchanged without a throws clause.
            throw sneakyThrow(th);
        }
    }

    public static final boolean isAfterGeneralSearchBubbleEnabled() {
        return ECSearchMallBubbleConfig.getConfig().enableAfterGeneralSearchBubble;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
