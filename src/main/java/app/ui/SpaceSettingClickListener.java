/*
 * Debounced click handler on the feed title that opens the space settings page and then reports a
 * "setting" event. It needs the host activity's support fragment manager and the view model's post
 * info; if the view, activity, manager or post info is missing, the click does nothing. The new
 * SubSpaceSettingFragment takes its title and container id from the post info and its back-button
 * flag from the view model, and is added with custom animations and a back-stack entry.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.ss.android.ugc.tiktok.lite.R;

import webcast.api.sub.HomePageInfo;

public final class SpaceSettingClickListener extends DebouncedClickListener9 {
    public final SpaceFeedTitleAssem assem;

    public SpaceSettingClickListener(SpaceFeedTitleAssem assem) {
        super(300L);
        this.assem = assem;
    }

    @Override
    public final void onDebouncedClick(View v) {
        HostActivity activity;
        FragmentManager childFragmentManager;
        // The checks run left to right, so the activity is looked up only for a non-null view and
        // the fragment manager only for a found activity.
        if (v == null || (activity = FragmentUtils2.findActivity(this.assem)) == null || (childFragmentManager = activity.getSupportFragmentManager()) == null) {
            return;
        }
        final SubSpaceFeedVM vm = this.assem.getVm56();
        SpaceFeedPostInfo postInfo = vm.getPostInfo();
        // Without post info there is no title or container id, so nothing is opened or tracked.
        if (postInfo == null) {
            return;
        }
        final SubSpaceSettingFragment fragment;
        {
            fragment = new SubSpaceSettingFragment();
            fragment.title = postInfo.sectionTitle;
            final int containerId = postInfo.containerId;
            fragment.containerId = containerId;
            // hasBackButton copies the view model's isSuperFanOnly result at the time of the
            // click.
            fragment.hasBackButton = vm.isSuperFanOnly();
        }

        final SubSpaceSettingFragment subOnlySpaceSettingFragment = fragment;
        // The fragment goes into the view with id containerId; the same tag names the back-stack
        // entry so a back press pops it.
        childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.hh, R.anim.he)
                .LIZJ(fragment.containerId, subOnlySpaceSettingFragment, "SubOnlySpaceSettingFragment")
                .addToBackStack("SubOnlySpaceSettingFragment")
                .LJIIJ();
        // Tracking runs only after the transaction is set up, so a click that returns early sends
        // no event.
        SpaceFeedTracker tracker = vm.getTracker();
        HomePageInfo payload = postInfo.homePageInfo;
        tracker.reportEvent("setting", payload, vm.getSourceId());
    }
}
