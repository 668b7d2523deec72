/*
 * Runnable that sends one "show_homepage_tab_ntab" event describing the top tabs. The event holds
 * the given tab names, the normalized current tab, and the first-screen tab names and full tab
 * names from TabReportHelper2 with their counts. It also holds an is_xtab flag and the current
 * tab's one-based location among the first-screen tabs. run wraps the work in TraceLogger begin
 * and end calls, and only errors that ExceptionFilter accepts as ignorable pass silently.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.a0;

import org.json.JSONObject;

public final class TabShowReporter implements Runnable {
    public final ArrayList<String> tabNames;
    public final String currentTabName;
    public final boolean isXtab;

    public TabShowReporter(ArrayList<String> tabNames, boolean isXtab, String currentTabName) {
        this.tabNames = tabNames;
        this.currentTabName = currentTabName;
        this.isXtab = isXtab;
    }

    @Override
    public final void run() {
        TraceLogger.begin("MobShowTopTabV2@bced.reportTabShowAfterScroll$2");
        try {
            reportTabs();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                // Errors that ExceptionFilter does not accept as ignorable are rethrown unchanged.
                throw e;
            }
        }
        TraceLogger.end("MobShowTopTabV2@bced.reportTabShowAfterScroll$2");
    }

    public final void reportTabs() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tab_name", ListUtils17.joinToString(this.tabNames, ",", null, null, null, 62));
            EnterFromHelper enterFromHelper = EnterFromHelper.INSTANCE;
            String tab = this.currentTabName;
            enterFromHelper.getClass();
            // The current name goes through normalizeTabName twice before it is stored.
            String normalizedTab = EnterFromHelper.normalizeTabName(EnterFromHelper.normalizeTabName(tab));

            jsonObject.put("current_tab_name", normalizedTab);
            ArrayList<String> firstScreenTabNames = TabReportHelper2.firstScreenTabNames;

            jsonObject.put("first_screen_tab_name", ListUtils17.joinToString(firstScreenTabNames, ",", null, null, null, 62));
            jsonObject.put("first_screen_tab_cnt", firstScreenTabNames.size());

            List<String> firstScreenFullTabNames = TabReportHelper2.firstScreenFullTabNames;
            jsonObject.put("first_screen_full_tab_name", ListUtils17.joinToString(firstScreenFullTabNames, ",", null, null, null, 62));

            jsonObject.put("first_screen_full_tab_cnt", ((ArrayList<?>) firstScreenFullTabNames).size());

            boolean isXtab = this.isXtab;
            // is_xtab is sent as the string "1" or "0", not as a boolean.
            String xtabStr = isXtab ? "1" : "0";
            jsonObject.put("is_xtab", xtabStr);

            String currentTabName = this.currentTabName;
            // The position is searched with a single normalization, unlike current_tab_name above.
            int index = firstScreenTabNames.indexOf(EnterFromHelper.normalizeTabName(currentTabName));

            int tabIndex;
            // Example: with first-screen names [a, b, c] and a normalized current name of b, index
            // is 1 and the location is "top_2tab". A missing name gives "top_1tab" when
            // a0.LJJIIJZLJL returns true for it with "_xtab", and "top_0tab" otherwise.
            if (index == -1) {
                index = a0.LJJIIJZLJL(currentTabName, "_xtab", false) ? 0 : index;
            }
            tabIndex = index + 1;
            String location = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("top_").append(tabIndex).append("tab"));

            jsonObject.put("current_location", location);

            EventTracker43.trackText2ImageJson("show_homepage_tab_ntab", jsonObject);
        } catch (Throwable e) {
            // Any failure, checked or not, reaches run unwrapped, where ExceptionFilter decides
            // whether it is rethrown.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
