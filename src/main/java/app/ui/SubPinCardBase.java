/*
 * Provides the shared show and dismiss flow for service sub pin cards; subclasses supply the type
 * id, type enum, enable check, handler and URL rewrite. showCard checks enablement, rewrites the
 * action URL, checks the service's disabled list and gets a handler, either an inline presenter or
 * one from createHandler. It then skips cards already shown in this room for the same pin time,
 * records the key and asks the pin card service to show the card. onEnter shows a card pinned on
 * the room before entry, and sub pin messages go to the active handler when it is a listener.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.pincard.service.IPinCardService;
import com.bytedance.android.livesdk.chatroom.api.SubPinCard;
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.model.message.SubPinEventMessage;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public abstract class SubPinCardBase extends PinCardBase {
   /**
    * Holds the handler from the last successful showCard; onSubPinMessage forwards messages to it.
    */
   public Toggleable2 activeHandler;
   public final long pinFlags = PinCardBase.DEFAULT_PIN_FLAGS;

   public boolean isInlineCard() {
      // Subclasses that do not override this are inline only when they are the booking card.
      return this instanceof CalendlyBookingPinCard;
   }

   public abstract Toggleable2 createHandler(PcsExplainCardData pinData);

   public abstract PinCardType getCardTypeEnum();

   public abstract int getTypeId();

   public abstract boolean isEnabled();

   public String transformUrl(String url) {
      return url;
   }

   @Override
   public final int getCardType() {
      return this.getTypeId();
   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final void onEnter(SceneContext context, Map<String, ? extends Object> extra) {
      super.onEnter(context, extra);
      Room room = this.currentRoom;
      if (room != null) {
         SubPinCard subPinCard = room.subPinCard;
         // The room's pending card is cleared only when its type matches and showCard accepts it,
         // so a mismatched or rejected card remains on the room.
         if (subPinCard != null && subPinCard.type == this.getTypeId()
               && this.showCard(new PcsExplainCardData(subPinCard, new PinCardContext(-1L), null, 12))) {
            room.subPinCard = null;
         }
      }
   }

   @Override
   public final void onSubPinMessage(SubPinEventMessage message) {
      Toggleable2 handler = this.activeHandler;
      if (handler instanceof SubPinCardListener) {
         SubPinCardListener listener = (SubPinCardListener) handler;
         SubPinCard card = message.card;
         // Messages without a card are ignored, and the listener's canShowCard decides whether it
         // takes a new card.
         if (card == null) {
            return;
         }

         if (listener.canShowCard(card)) {
            listener.onSubPinCard(card);
         }
      }
   }

   @Override
   public final void onViewShown(View view, Map<String, ? extends Object> extra) {
      super.onViewShown(view, extra);
      DataChannel channel = this.dataChannel;
      // A show is counted only on the anchor side, and a null channel is not counted.
      if (channel != null && LiveUtilsKt.isAnchor(channel)) {
         AnchorCountReporter reporter = SmbAnchorServicePlusFeature.REPORTER;
         reporter.record(1, "smb_anchor_pin_card_show_count");
      }
   }

   @Override
   public boolean showCard(PcsExplainCardData pinData) {
      if (!this.isEnabled()) {
         return false;
      }
      SubPinCard card = pinData.pinCard;
      // This rewrites the card inside the pin data in place, before the disabled-type check.
      card.actionSchema = this.transformUrl(card.actionSchema);
      if (((IPinCardService) this.pinCardServiceLazy.getValue()).isDisabled(this.getCardTypeEnum())) {
         return false;
      }
      Toggleable2 handler;
      // Inline cards need both a data channel and a lifecycle owner. The PCS service is preloaded
      // before the presenter is built, and the presenter is kept in upsellPresenter.
      if (this.isInlineCard()) {
         DataChannel channel = this.dataChannel;
         if (channel == null) {
            return false;
         }
         LifecycleOwner owner = this.lifecycleOwner;
         if (owner == null) {
            return false;
         }
         ServiceLocator26.getService(IPcsService.class).preload();
         PinCardUpsellPresenter presenter = PinCardManager2.create(this.getCardTypeEnum(), pinData.pinCard, this.params, channel, owner);
         handler = presenter;
         if (handler == null) {
            return false;
         }
         this.upsellPresenter = presenter;
      } else {
         handler = this.createHandler(pinData);
      }
      if (handler == null) {
         return false;
      }
      Room room = this.currentRoom;
      long fallback = 0L;
      // These values form the dedupe key, and a missing room gives id 0. For example, room 100,
      // card 7 and pin time 5000 give the key "100_7_5000".
      long roomId = room != null ? room.getId() : 0L;
      long cardId = card.id;
      long lastPinTimestamp = card.lastPinTimestamp;
      // Key of a card already shown in this room for the same pin time.
      String key = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(roomId).append('_').append(cardId).append('_').append(lastPinTimestamp));
      LiveSettingKey shownCards = SettingsHolder9.PoiSearchContinuation;
      Map shown = (Map) shownCards.getValue();
      // A card with the same room, id and pin time is shown at most once while the stored map
      // holds its key. A re-pin with a new timestamp produces a new key.
      if (shown != null && shown.containsKey(key)) {
         return false;
      }
      Long operatorId = pinData.operatorUserId;
      // A missing operator id becomes 0.
      this.operatorUserId = operatorId != null ? operatorId.longValue() : fallback;
      this.activeHandler = handler;
      Map saved = (Map) shownCards.getValue();
      // The stored map is copied into a new insertion-ordered map, the key is added with an empty
      // value, and the new map is written back.
      HashMap updated = new LinkedHashMap<>();
      if (saved != null) {
         updated.putAll(saved);
      }
      updated.put(key, "");
      shownCards.setValue(updated);
      ((IPinCardService) this.pinCardServiceLazy.getValue()).showPinCard(this.getCardTypeEnum(), handler, pinData.extraData, this.pinFlags, null);
      return true;
   }

   /**
    * Dismisses this card type through the service, passing the reason and the operator id as extra
    * data, with 0 used when the id is null.
    */
   @Override
   public final void dismissCard(PinCardState reason, Long operatorId) {
      ((IPinCardService) this.pinCardServiceLazy.getValue())
            .dismissPinCard(this.getCardTypeEnum(), reason,
            MapUtilsKt.mapOfPairs(new Pair<>("reason", reason), new Pair<>("operatorUserId", operatorId != null ? operatorId.longValue() : 0L)));
   }
}
