/*
 * Declares the global share panel helper; DialogLayoutProvider uses isSkeletonEnabled and
 * createView to build dialog content.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface SharePanelHost {
    boolean isSkeletonEnabled();
    boolean supports(ProductListState2 config);
    View createView(Context ctx, int layoutRes, ViewGroup parent);
    boolean isDismissible();
    boolean isReady();
    boolean isAttached();
    boolean isExpanded();
    void bindActivity(HostActivity activity);
}
