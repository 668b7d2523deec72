/*
 * Click handler that opens the member list from the settings fragment. It stores the fragment and
 * member count at creation and, on click, replaces the fragment's container with a new
 * SubSpaceMemberListFragment that receives both the count and the fragment's hasBackButton flag,
 * using custom animations and a back-stack entry so back returns to the settings screen.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.common.fragment.SubSpaceBaseFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.spacemember.view.fragment.SubSpaceMemberListFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SettingsMemberClickListener implements View.OnClickListener {
    public final SubSpaceSettingFragment fragment;
    public final long membersCount;

    public SettingsMemberClickListener(SubSpaceSettingFragment fragment, long j) {
        this.fragment = fragment;
        this.membersCount = j;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager supportFragmentManager;
        FragmentActivity hostActivity = this.fragment.getActivity();
        // An unattached fragment has no activity and so no fragment manager; the click is then
        // ignored.
        if (hostActivity != null && (supportFragmentManager = hostActivity.getSupportFragmentManager()) != null) {
            SubSpaceBaseFragment fragment = this.fragment;
            long membersCount = this.membersCount;
            MemberListCompanion companion = SubSpaceMemberListFragment.Companion;
            // The list is placed in the container the settings fragment itself uses, so replace
            // swaps settings out instead of adding beside it.
            int id = fragment.containerId;
            boolean z = fragment.hasBackButton;
            companion.getClass();
            SubSpaceMemberListFragment fragmentLegacy = new SubSpaceMemberListFragment();
            fragmentLegacy.membersCount = membersCount;
            // Copying hasBackButton gives the list screen the same back-button setting as the
            // screen that opened it, along with the count captured when this listener was built.
            fragmentLegacy.hasBackButton = z;
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.setCustomAnimations(R.anim.hh, R.anim.he);
            beginTransaction.replace(id, fragmentLegacy, "SubOnlySpaceMemberListFragment");
            // One string tags both the fragment and the back-stack entry; popping that entry
            // undoes the replace and shows settings again.
            beginTransaction.addToBackStack("SubOnlySpaceMemberListFragment");
            beginTransaction.commit();
        }
    }
}
