/*
 * Handles an icon toast bridge call. It finds the owner activity, chooses what to attach the toast
 * to, sets icon, duration and text from IconToastParams, shows the toast and answers with a
 * ToastResult. The attach target is chosen in this order: the first registered dialog when
 * shouldUseLynxDialogContext is set, else the first DialogFragment of a HostActivity, else the
 * activity itself. Failures before the toast is shown end the call through BridgeCallbacks.fail
 * with code 0.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ShowToastMethod3 extends AbstractBridgeMethod2 {


    @Override
    public final void handle(
            XBaseParamModel model,
            CompletionBlock completionBlock,
            BridgeContext2 bridgeContext) {
        IconToastParams params = (IconToastParams) model;

        // IBridgeSdkContext may be null. Without an owner activity no toast can be built, so the
        // call fails early.
        BridgeSdkContext bridgeSdkContext = IBridgeSdkContext;
        Activity activity = bridgeSdkContext == null ? null : bridgeSdkContext.getOwnerActivity();
        if (activity == null) {
            BridgeCallbacks.fail(completionBlock, 0, "no owner activity found", null, 4);
            return;
        }

        // Dialogs are copied out of DialogRegistry2 in registry order, and the first one is used
        // below.
        ArrayList<Dialog> dialogsInChain = new ArrayList<>();
        for (DialogEntry2 entry : DialogRegistry2.entries) {
            dialogsInChain.add(entry.dialog);
        }

        // Asking for the dialog context when no dialog is registered fails the call rather than
        // falling back to the activity.
        if (params.getShouldUseLynxDialogContext() && dialogsInChain.isEmpty()) {
            BridgeCallbacks.fail(completionBlock, 0, "no lynx dialog found", null, 4);
            return;
        }

        ToastBuilder7 builder;
        if (params.getShouldUseLynxDialogContext()) {
            Dialog firstDialog = ListUtils17.getFirst(dialogsInChain);
            builder = new ToastBuilder7(firstDialog);
        } else if (activity instanceof HostActivity) {
            List<Fragment> fragments = ((HostActivity) activity).getSupportFragmentManager().getFragments();
            DialogFragment dialogFragment = null;
            // Only the first DialogFragment in the manager's list is used, and the loop stops
            // there.
            for (Fragment fragment : fragments) {
                if (fragment instanceof DialogFragment) {
                    dialogFragment = (DialogFragment) fragment;
                    break;
                }

            }
            if (dialogFragment != null) {
                builder = new ToastBuilder7(dialogFragment);
            } else {
                builder = new ToastBuilder7(activity);
            }
        } else {
            builder = new ToastBuilder7(activity);
        }

        // setIcon is called only for info, success, error and warning, all with the same tint.
        // none, custom or any other value reaches default and makes no icon call.
        String iconType = params.getIconType();
        switch (iconType) {
            case "info": {
                builder.setIcon(R.raw.icon_info_circle_fill);
                builder.setIconTint(R.attr.a0r);
                break;
            }
            case "success": {
                builder.setIcon(R.raw.icon_tick_circle_fill);
                builder.setIconTint(R.attr.a0r);
                break;
            }
            case "error": {
                builder.setIcon(R.raw.icon_exclamation_mark_circle_fill);
                builder.setIconTint(R.attr.a0r);
                break;
            }
            case "warning": {
                builder.setIcon(R.raw.icon_exclamation_mark_triangle_fill);
                builder.setIconTint(R.attr.a0r);
                break;
            }
            default: {

            }
        }

        // duration is optional. A fractional value such as 2.5 becomes 2 through longValue().
        Number duration = params.getDuration();
        if (duration != null) {
            builder.setDuration(duration.longValue());
        }


        builder.setText(params.getMessage());
        builder.setCancelable(true);

        builder.show();

        // The container id, or null when there is no SDK context, is passed to ModelFactory when
        // the result is created.
        BridgeSdkContext context1 = IBridgeSdkContext;
        String containerId = context1 == null ? null : context1.getContainerID();
        ToastResult r = (ToastResult) ModelFactory.create(ToastResult.class, containerId);
        // The returned toastId is the hashCode of this call's builder object.
        r.setToastId(builder.hashCode());

        completionBlock.onSuccess(r, "");
    }
}
