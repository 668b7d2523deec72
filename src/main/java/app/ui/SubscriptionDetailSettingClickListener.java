/*
 * Shows the same confirmation dialog as DetailSettingClickListener, with the same string resources
 * and button layout, but for the DetailSettingDialogFragment of the subscription package. Here the
 * negative button uses SubscriptionDetailSettingDismissAction, which only closes the dialog, and
 * the positive button runs a SubPostDeleteAction bound to this listener's fragment.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SubscriptionDetailSettingClickListener implements View.OnClickListener {
    public final DetailSettingDialogFragment fragment;

    public SubscriptionDetailSettingClickListener(DetailSettingDialogFragment detailSettingDialogFragment2) {
        this.fragment = detailSettingDialogFragment2;
    }

    @Override
    public void onClick(View view) {
        DetailSettingDialogFragment detailSettingDialogFragment = this.fragment;
        // Context is taken from the fragment when the click happens, not when the listener is
        // created.
        Context context = detailSettingDialogFragment.getContext();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.title = DisplayUtils.getStringResource(R.string.prd);
        alertDialogBuilder.setMessage(DisplayUtils.getStringResource(R.string.prc));
        alertDialogBuilder.setNegativeButton(DisplayUtils.getStringResource(R.string.pra),
                SubscriptionDetailSettingDismissAction.INSTANCE);
        alertDialogBuilder.setPositiveButton(DisplayUtils.getStringResource(R.string.prb),
                new SubPostDeleteAction(fragment));
        // Both flags are set, so back and a touch outside the dialog can cancel it without running
        // either action.
        alertDialogBuilder.cancelable = true;
        alertDialogBuilder.canceledOnTouchOutside = true;
        LiveDialog dialog = alertDialogBuilder.build();
        ViewUtils.showDialog(dialog);
    }
}
