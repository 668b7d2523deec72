/*
 * Lifecycle-aware event receiver that creates a header item and is told when it shows and hides.
 */
package app.ui;

import android.content.Context;

public interface SelectorItem3 extends LifecycleListener5, EventDispatcher {
    void onHide();

    HeaderItem3 createHeaderItem(Context context);

    void onShow();
}
