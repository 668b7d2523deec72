/*
 * Returns true only when the URL is non-empty and the type is 1, 6, 101 or 102.
 */
package app.ui;

import android.text.TextUtils;

import java.util.List;

public final class ShareChannelChecker {
    public static final boolean canShareTo(SoundTrackArgs aiFileInfo6) {
        List list = ListUtils9.asList(new Integer[]{1, 6, 101, 102});
        return !TextUtils.isEmpty(aiFileInfo6.url) && list.contains(aiFileInfo6.type);
    }
}
