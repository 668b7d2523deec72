/*
 * Shows the sub-only live setting dialog through the FragmentManager held in the DataChannel. It
 * first notifies every registered listener with TRUE. Without a fragment manager, nothing at all
 * happens.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.chatroom.api.LiveSubOnlyConfig;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.setting.SubOnlyLiveSettingDialogNew;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubOnlyDialogLauncher {

    public static void show(DataChannel dataChannel, String showEntrance, LiveSubOnlyConfig subOnlyConfig, String openSource, boolean shouldShowManagement, boolean isSuperFan) {
        FragmentManager fragmentManager = (FragmentManager) dataChannel.cd0(DialogHostFragment.class);
        if (fragmentManager != null) {
            // Listeners are notified before the dialog is created. The list is static, so it is
            // shared by every launch.
            for (Function1<Boolean, Unit> listener : SubOnlyLiveSettingDialogNew.listeners) {
                listener.invoke(Boolean.TRUE);
            }
            SubOnlyLiveSettingDialogNew dialog = new SubOnlyLiveSettingDialogNew();
            // All fields are set before show, so the dialog has its configuration when the
            // fragment manager adds it.
            dialog.showEntrance = showEntrance;
            dialog.subOnlyConfig = subOnlyConfig;
            dialog.openSource = openSource;
            dialog.shouldShowManagement = shouldShowManagement;
            dialog.isSuperFan = isSuperFan;
            // The tag lets the fragment manager find this dialog later by name.
            dialog.show(fragmentManager, "SubOnlyLiveSettingDialogNew");
        }
    }
}
