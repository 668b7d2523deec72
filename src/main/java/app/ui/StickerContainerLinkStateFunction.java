/*
 * Wraps the sticker container widget's link-state handler as a one-argument function that takes a
 * cross-room link event. It updates the widget's validBounds, enters or exits the HOST_LINK scene
 * and forwards the bounds to the container view.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.base.widget.StickerContainerWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerContainerLinkStateFunction extends FunctionReferenceBase implements Function1 {
   public StickerContainerLinkStateFunction(Object receiver) {
      super(1, receiver, StickerContainerWidget.class, "onLinkStateChanged", "onLinkStateChanged(Lcom/bytedance/android/livesdk/chatroom/event/LinkCrossRoomEvent;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      CrossRoomLinkEvent event = (CrossRoomLinkEvent) o;
      StickerContainerWidget widget = (StickerContainerWidget) this.receiver;
      int state = event.state;
      // State 0 moves the bottom bound below the link area, state 1 restores the default bounds.
      if (state != 0) {
         // States other than 0 and 1 return at once, leaving the bounds, the scene and the
         // container view unchanged.
         if (state != 1) {
            return Unit.INSTANCE;
         }
         widget.validBounds = widget.defaultValidBounds;
         widget.exitScene(StickerScene.HOST_LINK);
      } else {
         int linkTop = ServiceLocator.getService(IInteractService.class).getLinkController().getLayout().getLinkAreaTop();
         int linkHeight = ServiceLocator.getService(IInteractService.class).getLinkController().getLayout().getLinkAreaHeight();
         // Example: a link area top of 200 and a height of 600 put the bottom bound at 800, the
         // link area's lower edge.
         widget.validBounds[1] = linkTop + linkHeight;
         widget.enterScene(StickerScene.HOST_LINK);
      }
      StickerContainerView containerView = widget.containerView;
      // With no container view yet, the bounds stay only on the widget.
      if (containerView != null) {
         containerView.validBounds = widget.validBounds;
         containerView.applyValidBounds();
      }
      return Unit.INSTANCE;
   }
}
