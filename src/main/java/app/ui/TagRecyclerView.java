/*
 * Horizontal tag list that sizes every tag to an equal share of the screen width minus margins.
 * setItems measures each label with the item layout's own text paint and padding. If any label is
 * wider than its share, it sets the adapter's multi-line flag, then replaces the adapter's items
 * and refreshes. Tap handling is forwarded to the adapter through setCallback.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagRecyclerView extends RecyclerView {

    public final CallbackHolder2 adapter;

    /**
     * Screen width minus 16dp on each side, in pixels, fixed at construction.
     */
    public final int availableWidth;

    public final int screenWidth;

    public TagRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TagRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.screenWidth = ScreenUtils.getScreenWidth(context);
        this.availableWidth = this.screenWidth - (DimensionUtils2.toPx(DpConverter2.toDp(16)) * 2);
        this.adapter = new CallbackHolder2();
        // Orientation 0 is horizontal, and items are not laid out in reverse.
        setLayoutManager(new LinearLayoutManager(context, 0, false));
        // Only the start edge gets padding, 8dp.
        setPaddingRelative(DimensionUtils2.toPx(DpConverter2.toDp(8)), 0, 0, 0);
        setAdapter(this.adapter);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    public final int getAvailableWidth() {
        return this.availableWidth;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    /**
     * The adapter calls this with an Integer argument; it replaces any earlier callback.
     */
    public final void setCallback(Function1<? super Integer, Unit> function1) {
        this.adapter.callback = function1;
    }

    public final void setItems(List<TagItem3> list) {
        // An empty list returns early and leaves the current items shown, which also avoids
        // dividing by zero below.
        if (((ArrayList) list).isEmpty()) {
            return;
        }
        // Equal share after 8dp gaps between neighbours. Example: 1000px available, 3 items and a
        // 20px gap give (1000 - 2*20) / 3 = 320px each. The list must be an ArrayList, since it is
        // cast.
        int size = (this.availableWidth - ((((ArrayList) list).size() - 1) * DimensionUtils2.toPx(DpConverter2.toDp(8)))) / ((ArrayList) list).size();
        // A throwaway item view is inflated only to borrow the real tag text view's paint, padding
        // and text size for measuring.
        TextView textView = (TextView) ViewUtils5.inflate(ViewUtils5.inflaterFor(getContext()), R.layout.dpe, this, false).findViewById(R.id.nn9);
        Iterator it = ((ArrayList) list).iterator();
        TextPaint textPaint = new TextPaint(textView.getPaint());
        // Set when any item's text does not fit into the equal share of the width
        boolean z = false;
        while (it.hasNext()) {
            Object next = it.next();
            // Each label is laid out at full screen width and only its first line is measured,
            // plus start and end padding. The loop does not stop early, so every label is
            // measured.
            if (textView.getPaddingStart() + StaticLayoutBuilder2.buildLayout(textView, ((TagItem3) next).text, textPaint, this.screenWidth, textView.getTextSize(), true).getLineWidth(0) + textView.getPaddingEnd() > size) {
                z = true;
            }
        }
        // The adapter's own list is cleared and refilled in place, not swapped for the caller's
        // list.
        List<TagItem3> list2 = this.adapter.items;
        list2.clear();
        list2.addAll((ArrayList) list);
        this.adapter.multiLine = z;
        this.adapter.itemWidth = size;
        // The flag and width are set before the refresh, so the rebinding sees them.
        this.adapter.notifyDataSetChanged();
    }
}
