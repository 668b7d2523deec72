/*
 * Static helper that opens a SubSpaceFeedFragment: it writes display flags into the caller's
 * bundle, sets the title, container id, arguments and fragment manager on a new fragment, then
 * adds it to the container and pushes it on the back stack.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.fragment.SubSpaceFeedFragment;

public final class SubSpaceFeedNavigator {
    public static void showSubSpaceFeed(FragmentManager fragmentManager, int containerId, String spaceTitle, Bundle bundle, boolean previewMode, boolean isFullScreen, boolean disableSwipeRefresh) {
        // The caller's bundle is changed in place, and the four hide flags are always true.
        bundle.putBoolean("hide_header", true);
        bundle.putBoolean("disable_swipe_refresh", disableSwipeRefresh);
        bundle.putBoolean("hide_indicator", true);
        bundle.putBoolean("hide_title", true);
        
        bundle.putBoolean("hide_bottom_post", true);
        
        bundle.putBoolean("preview_mode", previewMode);
        bundle.putBoolean("is_full_screen", isFullScreen);

        SubSpaceFeedFragment feedFragment = new SubSpaceFeedFragment();
        feedFragment.spaceTitle = spaceTitle;
        feedFragment.containerId = containerId;
        feedFragment.setArguments(bundle);
        feedFragment.fragmentManager = fragmentManager;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, feedFragment, "SubOnlySpaceFeedFragment");
        transaction.addToBackStack("SubOnlySpaceFeedFragment");
        // commit() only schedules the change, so the fragment is not yet added when this returns.
        transaction.commit();
    }
}
