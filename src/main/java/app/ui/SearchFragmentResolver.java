/*
 * Resolves the fragment that owns a view by trying three sources in order: the fragment referenced
 * by a holder context, the scene host of the SAF context holder, and finally the fragment found
 * from the view, climbed to the nearest SceneHost5 or PageAware ancestor. The last source is used
 * only when the host activity is SAF-capable or the SAF switch is on.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;

import java.lang.ref.Reference;

public final class SearchFragmentResolver {
    public static final Fragment findFragmentForView(View view) {
        Fragment fragment;

        // Strategy 1: fragment referenced by the context
        Context context = view.getContext();
        if (context != null) {
            FragmentHolderContext holder = SearchFragmentLookup.findFragmentHolder(context);
            if (holder != null) {
                Reference<Fragment> ref = holder.fragmentReference;
                // A cleared reference falls through to the next strategy rather than returning
                // null.
                if (ref != null && (fragment = ref.get()) != null) {
                    return fragment;
                }
            }
        }

        // Strategy 2: scene host of the SAF context holder
        DynamicCardHost cardHost = SAFExtensionKt.findSafContextHolder(view.getContext());
        if (cardHost != null) {
            SceneHost5 sceneHost = cardHost.getSceneHost();
            if (sceneHost != null) {
                // The scene host is cast to Fragment, so it must be a fragment instance here.
                return (Fragment) sceneHost;
            }
        }

        // Strategy 3: Activity-aware SAF check + fragment lookup from the view
        Activity hostActivity = TuxDialogHelper.findActivity(view.getContext());
        boolean isSafCapable = false;
        if (hostActivity != null) {
            Context viewContext = view.getContext();
            Activity resolvedActivity = viewContext != null ? TuxDialogHelper.findActivity(viewContext) : null;
            // With SafConfig on, any SafActivity counts; otherwise the activity must also report
            // SAF enabled.
            if (SafConfig.isEnabled() ? resolvedActivity instanceof SafActivity
                    : resolvedActivity instanceof SafActivity && ((SafActivity) resolvedActivity).getEnableSAF()) {
                isSafCapable = true;
            }
        }
        boolean safEnabled = SafEnabledSwitch.isEnabled();
        if (!isSafCapable && !safEnabled) {
            return null;
        }
        Fragment found = ViewTagHelper.findFragment(view);
        return found != null ? resolveSafFragment(found) : null;
    }

    public static final Fragment resolveSafFragment(Fragment fragment) {
        Context context = fragment.getContext();
        Activity activity = context != null ? TuxDialogHelper.findActivity(context) : null;
        // The negation and XOR with true cancel out, so safEnabled holds exactly when the activity
        // qualifies under the same rule as findFragmentForView.
        boolean safEnabled = !(SafConfig.isEnabled() ? activity instanceof SafActivity : activity instanceof SafActivity && ((SafActivity) activity).getEnableSAF()) ^ true;
        boolean useSaf = SafEnabledSwitch.isEnabled();
        if (!safEnabled && !useSaf) {
            return null;
        }
        Fragment current = fragment;
        // Starts at the given fragment, so it returns itself if it is a scene host or PageAware;
        // running out of parents gives null.
        while (!(current instanceof SceneHost5) && !(current instanceof PageAware)) {
            current = current.getParentFragment();
            if (current == null) {
                return null;
            }
        }
        return current;
    }
}
