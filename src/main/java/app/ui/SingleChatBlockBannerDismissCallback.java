/*
 * Reacts to the single chat block banner's action trigger. In a quick chat room it asks the
 * pluggable IQuickChatRoomSheetFactory to show its sheet on the host activity's fragment manager.
 * Otherwise it finishes the SafFragment hosting the chat, or the host activity if ActivityUtils
 * reports it valid.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.chatroom.api.IQuickChatRoomSheetFactory;

public final class SingleChatBlockBannerDismissCallback implements ActionCallback12 {
   public final SingleChatBlockBannerHandler handler;

   public SingleChatBlockBannerDismissCallback(SingleChatBlockBannerHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onTrigger() {
      ChatNoticeParams params = this.handler.chatContext;
      HostActivity activity = params.hostActivity;
      // A missing activity, fragment manager or factory quietly ends the quick chat room path with
      // nothing shown.
      if (params.isQuickChatRoom) {
         if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
               IQuickChatRoomSheetFactory factory = PluggableExtentionKt.pluggableSpiForReal(IQuickChatRoomSheetFactory.class);
               if (factory != null) {
                  factory.showSheet(fragmentManager);
               }
            }
         }
      } else {
         Fragment fragment = params.fragment;
         if (fragment instanceof SafFragment) {
            if (fragment instanceof SafFragment) {
               SafFragment safFragment = (SafFragment)fragment;
               if (safFragment != null) {
                  safFragment.finish();
               }
            }
         } else if (ActivityUtils.isActivityValid(activity)) {
            activity.finish();
         }
      }

   }
}
