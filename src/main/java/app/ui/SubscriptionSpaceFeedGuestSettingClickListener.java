/*
 * Shows the same confirmation dialog as SpaceFeedGuestSettingClickListener, with the same string
 * resources, but for the SpaceFeedGuestSettingDialogFragment of the subscription package. The
 * negative button uses SubscriptionSpaceFeedGuestDismissAction, which only closes the dialog, and
 * the positive button runs a SpaceQuitDialogListener bound to this listener's fragment. Cancel and
 * outside-touch flags are both set, so the dialog can close without running either action.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscriptionSpaceFeedGuestSettingClickListener implements View.OnClickListener {

    public final SpaceFeedGuestSettingDialogFragment fragment;

    public SubscriptionSpaceFeedGuestSettingClickListener(SpaceFeedGuestSettingDialogFragment guestSettingDialogFragment) {
        this.fragment = guestSettingDialogFragment;
    }

    @Override
    public void onClick(View view) {
        SpaceFeedGuestSettingDialogFragment dialogFragment = this.fragment;
        // Context is read from the fragment at click time, so the dialog attaches to whatever host
        // the fragment currently has.
        Context context = dialogFragment.getContext();
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(context);
        dialogBuilder.title = DisplayUtils.getStringResource(R.string.psl);
        dialogBuilder.setMessage(DisplayUtils.getStringResource(R.string.psk));
        dialogBuilder.setNegativeButton(DisplayUtils.getStringResource(R.string.psg),
                SubscriptionSpaceFeedGuestDismissAction.INSTANCE);
        dialogBuilder.setPositiveButton(DisplayUtils.getStringResource(R.string.psj),
                new SpaceQuitDialogListener(fragment));
        dialogBuilder.cancelable = true;
        dialogBuilder.canceledOnTouchOutside = true;
        LiveDialog builder = dialogBuilder.build();
        ViewUtils.showDialog(builder);
    }
}
