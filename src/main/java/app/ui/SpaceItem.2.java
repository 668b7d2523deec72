package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;

/**
 * Base for list items: each subclass names its ItemType5, while the post and id default to null
 * and -1.
 */
public abstract class SpaceItem {
    public abstract ItemType5 getType();

    public SpacePost getPost() {
        return null;
    }

    public long getItemId() {
        return -1;
    }
}
