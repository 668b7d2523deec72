/*
 * Defines the subscription sub pin card with type id 5. It does not override the inline check, so
 * the base treats it as non-inline, and showCard calls createHandler, which builds a URL-based
 * handler from the pin data.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsEntrancePermissionRollback;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.SMBToolInfo;

public final class SubscriptionPinCard extends SubPinCardBase {
   public final int typeId;
   public final PinCardType cardType;

   public SubscriptionPinCard() {
      this.typeId = 5;
      this.cardType = PinCardType.SERVICE_PLUS_SUB;
   }

   @Override
   public final int getTypeId() {
      return this.typeId;
   }

   @Override
   public final PinCardType getCardTypeEnum() {
      return this.cardType;
   }

   @Override
   public final boolean isEnabled() {
      boolean allowed = PinCardPermission.isAllowed(this.currentRoom);
      boolean enabled = false;
      if (allowed) {
         Room room = this.currentRoom;
         if (room != null) {
            SMBToolInfo smbToolInfo = room.smbToolInfo;
            // The card is disabled only when permission passes, the tool info hides the
            // subscription entrance and the rollback switch is off. A missing room or missing tool
            // info leaves it enabled.
            if (smbToolInfo != null && !smbToolInfo.showSubEntrance
                  && !LivePcsEntrancePermissionRollback.INSTANCE.rollback()) {
               return enabled;
            }
         }
         enabled = true;
      }
      return enabled;
   }

   @Override
   public final Toggleable2 createHandler(PcsExplainCardData pinData) {
      return new SubPinCardUrlBuilder(pinData.pinCard, this.params, this.dataChannel);
   }
}
