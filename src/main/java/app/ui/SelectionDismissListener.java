/*
 * Wraps another sheet lifecycle listener and adds cleanup on dismiss. onShow calls both onShow and
 * onPostShow on the wrapped listener at once, which is why its own onPostShow is empty. onDismiss
 * forwards first, then recycles every bitmap in the shared list and empties it. It also clears the
 * select view model's view-reference map when that map is present.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class SelectionDismissListener implements SheetLifecycleListener {
    public final SheetLifecycleListener lifecycle;
    public final List<Pair<Boolean, Bitmap>> bitmaps;
    public final TakoMultipleSelectVM selectVM;

    @Override public final void onShow() { lifecycle.onShow(); lifecycle.onPostShow(); }
    @Override public final void onPostShow() {}

    @Override
    public final void onDismiss() {
        lifecycle.onDismiss();
        // Bitmaps are recycled before the list is cleared, so no entry is dropped without being
        // recycled.
        for (Pair<Boolean, Bitmap> pair : bitmaps) {
            ViewUtils5.recycle(pair.getSecond());
        }
        bitmaps.clear();
        Map<ServerMessage2, WeakReference<View>> map = selectVM.viewRefs;
        // The cast throws ClassCastException if viewRefs is any map other than a LinkedHashMap.
        if (map != null) ((LinkedHashMap) map).clear();
    }

    public SelectionDismissListener(ContentSheetListener lifecycle, List list, TakoMultipleSelectVM takoMultipleSelectVM) {
        this.lifecycle = lifecycle;
        this.bitmaps = list;
        this.selectVM = takoMultipleSelectVM;
    }
}
