/*
 * Wraps the subscription timer sticker widget's link-state handler as a one-argument function that
 * takes a cross-room link event. It updates the widget's validBounds and passes them to its timer
 * sticker view.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subathon.SubscribeTimeStickerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeTimeLinkStateFunction extends FunctionReferenceBase implements Function1 {
   public SubscribeTimeLinkStateFunction(Object receiver) {
      super(1, receiver, SubscribeTimeStickerWidget.class, "onLinkStateChanged", "onLinkStateChanged(Lcom/bytedance/android/livesdk/chatroom/event/LinkCrossRoomEvent;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      CrossRoomLinkEvent event = (CrossRoomLinkEvent) o;
      SubscribeTimeStickerWidget widget = (SubscribeTimeStickerWidget) this.receiver;
      int state = event.state;
      // State 0 moves the bottom bound below the link area, state 1 restores the default bounds.
      if (state != 0) {
         // Other states return at once without changing the bounds or the sticker view.
         if (state != 1) {
            return Unit.INSTANCE;
         }
         widget.validBounds = widget.defaultValidBounds;
      } else {
         int linkTop = ServiceLocator.getService(IInteractService.class).getLinkController().getLayout().getLinkAreaTop();
         int linkHeight = ServiceLocator.getService(IInteractService.class).getLinkController().getLayout().getLinkAreaHeight();
         // Example: a link area top of 300 and a height of 500 set the bottom bound to 800, the
         // lower edge of the link area.
         widget.validBounds[1] = linkTop + linkHeight;
      }
      TimeStickerView stickerView = widget.stickerView;
      // Without a sticker view, the new bounds stay only on the widget.
      if (stickerView != null) {
         stickerView.updateValidBounds(widget.validBounds);
      }
      return Unit.INSTANCE;
   }
}
