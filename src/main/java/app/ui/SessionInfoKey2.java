/*
 * Singleton typed key for session info, read from the creation extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class SessionInfoKey2 implements TypedKey2<SessionInfo> {
    public static final SessionInfoKey2 INSTANCE = new SessionInfoKey2();
}
