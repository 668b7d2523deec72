/*
 * A channel-bar click listener for the group shot card. On each click it sets the analytics entry
 * context to chat and group_shot_main_card. It then logs a contact event for the clicked panel
 * item. Last, it asks that item to process a share request built from the captured package and
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class ShareGroupShotCardAction implements ChannelClickListener {
   public final SharePackage sharePackage;
   public final Context context;

   public ShareGroupShotCardAction(Context context, SharePackage sharePackage) {
      this.sharePackage = sharePackage;
      this.context = context;
   }

   @Override
   public void onCardAction(PanelItem item, View view) {
      IMGroupChatDetailAnalytics analytics = IMGroupChatDetailAnalytics.INSTANCE;
      // These are static fields, so the values stay in place for later events from any caller
      // until something overwrites them.
      IMGroupChatDetailAnalytics.enterFrom = "chat";
      IMGroupChatDetailAnalytics.enterMethod = "group_shot_main_card";
      analytics.sendContactEvent(
         item.key(),
         null,
         ResourceUtils5.getStringRes(R.string.qx1),
         ResourceUtils5.getStringRes(R.string.sa3),
         null,
         ServiceLocator5.instance.getEventTracker()
      );
      // A fresh share request is built from the same package on every click, and null is passed as
      // the third argument.
      item.canProcess(this.sharePackage.toShareRequest(item), this.context, null);
   }
}
