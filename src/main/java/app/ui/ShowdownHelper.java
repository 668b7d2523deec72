/*
 * Helpers for the showdown layout. They build a full-size background image element, convert a
 * showdown user into a User, and rescale a rectangle around its center.
 */
package app.ui;

import android.graphics.Rect;
import android.view.ViewGroup;

import com.bytedance.android.live.base.model.user.User;

import webcast.data.multi_guest_play.GuestShowdownUser;

public final class ShowdownHelper {

    public static GeniusModel createBackgroundGenius(GeniusLayer geniusLayer, ViewGroup container, String resource, ResourceSource3 source) {
        // Returns null without a container. The image starts at 0,0 and takes the container's
        // measured size, which is zero if the container has not been measured yet.
        return container == null ? null : geniusLayer.createGenius(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(ElementType2.IMAGE).append("_bg")), ElementType2.IMAGE, new GeniusLocation(0, 0, container.getMeasuredWidth(), container.getMeasuredHeight(), 0.0f, DimensionConstants2.ZERO, 112), new ImageGeniusConfig(source, resource, null, 0, 0, false, false, 124), LayoutType.NORMAL);
    }

    public static User toUser(GuestShowdownUser guestShowdownUser) {
        User user = new User();
        // Copies only the id, display id, nickname and avatar thumb; every other User field keeps
        // its default.
        user.setId(guestShowdownUser.userId);
        user.setDisplayId(guestShowdownUser.displayId);
        user.setNickName(guestShowdownUser.nickname);
        user.setAvatarThumb(guestShowdownUser.avatarThumb);
        return user;
    }

    public static Rect computeScaledRect(Rect rect, ShowConfig2 showdownConfig) {
        int centerX = rect.left + (rect.width() / 2);
        int centerY = rect.top + (rect.height() / 2);
        // Each axis is scaled by sourceSize / targetSize while the center stays fixed. For
        // example, a rect of (0,0,200,100) with source (300,200) and target (600,400) becomes 100
        // by 50 around (100,50).
        float width = ((Number) showdownConfig.sourceSize.getFirst()).floatValue() * 1.0f / ((Number) showdownConfig.targetSize.getFirst()).floatValue() * rect.width();
        float height = ((Number) showdownConfig.sourceSize.getSecond()).floatValue() * 1.0f / ((Number) showdownConfig.targetSize.getSecond()).floatValue() * rect.height();
        Rect rect2 = new Rect();
        int i = (int) (((float) centerX) - (width / 2.0f));
        rect2.left = i;
        int i2 = (int) (((float) centerY) - (height / 2.0f));
        rect2.top = i2;
        // Right and bottom are derived from the truncated left and top, giving (50,25,150,75) in
        // the example above.
        rect2.right = (int) (((float) i) + width);
        rect2.bottom = (int) (((float) i2) + height);
        return rect2;
    }

}
