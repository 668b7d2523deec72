/*
 * Stack of enter-room configs that gives top and bottom access, a push that takes the previous
 * config and a stack context, and clear and size.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.backroom.StackContext;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

/* Interface for room stack management */
public interface RoomStack {
    EnterRoomConfig   getTop();
    EnterRoomConfig   getBottom();
    void            push(EnterRoomConfig config, EnterRoomConfig previousConfig, StackContext stackContext);
    void            clear();
    int             size();
}
