/*
 * Finds the ability scope for a lifecycle owner; activity owners are bound first, and owners that
 * are neither HostActivity nor Fragment get null.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class ScopeResolver {

    public static SearchTreeEntry resolve(LifecycleOwner owner, SourceType7 sourceType) {
        if (owner instanceof HostActivity) {
            AbilityHostBinder.bind(owner);
            return AbilityScope.forActivity((HostActivity) owner, null);
        } else if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            // A fragment with no context yields null before sourceType is read.
            if (fragment.getContext() == null) return null;

            switch (sourceType) {
                case ACTIVITY:
                    HostActivity activity = fragment.getActivity();
                    if (activity != null) return AbilityScope.forActivity(activity, null);
                    // No host activity falls through to the final null, not to the fragment scope.
                    break;

                default:
                    return AbilityScope.forFragment(fragment, null);
            }
        }
        return null;
    }
}
