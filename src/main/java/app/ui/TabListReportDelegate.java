/*
 * Reports clicks and shows from one tab's search result list, tagging each event with position
 * result and the tab name held in the assem's fragmentInfo. Clicks also count toward the RESULT
 * counter. Shows are deduplicated by uniqueId in the assem's tabNames set, which TabListResetTask
 * empties when a refresh starts.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.search.assem.InboxSearchTabListAssem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TabListReportDelegate extends InboxSearchReportDelegate {
    public final InboxSearchTabListAssem tabListAssem;

    public TabListReportDelegate(InboxSearchTabListAssem inboxSearchTabListAssem) {
        this.tabListAssem = inboxSearchTabListAssem;
    }

    @Override
    public final void reportClick(String event, Map map) {
        HashMap params = new LinkedHashMap(map);
        params.put("position", "result");
        // tab_name comes from the current fragmentInfo value, overriding any tab_name in the
        // caller's map; a null value there throws NullPointerException.
        params.put("tab_name", ((FragmentInfo) this.tabListAssem.fragmentInfo.getValue()).tabName);
        if (event != null) {
            params.put("action", event);
        }
        DmSearchPerformanceReporter.INSTANCE.getClass();
        DmSearchPerformanceReporter.reportSearchClick(params);
        DmSearchPerformanceReporter.increaseCounter(InboxSearchPosition.RESULT);
    }

    @Override
    public final void reportShow(String tabName, String uniqueId, Map<String, String> map) {
        // Dedup keys on uniqueId alone, across every tab name, until the set is cleared on
        // refresh.
        if (this.tabListAssem.tabNames.contains(uniqueId)) {
            return;
        }
        this.tabListAssem.tabNames.add(uniqueId);
        HashMap params = new LinkedHashMap(map);
        params.put("position", "result");
        params.put("tab_name", ((FragmentInfo) this.tabListAssem.fragmentInfo.getValue()).tabName);
        DmSearchPerformanceReporter.INSTANCE.getClass();
        DmSearchPerformanceReporter.reportSearchShow(params);
    }
}
