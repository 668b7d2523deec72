/*
 * Share dialog listener for the play-together share that reports the outcome to the bridge through
 * one completion block. Only onSuccess and onError have bodies. Both fill the same
 * ShareGameLiveResult passed in at construction and then complete the block with it. Success logs
 * the share params and the activity's simple class name and records the chosen channel id as the
 * platform. Error logs the throwable and records a failure with an empty platform.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.HashMap;

public final class ShareDialogListener implements DialogListener {
   public final ShareParam shareParams;
   public final HostActivity activity;
   public final ShareGameLiveResult result;
   public final CompletionBlock<ShareGameLiveResult> block;

   /**
    * Each field is stored as given. shareParams and activity are used only for the success log,
    * while result and block are used on both outcomes.
    */
   public ShareDialogListener(ShareParam shareParams, HostActivity activity, ShareGameLiveResult result, CompletionBlock<ShareGameLiveResult> block) {
      super();
      this.shareParams = shareParams;
      this.activity = activity;
      this.result = result;
      this.block = block;
   }

   @Override
   public final void onShow(int dialogType) {
   }

   @Override
   public final void onShareProgress(HashMap shareParams) {
   }

   @Override
   public final void onShareStart(HashMap shareParams) {
   }

   @Override
   public final void onShareInit(HashMap shareParams) {
   }

   @Override
   public final void onDialogCreate(Dialog iDialog) {
   }

   @Override
   public final void onDialogDestroy(Dialog iDialog) {
   }

   @Override
   public final void onSuccess(String shareChannelId, String shareChannelUuid, Bundle bundle) {
      Logger26.info("ShareGamePlayTogetherMethod",
            StringBuilderPool.release(StringBuilderPool.obtain().append("success, shareParams: ").append(this.shareParams)
                  .append(", fragmentActivity: ").append(this.activity.getClass().getSimpleName())));
      // The result is filled before complete is called, because the block receives this same
      // instance.
      this.result.setSuccess(true);
      this.result.setPlatform(shareChannelId);
      BridgeCallbacks.complete(this.block, this.result);
   }

   @Override
   public final void onCancel() {
   }

   @Override
   public final void onError(Throwable e) {
      Logger26.printException("ShareGamePlayTogetherMethod", e);
      this.result.setSuccess(false);
      // The platform is set to an empty string rather than left unset, so the key carries a value
      // on failure too.
      this.result.setPlatform("");
      BridgeCallbacks.complete(this.block, this.result);
   }

   @Override
   public final void onDismiss() {
   }
}
