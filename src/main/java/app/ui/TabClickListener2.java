/*
 * When the selected tab is tapped again, it tags the entry method and refreshes the current page.
 */
package app.ui;

public final class TabClickListener2 implements ChipReselectListener {
    public final DramaTopTabMainAssem host;

    public TabClickListener2(DramaTopTabMainAssem dramaTopTabMainAssem) {
        this.host = dramaTopTabMainAssem;
    }

    @Override // X.ChipReselectListener
    public final void onReselected() {
        // The entry method is set to "click_tab" before the refresh call is made.
        this.host.analysisProvider.getAnalysis().enterMethod = "click_tab";
        this.host.refreshCurrentPage();
    }
}
