/*
 * Finds the FragmentData for a view through its ability host and the FragmentDataSource bound
 * under source_default_key. Any missing step returns null.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class SourceFragmentDataUtils {
    public static FragmentData getFragmentData(View view) {
        if (view == null) {
            return null;
        }
        Fragment fragment = ViewTagHelper.findFragment(view);
        // A view with no fragment still continues; only a fragment without a context stops the
        // lookup.
        if (fragment != null && fragment.getContext() == null) {
            return null;
        }
        AbilityHost host = AbilityScope.findHost(view, null);
        if (host == null) {
            return null;
        }
        SourceBinding binding = SourceRegistry.getBinding(host, "source_default_key", FragmentDataSource.class, null);
        // A binding without a source gives null here, handled by the check below.
        FragmentDataSource fragmentDataSource = binding == null ? null : (FragmentDataSource) binding.getSource();
        if (fragmentDataSource == null) {
            return null;
        }
        return fragmentDataSource.getFragmentData();
    }
}
