/*
 * Supplies bottombar content with no avatars: its title is the "bottombar_content" value from the
 * intent's "params" map, flow is never enabled, and the feed is a video mix adapter bound to the
 * given lifecycle.
 */
package app.ui;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class StaticBottombarContent implements BottombarContentProvider {
    public String title = "";

    @Override
    public final List<AvatarItem> getAvatarItems() {
        // No avatars are offered, so screens using this content show no avatar row.
        return EmptyItemList.INSTANCE;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void parseParams(Intent intent) {
        LinkedHashMap linkedHashMap;
        Object obj = intent.getSerializableExtra("params");
        String str;
        if (obj instanceof HashMap) {
            HashMap hashMap = (HashMap) obj;
            linkedHashMap = hashMap != null ? new LinkedHashMap(hashMap) : null;
        } else {
            linkedHashMap = null;
        }
        // A missing extra, a non-HashMap extra or a missing key all leave the title as "",
        // replacing any earlier title.
        if (linkedHashMap == null || (str = (String) linkedHashMap.get("bottombar_content")) == null) {
            str = "";
        }
        this.title = str;
    }

    @Override
    public final boolean isFlowEnabled() {
        return false;
    }

    @Override
    public final BottombarFeedDelegate createFeedDelegate(Lifecycle lifecycle) {
        return new BottomBarVideoMixAdapter(lifecycle);
    }
}
