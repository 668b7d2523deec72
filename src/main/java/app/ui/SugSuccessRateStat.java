/*
 * Event whose tab_name parameter is the name SearchTabNames gives for the tab index passed in.
 */
package app.ui;

/**
 * 定义事件：SUG 进入搜索成功率
 */
public final class SugSuccessRateStat extends BaseEventObject<SugSuccessRateStat> {
    public SugSuccessRateStat() {
        super("ttk_sug_success_rate");
    }

    public final void setTabName(int tabIndex) {
        appendParam("tab_name", SearchTabNames.nameOf(tabIndex));
    }
}
