/*
 * FrameLayout that, when created, inflates a fixed layout and attaches its children directly to
 * itself.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

public final class SimpleFrameView extends FrameLayout {
    public static final int DEFAULT_FLAG = 0;

    public SimpleFrameView(Context context) {
        super(context, null, 0);
        Map<Integer, Integer> map = LayoutIdMap.ENTRIES;
        ViewInflater.inflate(context, R.layout.axk, this, true);
    }
}
