/*
 * Debounced click handler that opens SubSpaceSettingFragment over the host activity and then
 * reports a "setting" event. The feed view model's space state supplies the container id and the
 * URL used as the fragment title. A null view, activity, fragment manager or space state returns
 * early, and in that case nothing is added or reported.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.view.assem.SpaceFeedTitleAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SettingsClickHandler extends DebouncedClickListener9 {
    public final SpaceFeedTitleAssem assem;
    
    public SettingsClickHandler(SpaceFeedTitleAssem assem) {
        // 300 is passed to the DebouncedClickListener9 constructor.
        super(300L);
        this.assem = assem;
    }
    
    @Override
    public void onClickDebounced(View v) {
        if (v == null) {
            return;
        }
        HostActivity hostActivity = FragmentUtils2.getHostActivity(this.assem);
        if (hostActivity == null) {
            return;
        }
        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        SubSpaceFeedVM feedVM = this.assem.getViewModel();
        SpaceFeedState spaceFeedState = feedVM.getSpaceState();
        if (spaceFeedState == null) {
            return;
        }
        // containerId is both the fragment's field and the view id passed to add().
        int containerId = spaceFeedState.containerId;
        String spaceUrl = spaceFeedState.spaceUrl;
        SubSpaceBaseFragment settingFragment = new SubSpaceSettingFragment();
        settingFragment.spaceTitle = spaceUrl;
        settingFragment.containerId = containerId;
        // One tag names both the fragment and its back-stack entry, so it can be found or popped
        // by that name.
        String fragmentTag = "SubOnlySpaceSettingFragment";
        fragmentManager.beginTransaction().setCustomAnimations(R.anim.hh, R.anim.he).add(containerId, settingFragment, fragmentTag).addToBackStack(fragmentTag).commit();
        feedVM.getTracker().trackEvent(
                "setting",
                spaceFeedState.homePageInfo,
                feedVM.isSubscribed()
        );
    }
}
