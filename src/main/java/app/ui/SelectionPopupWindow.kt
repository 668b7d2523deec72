/*
 * A popup that shows a horizontal row of labels and lets a finger slide across them to pick one.
 * The caller sends each touch event to handleTouch, along with the strings, an index and an anchor
 * view. When the strings or index differ from the last call, it rebuilds the adapter's list,
 * resizes itself and picks a background drawable. On every event it maps the raw touch x to a
 * label and moves the selected flag to it. On ACTION_UP it reports to selectionListener and
 * dismisses itself.
 */
package app.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class SelectionPopupWindow(
    activity: Activity,
    v: EmojiRecyclerView
) : ScenePopupWindow(activity) {
    var selectionListener: SelectionListener2? = null
    private var activity: Activity
    private var selectedItems = emptyList<String>()
    /**
     * Starting at -1 makes the first call count as a change for any real index.
     */
    private var selectedIndex = -1
    private val adapter: LabelListAdapter
    private val contentView: View

    init {
        this.activity = activity
        setOutsideTouchable(false)
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        adapter = LabelListAdapter()
        contentView = ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(activity), R.layout.c5r, v, false)
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.m9j)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(
            FirstTwoSpacingDecoration(
                DimensionUtils2.toPx(DpConverter2.toDp(3)),
                DimensionUtils2.toPx(DpConverter2.toDp(15)),
            ),
        )
        recyclerView.adapter = adapter
        setContentView(contentView)
    }

    fun handleTouch(
        items: List<String>,
        event: MotionEvent,
        index: Int,
        view: View?
    ) {
        // Returning on an empty list also keeps the later division by items.size from being
        // reached.
        if (items.isEmpty()) return

        // اگر آیتم‌ها یا ایندکس جدیده، آپدیت UI
        if (items != selectedItems || index != selectedIndex) {
            selectedItems = items
            selectedIndex = index

            adapter.items = items
            adapter.selectedPosition = 0

            val currentList = adapter.data
            // adapter.data gets one LabelItem per string; if it is null, only adapter.items is
            // updated.
            if (items.isNotEmpty() && currentList != null) {
                currentList.clear()
                items.forEach { currentList.add(LabelItem(it)) }
                adapter.notifyDataSetChanged()
            }

            adapter.notifyDataSetChanged()

            // A single label gets a 61dp square bubble; more labels get a 255dp-wide bar with an
            // offset background.
            if (adapter.itemCount == 1) {
                width = DimensionUtils2.toPx(DpConverter2.toDp(61))
                height = DimensionUtils2.toPx(DpConverter2.toDp(61))
                contentView.background =
                    BubbleDrawable2(width, height, contentView.context)
            } else {
                width = DimensionUtils2.toPx(DpConverter2.toDp(255))
                height = DimensionUtils2.toPx(DpConverter2.toDp(61))
                val spaceRect = Rect()
                // With no anchor view, spaceRect stays empty and x is 0.
                view?.getGlobalVisibleRect(spaceRect)
                val x = spaceRect.centerX()
                val screenRect = Rect()
                activity.window.decorView.getGlobalVisibleRect(screenRect)

                // The offset is how far a popup centered on the anchor would run past the left
                // edge (negative) or the right edge (positive). For width 600 and a screen right
                // edge of 1080, x=100 gives -200, x=1000 gives 220, and x=540 gives 0.
                val offset =
                    if (x < width / 2) x - (width / 2)
                    else if (screenRect.right - x < width / 2) (width / 2) - (screenRect.right - x)
                    else 0

                contentView.background =
                    BubbleTabDrawable(contentView.context, width, height, offset)
            }
        }

        // Map the touch position on screen to the index of the item under it
        val location = IntArray(2)
        contentView.getLocationOnScreen(location)
        val x = location[0]
        // Before the content is laid out its width is 0, so no label can be hit.
        if (contentView.width <= 0) return
        val itemWidth = contentView.width / items.size
        // For example, content at x=100 with width 600 and three items gives itemWidth 200. A rawX
        // of 350 gives 250/200 = 1.25, so index 1. Touches left or right of the row clamp to the
        // first or last label.
        val newIndex = when {
            event.rawX <= x -> 0
            event.rawX >= x + contentView.width -> items.size - 1
            else -> ((event.rawX - x) / itemWidth).toInt().coerceAtMost(items.size - 1)
        }
        if (adapter.selectedPosition != newIndex) {
            // Clamping to adapter.data keeps the index in range if that list is shorter than
            // items.
            val coercedIndex = newIndex.coerceAtMost(adapter.data.size - 1)
            ListProtector.get(adapter.data, adapter.selectedPosition).selected = false
            ListProtector.get(adapter.data, coercedIndex).selected = true
            adapter.selectedPosition = coercedIndex
            adapter.notifyDataSetChanged()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Reports the caller's index and the string under the finger, using newIndex against
            // items.
            selectionListener?.onSelected(index, ListProtector.get(items, newIndex), items)
            dismiss()
        }
    }
}
