/*
 * Component contract for a tab strip: selection and count by index, setters for labels, position,
 * visibility, clickability, highlighting and animation, and ModeEvent listeners. It also exposes
 * LiveDataSourceAdapter streams for badges and titles and a MutableEvent of EffectItem6 tab state.
 */
package app.ui;

public interface TabSwitchController extends ComponentMarker {
    MutableEvent<EffectItem6> getTabState();

    void addTabListener(ModeEvent kVideoMode);

    void selectTab(int index);

    void setTabAnimated(boolean isAnimated);

    void setTabClickable(boolean clickable);

    void setTabCount(int count);

    void setTabHighlighted(boolean highlighted);

    void setTabLabel(String label, boolean isBlur);

    void setTabListener(ModeEvent kVideoMode);

    void setTabPosition(boolean isAdjust, int index, boolean isValue);

    void setTabSwitchEnabled(boolean enabled);

    void setTabVisible(boolean visible);

    int getTabCount();

    int getCurrentTabIndex();

    boolean isTabEnabled(String name);

    boolean isTabSwitching();

    LiveDataSourceAdapter<Integer> getTabBadge();

    LiveDataSourceAdapter<String> getTabTitles();

    String getTabName();

    void setTabBadgeVisible(boolean z);
}
