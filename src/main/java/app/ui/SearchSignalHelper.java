/*
 * Records search intermediate info asynchronously by queuing an AddAwemeInfoTask on a shared
 * executor. Before queuing, it resolves a SAF fragment, but only when the owner is a HostActivity
 * and SAF is enabled.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.middlepage.core.repo.signal.SearchIntermediateAwemeInfo;

public final class SearchSignalHelper {

    public static void addAwemeInfo(SearchIntermediateAwemeInfo info, LifecycleOwner lifecycleOwner) {
        // The element stays null for other owners or when SAF is disabled, and the task then pairs
        // a null fragment with a non-null owner.
        ObjectRef ref = new ObjectRef<>();
        if ((lifecycleOwner instanceof HostActivity)) {
            if (SAFHelper.isSafEnabled()) {
                // Casting to Activity assumes every HostActivity is an Activity.
                SafFragment fragment = DetailFragmentFactory.getSafFragment(((Activity) lifecycleOwner));
                ref.element = fragment == null ? null : fragment;
            }
        }
        ExecutorHolder.getExecutor().execute(new AddAwemeInfoTask(lifecycleOwner, info, ref));
    }
}
