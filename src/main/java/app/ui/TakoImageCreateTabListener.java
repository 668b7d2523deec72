/*
 * Handles selection changes on the tab strip of a multi-tab image creation screen. On a user chip
 * selection it resets the assem's selectedTabIndex to -1 and jumps the pager to the tab without
 * animation. It then reports a click_tab event built from the tab's response data and the
 * parameters stored on TakoImageRouter. On every state change, selected or not, it then scrolls
 * the tab list to center the tab at the position, if that tab's view is laid out.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabData;
import com.ss.android.ugc.aweme.tako.ccl.net.TemplateTabsResponse;
import com.ss.android.ugc.aweme.tako.otherpage.image.create.TakoImageCreateMultiTabAssem;

import kotlin.Pair;

public final class TakoImageCreateTabListener implements SelectionListener {
    public final TakoImageCreateMultiTabAssem assem;

    public TakoImageCreateTabListener(TakoImageCreateMultiTabAssem assem) {
        this.assem = assem;
    }

    @Override
    public void onStateChanged(int position, boolean selected, SelectSource source) {
        // Only user-driven selections move the pager and send the report. Other sources and
        // deselections go straight to the centering step.
        if (selected && source instanceof ChipUserSelectEvent) {
            assem.selectedTabIndex = -1;
            TabViewPager viewPager = assem.viewPager;
            if (viewPager != null) {
                // Passing false makes the jump immediate instead of smooth.
                viewPager.setCurrentItem(position, false);
            }
            
            // 埋点：tab 切换
            TemplateTabsResponse tabsResponse = assem.tabsResponse;
            // tabId stays empty when the response, its tab list, the entry at position, or that
            // entry's tabId is missing.
            String tabId = "";
            if (tabsResponse != null && tabsResponse.tabs != null) {
                TemplateTabData tabData = ListUtils10.getOrNull(position, tabsResponse.tabs);
                if (tabData != null && tabData.tabId != null) {
                    tabId = tabData.tabId;
                }
            }
            TemplateTabsResponse tabsResponseData = assem.tabsResponse;
            String tabName = null;
            String tabNameRaw = null;
            if (tabsResponseData != null && tabsResponseData.tabs != null) {
                TemplateTabData tabData = ListUtils10.getOrNull(position, tabsResponseData.tabs);
                if (tabData != null) {
                    // tabEnName is preferred, and tabNameRaw is used only when it is null. For
                    // example, a tab with tabEnName null and tabName "X" reports template_tab "X".
                    // The tab may also be reported as null when both are missing.
                    tabName = tabData.tabEnName;
                }
            }
            if (tabsResponseData != null && tabsResponseData.tabs != null) {
                TemplateTabData tabData = ListUtils10.getOrNull(position, tabsResponseData.tabs);
                if (tabData != null) {
                    tabNameRaw = tabData.tabName;
                }
            }

            // The route parameters and report entry are static state on TakoImageRouter, so the
            // report reflects whatever route was last stored there.
            String enterFrom = TakoImageRouter.routeParams.get("enter_from");
            String enterMethod = TakoImageRouter.routeParams.get("enter_method");
            String processId = TakoImageRouter.routeParams.get("process_id");
            ReportEntry entry = TakoImageRouter.reportEntry;
            // The entry code is formatted from an Integer. Both entryCode and entryName are null
            // when no report entry is set.
            String entryCode = entry != null ? ReportValueFormatter.format(Integer.valueOf(entry.code)) : null;
            ReportEntry entryForName = TakoImageRouter.reportEntry;
            String entryName = entryForName != null ? entryForName.name : null;
            Object pushId = TakoImageRouter.routeParams.get("push_id");
            
            // Missing enter_from, enter_method and process_id are sent as empty strings, and the
            // extra map falls back to an empty push_id. The position is sent unchanged as the tab
            // index.
            EventReporter10.reportSubPageResponse(
                    EventReporter10.INSTANCE,
                    enterFrom == null ? "" : enterFrom,
                    enterMethod == null ? "" : enterMethod,
                    processId == null ? "" : processId,
                    "create_image_template",
                    "click_tab",
                    null,
                    position,
                    entryCode,
                    entryName,
                    null,
                    MapUtils5.mutableMapOf(
                            new Pair<>("tab_id", tabId),
                            new Pair<>("template_tab", tabName == null ? tabNameRaw : tabName),
                            new Pair<>("push_id", pushId != null ? pushId : "")
                    ),
                    2592);
        }
        
        // This runs for every state change. Centering happens only when the reporter, its
        // RecyclerView, a view holder at position, that holder's itemView, the adapter and at
        // least one item are all present. A holder is missing when that item is not laid out.
        SelectionReporter reporter = assem.tabSelectionReporter;
        if (reporter != null) {
            RecyclerView recyclerView = reporter.getRecyclerView();
            if (recyclerView != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    if (itemView != null) {
                        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int itemCount = adapter.getItemCount();
                            if (itemCount > 0) {
                                SelectionReporter reporterCheck = assem.tabSelectionReporter;
                                if (reporterCheck != null) {
                                    View view = reporterCheck.getRecyclerView();
                                    if (view != null) {
                                        // The offset is the item's center minus the list's center.
                                        // For example, an item at left 300 with width 100 in a
                                        // 400-wide list gives 350 - 200 = 150, a scroll of 150
                                        // pixels along the x axis.
                                        int deltaX = (itemView.getLeft() + (itemView.getWidth() / 2)) - (view.getWidth() / 2);
                                        recyclerView.smoothScrollBy(deltaX, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
