/*
 * Turns the room-title sheet's events into setting-page updates for a title entity inside a
 * playbook task. A confirm reports the page as shown, and a dismiss reports it as dismissed. A
 * submit stores the title in the entity's config and then reports the dismissal.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class RoomTitleUpdateCallback implements BroadcastStateListener {
   public final RoomTitleEntity entity;
   public final PlaybookTask playbook;
   public final PlaybookSettingPageListener settingListener;

   public RoomTitleUpdateCallback(RoomTitleEntity entity, PlaybookTask playbook, PlaybookSettingPageListener settingListener) {
      this.entity = entity;
      this.playbook = playbook;
      this.settingListener = settingListener;
   }

   @Override
   public void onConfirm() {
      PlayEntityUtilKt.callbackSettingPageShowSuccess(this.entity, 2, this.playbook, this.settingListener, true);
   }

   @Override
   public void onDismiss() {
      PlayEntityUtilKt.callbackSettingPageDismiss(this.entity, 2, this.playbook, this.settingListener);
   }

   @Override
   public void onSubmit(String title) {
      // Unlike the cover update, which skips empty URLs, this path always updates the config. A
      // null title is written as an empty changedTitle.
      RoomTitleEntity titleEntity = this.entity;
      TitleConfig config = new TitleConfig();
      String changedTitle;
      if (title != null) {
         changedTitle = title;
      } else {
         changedTitle = "";
      }

      config.changedTitle = changedTitle;
      PlayEntityUtilKt.updateConfig(titleEntity, config, this.playbook, this.settingListener, true, false);
      // The dismissal is reported after updateConfig, in the same order as the cover submit path.
      PlayEntityUtilKt.callbackSettingPageDismiss(this.entity, 2, this.playbook, this.settingListener);
   }
}
