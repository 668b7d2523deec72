/*
 * Inflates search layouts by one of three paths. When search preload is enabled, it uses the
 * tracked inflate, which raises SearchSafTracker's flag around the build. Otherwise it uses the
 * inflater offered by the view's lifecycle owner, if that owner provides one. Failing both, it
 * falls back to the context's layout inflater with the parent supplied but not attached.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;

public final class SearchViewInflater {
    public static final int DEFAULT_TYPE = 0;

    public static View inflateView(int i, ViewGroup viewGroup) {
        SAFHelper helper = SAFHelper.INSTANCE;
        HostActivity hostActivity = TuxDialogHelper.findActivity(viewGroup.getContext());
        helper.getClass();
        // The lifecycle owner is looked up before the preload check, even though the preload path
        // does not use it.
        LifecycleOwner lifecycleOwner = SAFHelper.getLifecycleOwner(viewGroup, hostActivity);
        SearchPreloadConfigHolder.holder.getClass();
        if (SearchPreloadConfigHolder.isEnabled()) {
            return inflate(viewGroup.getContext(), i, viewGroup, false);
        }
        if (lifecycleOwner instanceof InflaterProvider) {
            // This path passes only the layout id, with no parent or attach flag.
            return ((InflaterProvider) lifecycleOwner).getInflater().inflate(i);
        }
        return ViewUtils5.inflate(ViewUtils5.getLayoutInflater(viewGroup.getContext()), i, viewGroup, false);
    }

    public static View inflate(Context context, int i, ViewGroup viewGroup, boolean z) {
        SearchSafTracker.tracker.getClass();
        // Flag the inflation as in progress while the view is built
        SearchSafTracker.isInflating = true;
        View inflate = ViewInflater.inflate(context, i, viewGroup, z);
        // The flag is cleared once the view is returned.
        SearchSafTracker.isInflating = false;
        return inflate;
    }
}
