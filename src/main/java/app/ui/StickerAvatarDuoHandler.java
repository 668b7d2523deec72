/*
 * Inline renderer that needs session info from the resolver and a non-null context. With both, it
 * launches the avatar duo flow with the inline message source and then calls handleAvatarDuo with
 * the same session.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

public final class StickerAvatarDuoHandler implements FakeInlineMsgRenderer {
    @Override
    public void render(FakeInlineMsgContent content, Context context, String uuid, ChatResolver resolver) {
        SessionInfo sessionInfo = resolver.get(SessionInfoHelper.sessionKey);
        // Missing session info or a null context returns silently, before either service call.
        if (sessionInfo == null) return;
        if (context == null) return;
        StickerApiProvider provider = IMStickerApi.Companion;
        provider.getApi().getImAvatarDuoService().launchAvatarDuo(context, sessionInfo, DuoEnterSource.INLINE_MSG);
        provider.getApi().getImAvatarDuoService().handleAvatarDuo(sessionInfo);
    }
}
