/*
 * Returns the chat service by passing ServerMessage2's class to _0zLX.LIZ.
 */
package app.ui;

import X._0zLX;
import X._12uz;

public final class TakoServiceLocator {
    public static _12uz getChatService() {
        return _0zLX.LIZ(ServerMessage2.class);
    }
}
