/*
 * Stores rects keyed by string. reportRect replaces any earlier rect under the same key, and
 * removeRect returns the rect once and forgets it, returning null if it is absent. Only
 * ProfilePowerCell holders count as supported.
 */
package app.ui;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem.ProfilePowerCell;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StickerRectCache implements MessageRectCallback {
    public final Map<String, Rect> rectMap = new LinkedHashMap<String, Rect>();

    @Override
    public final void reportRect(String key, Rect rect) {
        this.rectMap.put(key, rect);
    }

    @Override
    public final Rect removeRect(String key) {
        return this.rectMap.remove(key);
    }

    @Override
    public final boolean isSupportedHolder(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof ProfilePowerCell;
    }
}
