/*
 * Shows a screen message as its user's text joined to the message content by a full-width colon,
 * styled by this item's layout type and background colour. The item's user is the message's
 * userInfo.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.message.ScreenMessage;

public final class ScreenMessageText extends PublicAreaMessageItem<ScreenMessage> {
    public ScreenMessageText(ScreenMessage message) {
        super(message);
    }

    @Override
    public final CharSequence getContent() {
        return MessageHelper.buildUserText(((ScreenMessage) this.message).userInfo, "：", ((ScreenMessage) this.message).content, getLayoutType(), getBackgroundColor(), this);
    }

    @Override
    public final User getUser() {
        return ((ScreenMessage) this.message).userInfo;
    }
}
