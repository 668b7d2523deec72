/*
 * Runnable that builds and shows the play-together invite share dialog from a captured room,
 * method, common params, result model and completion block. run wraps showShareDialog in trace
 * markers and rethrows any throwable that ExceptionFilter does not report as handled.
 * showShareDialog returns early when the room, bridge context, activity or HostActivity is
 * missing. Otherwise it builds game-share params with the play_together_invite share type and
 * opens LiveShareDialog: directly in portrait, otherwise as a DialogFragment. A
 * ShareDialogListener completes the block once the share succeeds or fails.
 */
package app.ui;

import android.app.Activity;
import android.view.ContextThemeWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.share.IShareService;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.share.LiveShareDialog;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.Map;

public final class ShareGamePlayTogetherTask implements Runnable{
   public final Room room;
   public final ShareGamePlayTogetherMethod method;
   public final Map<String, String> params;
   public final ShareGameLiveResult result;
   public final CompletionBlock<ShareGameLiveResult> block;

   public ShareGamePlayTogetherTask(Room room, ShareGamePlayTogetherMethod method, Map<String, String> params, ShareGameLiveResult result,
                                    CompletionBlock<ShareGameLiveResult> block) {
      this.room = room;
      this.method = method;
      this.params = params;
      this.result = result;
      this.block = block;
   }

   @Override
   public final void run() {
      // The same label is passed to end below, so changing one means changing both.
      TraceLogger.begin("ShareGamePlayTogetherMethod@a152.handle$1");
      try {
         showShareDialog();
      } catch (Throwable e) {
         // Handled throwables are swallowed and the end marker is still recorded; unhandled ones
         // propagate out of run.
         if (!ExceptionFilter.isHandled(e)) {
            throw e;
         }
      }

      TraceLogger.end("ShareGamePlayTogetherMethod@a152.handle$1");
   }

   /**
    * On any early return the dialog is not shown, no listener is created, and so the block is not
    * completed.
    */
   public final void showShareDialog() {
      if (this.room != null) {
         if (this.method.IBridgeSdkContext == null) {
            return;
         }
         ContextThemeWrapper context = this.method.IBridgeSdkContext.getActivity();
         if (context == null) {
            return;
         }

         // receiver is typed as the base method class, and it is used only for its
         // IBridgeSdkContext field.
         BaseBridgeMethod6 receiver = this.method;
         Room room = this.room;
         Map<String, String> params = this.params;
         ShareGameLiveResult result = this.result;
         CompletionBlock<ShareGameLiveResult> block = this.block;

         // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; any other value takes the
         // DialogFragment path below.
         boolean isPortrait = context.getResources().getConfiguration().orientation == 1;
         // 获取当前的 Activity
         Activity activity = receiver.IBridgeSdkContext != null ? receiver.IBridgeSdkContext.getActivity() : null;
         HostActivity fragmentActivity = activity instanceof HostActivity ? (HostActivity)activity : null;
         if (fragmentActivity == null) {
            Logger26.error("ShareGamePlayTogetherMethod", "fragmentActivity is null");
            return;
         }

         // Unlike shareGameLive, there is no SafConfig branch: either flag plus a SafActivity
         // context is enough, and getEnableSAF is not checked.
         boolean isSafCard = (HostSingleActivityFlag.enabled || DeviceFlag.isEnabled()) && (context instanceof SafActivity);


         // The fragment manager from the bridge context is preferred; the host activity's support
         // manager is used when that lookup returns null.
         FragmentManager fragmentManager = ActivityUtils4.getFragmentManager(receiver.IBridgeSdkContext != null ? receiver.IBridgeSdkContext.getContext() : null, false);
         if (fragmentManager == null) {
            fragmentManager = fragmentActivity.getSupportFragmentManager();
         }

         IUserManageService mService = ServiceLocator26.getService(IUserManageService.class);

         ShareParams2 shareParamsBuilder = new ShareParams2(room);

         shareParamsBuilder.extraParams = params;
         shareParamsBuilder.userManageInfo = mService.aH0();
         shareParamsBuilder.sceneType = 1;
         // Here the share type is set and no title or content; the shareGameLive path sets title
         // and content instead.
         shareParamsBuilder.shareType = "play_together_invite";

         shareParamsBuilder.isPortrait = isPortrait;
         shareParamsBuilder.isGameShare = true;
         shareParamsBuilder.useSafDialog = isSafCard;

         ShareParam shareParams = new ShareParam(shareParamsBuilder);
         // This log shows the built ShareParam; the listener logs the same object again on
         // success.
         Logger26.info("ShareGamePlayTogetherMethod",
               StringBuilderPool.release(StringBuilderPool.obtain().append("shareParams: ").append(shareParams)));

         IShareService centraService = ServiceLocator26.getService(IShareService.class);
         centraService.kg();

         // The listener receives the host activity, the result and the block, and it completes
         // that block.
         ShareDialogListener dialogListener = new ShareDialogListener(shareParams, fragmentActivity, result, block);

         if (isPortrait) {
            LiveShareDialog.xP(fragmentActivity, shareParams, dialogListener);
         } else {
            DialogFragment shareInstance = LiveShareDialog.wP(shareParams, dialogListener);

            // Without a manager, the landscape dialog is not shown.
            if (fragmentManager != null) {
               shareInstance.show(fragmentManager, "LiveShareDialog");
            }
         }
      }
   }
}
