/*
 * Turns the room-title sheet's events into noticeboard listener calls for a title entity. A
 * confirm marks the close state as changed. A dismiss reports a failure under the entity's id. A
 * submit sends the new title as a JSON TitleConfig. Dismiss and submit both hide the board
 * afterwards.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TitleConfig;

public final class RoomTitleDialogCallback implements BroadcastStateListener {
   public final RoomTitleEntity entity;
   public final NoticeboardListener listener;

   public RoomTitleDialogCallback(NoticeboardListener listener, RoomTitleEntity entity) {
      this.listener = listener;
      this.entity = entity;
   }

   @Override
   public final void onConfirm() {
      NoticeboardListener current = this.listener;
      if (current != null) {
         current.onCloseChanged(true);
      }

   }

   @Override
   public final void onDismiss() {
      NoticeboardListener current = this.listener;
      if (current != null) {
         // A dismiss is reported as a failure to open the sheet, before the board is hidden.
         current.onFailure(this.entity.featureInfo.entityId, "open sheet fail");
      }

      current = this.listener;
      if (current != null) {
         current.onHide();
      }

   }

   @Override
   public final void onSubmit(String title) {
      NoticeboardListener current = this.listener;
      if (current != null) {
         TitleConfig config = new TitleConfig();
         // A null title is sent as an empty string.
         config.changedTitle = title == null ? "" : title;
         String json = AbsInfoSerializer.toJson(config);
         current.onSuccess(this.entity.featureInfo.entityId, json, true);
      }

      // The listener is read again, so onHide follows onSuccess whenever a listener is set.
      current = this.listener;
      if (current != null) {
         current.onHide();
      }

   }
}
