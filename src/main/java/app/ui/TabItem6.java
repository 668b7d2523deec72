/*
 * Contract for one tab entry: view creation, key, title and params, icon and indicator themes,
 * selection state, binding with listeners, refresh and teardown.
 */
package app.ui;

import android.view.View;

import java.util.Map;

public interface TabItem6 {
    View createView(ExploreViewFactory exploreViewFactory);

    String getKey();

    Map<String, String> getParams();

    String getTitle();

    TabTheme getIcon();

    TabTheme getIndicator();

    boolean isSelected();

    int type();

    void bind(_18rC activity, TabStateUpdater tabStateUpdater, TabItemBindAction tabItemBindAction);

    void onDestroy();

    void putParam(String str, String str2);

    void refresh();

    void setKey(String str);

    void setListeners(TabSelectCallback tabSelectCallback, TabClickCallback tabClickCallback);

    String tag();
}
