/*
 * On click, builds and shows a confirmation dialog for the space-feed guest setting fragment, with
 * title, message and button labels from string resources. The negative button only dismisses
 * through the shared SpaceFeedGuestDismissAction, while the positive button runs a SpaceQuitAction
 * bound to this listener's fragment. The dialog is built cancelable, including by a touch outside
 * it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpaceFeedGuestSettingClickListener implements View.OnClickListener {

    public final SpaceFeedGuestSettingDialogFragment fragment;

    public SpaceFeedGuestSettingClickListener(SpaceFeedGuestSettingDialogFragment spaceFeedGuestSettingDialogFragment) {
        this.fragment = spaceFeedGuestSettingDialogFragment;
    }

    @Override
    public void onClick(View view) {
        SpaceFeedGuestSettingDialogFragment dialogFragment = this.fragment;
        // Context is read from the fragment at click time, so the dialog attaches to the
        // fragment's current host.
        Context context = dialogFragment.getContext();
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = DisplayUtils.getStringResource(R.string.psl);
        builder.setMessage(DisplayUtils.getStringResource(R.string.psk));
        builder.setNegativeButton(DisplayUtils.getStringResource(R.string.psg),
                SpaceFeedGuestDismissAction.INSTANCE);
        builder.setPositiveButton(DisplayUtils.getStringResource(R.string.psj),
                new SpaceQuitAction(fragment));
        builder.cancelable = true;
        builder.canceledOnTouchOutside = true;
        LiveDialog dialog = builder.build();
        ViewUtils.showDialog(dialog);
    }
}
