/*
 * Dismisses the fragment transaction that a channel listener exposes, and does nothing when that
 * transaction is null. The listener itself must not be null.
 */
package app.ui;

public final class SheetDismisser {

    public static void dismissDialog(ChannelListener4 channelListener) {
        final FragmentTransaction2 fragmentTransaction =
                channelListener.getFragmentTransaction();
        if (fragmentTransaction != null) {
            fragmentTransaction.dismiss();
        }
    }
}
