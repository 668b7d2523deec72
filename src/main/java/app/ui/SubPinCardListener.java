/*
 * Defines a pin card view that can also receive later sub pin cards. SubPinCardBase forwards a
 * message's card to it only when canShowCard accepts that card.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.chatroom.api.SubPinCard;

import java.util.Map;

public interface SubPinCardListener extends PinCardView2 {
   boolean canShowCard(SubPinCard card);

   void onCardEvent(PinCardState state, Map<String, ? extends Object> extra);

   void onSubPinCard(SubPinCard card);

   void onViewShown(View view, Map<String, ? extends Object> extra);

   void onDestroy();
}
