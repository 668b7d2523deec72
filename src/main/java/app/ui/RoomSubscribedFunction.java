/*
 * Function0 bound to an EmotePanelView. invoke casts the inherited receiver to EmotePanelView and
 * returns its isRoomSubscribed() result boxed as a Boolean, reading it fresh on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RoomSubscribedFunction extends FunctionReferenceBase implements Function0 {
    public RoomSubscribedFunction(Object emotePanelView) {
        super(0, emotePanelView, EmotePanelView.class, "isRoomSubscribed", "isRoomSubscribed()Z", 0);
    }

    @Override
    public final Object invoke() {
        return ((EmotePanelView) this.receiver).isRoomSubscribed();
    }
}
