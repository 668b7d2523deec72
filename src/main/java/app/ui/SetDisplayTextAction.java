/*
 * Function that casts its argument to the listener and forwards a captured title and text to
 * onFirstFrame, replacing either null with the empty string.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetDisplayTextAction extends LambdaBase implements Function1 {
    public final String $text;
    public final String $title;

    public SetDisplayTextAction(String title, String text) {
        super(1);
        this.$title = title;
        this.$text = text;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object listener) {
        LinkMicRtcEventListener linkMicRtcEventListener = (LinkMicRtcEventListener) listener;
        String title = this.$title;
        // Each null is replaced on its own, so title null and text "x" arrive as ("", "x"), and
        // the listener never sees null.
        if (title == null) {
            title = "";
        }
        String text = this.$text;
        if (text == null) {
            text = "";
        }
        linkMicRtcEventListener.onFirstFrame(title, text);
        return Unit.INSTANCE;
    }
}
