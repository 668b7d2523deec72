/*
 * Lifecycle-aware event receiver that initializes, exposes its view and protocol config, filters
 * selector items and attaches into a FrameLayout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public interface SelectorView extends LifecycleListener5, EventDispatcher {
    void initialize();

    BaseProtocolConfig getProtocolConfig();

    View getView();

    List<SelectorItem> filterItems(List<? extends SelectorItem> list);

    void attach(FrameLayout frameLayout, String str);
}
