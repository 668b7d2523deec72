/*
 * Shows a new SubscriptionCommunityFragment, tagged SubscriptionCommunityFragment, using the
 * fragment manager stored in the data channel. The entrance source and the service-plus flag are
 * set on the fragment before it is shown.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.settingpage.SubscriptionCommunityFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class SubscriptionCommunityDialogs {
    public static void showCommunityFragment(DataChannel dataChannel, String fromSource, boolean servicePlus) {
        FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
        // Nothing is shown when the channel holds no fragment manager.
        if (fragmentManager != null) {
            SubscriptionCommunityFragment fragment = new SubscriptionCommunityFragment();
            fragment.showEntrance = fromSource;
            fragment.isServicePlus = servicePlus;
            fragment.show(fragmentManager, "SubscriptionCommunityFragment");
        }
    }
}
