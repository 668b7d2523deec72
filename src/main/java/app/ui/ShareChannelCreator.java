/*
 * Resolves a share channel key into a PanelItem through ShareChannelRegistry. Bits of
 * gateEventFlag can replace the activity and context arguments before the lookup.
 */
package app.ui;

import android.app.Activity;

public final class ShareChannelCreator {
    public static PanelItem createChannel(
            String key, Activity activity, ChannelContext channelContext, int gateEventFlag) {
        Activity mergedActivity = activity;
        // Bit 2 discards the passed activity and uses the config's current activity instead, or
        // null when there is no config.
        if ((gateEventFlag & 2) != 0) {
            ShareHost2 shareConfig = ShareGlobals.shareConfig;
            if (shareConfig != null) {
                mergedActivity = shareConfig.getCurrentActivity();
            } else {
                mergedActivity = null;
            }
        }
        ChannelContext mergedChannelContext = channelContext;
        // Bit 4 drops the passed context, which forces a context to be built below from the
        // activity.
        if ((gateEventFlag & 4) != 0) {
            mergedChannelContext = null;
        }
        PanelItem channel = null;
        // A null key skips resolution and the method returns null.
        if (key != null) {
            ShareChannelRegistry registry = ShareChannelRegistry.INSTANCE;
            ChannelContext channelContext1 = mergedChannelContext;
            // The fallback context pairs a CurrentActivityProvider with a ShareDialogFactory, both
            // built from the same activity. For example, flag 4 with a non-null context still
            // reaches this branch.
            if (channelContext1 == null) {
                CurrentActivityProvider shareContext = new CurrentActivityProvider(mergedActivity);
                ShareDialogFactory shareDialogFactory = new ShareDialogFactory(mergedActivity);
                channelContext1 = new ChannelContext(shareContext, shareDialogFactory);
            }
            channel = registry.resolveChannel(key, channelContext1);
        }

        return channel;
    }

}
