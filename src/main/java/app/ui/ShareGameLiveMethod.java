/*
 * Handles shareGameLive. It reads the current room from the global data channel and the common
 * event params, then builds game-share parameters from the caller's title and content when a room
 * exists and the bridge context has a host activity. It then opens the live share dialog: directly
 * on the activity in portrait, otherwise as a DialogFragment through a fragment manager.
 * ShareGameLiveDialogListener receives the result model and the callback. When the room, context
 * or activity is missing, handle returns early and the callback is not invoked here.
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
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

public final class ShareGameLiveMethod extends ShareGameLiveMethodBase {
  @Override
  public final void handle(XBaseParamModel xBaseParamModel,
      CompletionBlock callback, BridgeContext2 type) {
    ShareGameLiveParams params = (ShareGameLiveParams)xBaseParamModel;
    // A new result model is created on each call and passed to the dialog listener to fill.
    ShareGameLiveResultModel result = (ShareGameLiveResultModel) ModelFactory.createModel(ShareGameLiveResultModel.class,null);
    Room currentRoom = (Room) DataChannelGlobal.LLILLJJLI.cd0(RoomSetting.class);
    // Only the event's common params are kept; they become the share's extra params.
    Map<String, String> attachParams = LiveEventFactory.createEvent("").getCommonParams();


    if (currentRoom != null) {
      if (IBridgeSdkContext == null) {
        return;
      }

      ContextThemeWrapper context = IBridgeSdkContext.getActivity();
      if(context == null) {
        return;
      }

      // Orientation 1 is Configuration.ORIENTATION_PORTRAIT; any other value, landscape or
      // undefined, takes the DialogFragment path below.
      boolean isPortrait = context.getResources().getConfiguration().orientation == 1;

      // The activity must be a HostActivity, because the portrait dialog is opened on it and its
      // support fragment manager is the fallback.
      Activity activity = IBridgeSdkContext != null ? IBridgeSdkContext.getActivity() : null;
      HostActivity fragmentActivity = activity instanceof HostActivity ? (HostActivity)activity : null;
      if (fragmentActivity == null) {
        Logger26.error("ShareGameLiveMethod", "fragmentActivity is null");
        return;
      }

      // Either flag must be on. Then, if SafConfig is enabled, a SafActivity context is enough;
      // otherwise that activity must also return true from getEnableSAF. Example: flags on,
      // SafConfig off, and a SafActivity with SAF disabled gives false.
      boolean isSafCard = (HostSingleActivityFlag.enabled || DeviceFlag.isEnabled()) &&
          (SafConfig.isEnabled() ? context instanceof SafActivity : context instanceof SafActivity && ((SafActivity)context).getEnableSAF());

      IUserManageService mService = ServiceLocator26.getService(IUserManageService.class);

      ShareParams2 shareParamsBuilder = new ShareParams2(currentRoom);

      shareParamsBuilder.extraParams = attachParams;
      shareParamsBuilder.userManageInfo = mService.aH0();
      shareParamsBuilder.sceneType = 1;

      shareParamsBuilder.title = params.getTitle();
      shareParamsBuilder.content = params.getContent();

      shareParamsBuilder.isPortrait = isPortrait;
      shareParamsBuilder.isGameShare = true;
      shareParamsBuilder.useSafDialog = isSafCard;

      ShareParam shareParams = new ShareParam(shareParamsBuilder);

      // The listener gets this method, the room, the result model and the callback.
      ShareGameLiveDialogListener dialogListener = new ShareGameLiveDialogListener(this,
          currentRoom, result, callback);

      IShareService centraService = ServiceLocator26.getService(IShareService.class);
      centraService.kg();

      // The fragment manager found from the bridge context is preferred; the host activity's
      // support manager is used when that lookup returns null.
      FragmentManager fragmentManager = ActivityUtils4.getFragmentManager(IBridgeSdkContext != null ? IBridgeSdkContext.getContext() : null, false);
      if (fragmentManager == null) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
      }

      // The portrait branch does not use the fragment manager.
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
