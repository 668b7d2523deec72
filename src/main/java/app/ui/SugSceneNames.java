/*
 * Maps a tab index to a scene name by comparing it with the current indexes of the shop, store,
 * live and order tabs, in that order.
 */
package app.ui;

/**
 * 按 tab 下标返回搜索场景名。
 */
public final class SugSceneNames {
    public static final String getSceneName(int tabId) {
        // Negative ids exit early, so the -1 that indexOf returns for an absent tab can never
        // match a valid id.
        if (tabId < 0) {
            return "";
        }
        if (tabId == SearchTabs.getShopIndex()) {
            return "shop";
        }
        // A tab missing from the tab list gives -1 here and is skipped, because tabId is already
        // known to be non-negative.
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.STORE)) {
            return "store";
        }
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.ECOM_LIVE)) {
            return "ecom_live";
        }
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.ORDER)) {
            return "order";
        }
        return "";
    }

    /**
     * Same checks as getSceneName, but it has no order tab and returns null instead of an empty
     * string when nothing matches.
     */
    public static final String getSceneNameOrNull(int tabId) {
        if (tabId < 0) {
            return null;
        }
        if (tabId == SearchTabs.getShopIndex()) {
            return "shop";
        }
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.STORE)) {
            return "store";
        }
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.ECOM_LIVE)) {
            return "ecom_live";
        }
        return null;
    }

    public static final String getSceneNameLite(int tabId) {
        if (tabId < 0) {
            return null;
        }
        if (tabId == SearchTabs.getShopIndex()) {
            return "shop";
        }
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.STORE)) {
            return "store";
        }
        if (tabId == SearchTabs.tabs.indexOf(SearchTab.ECOM_LIVE)) {
            return "ecom_live";
        }
        return null;
    }
}
