/*
 * Finds the first GiftSectionHeader and the last item flagged lockType8Flag in the adapter's
 * items. For each visible child in that range, it draws the background widened by
 * horizontalPadding on both sides. The header's background starts horizontalPadding below the
 * header's top, and that inset top also places the arrow triangle. Nothing is drawn unless the
 * adapter is a GiftPanelAdapter2. offset is set from outside.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.tiktok.lite.R

// Draws a background behind the items from the section header to the last flagged item,
// and an arrow above the item [offset] positions after the header.
class SectionItemDecoration(
        recyclerView: GiftPanelRecycler
) : ItemDecorationBase() {
    val recyclerView: RecyclerView = recyclerView
    val background: Drawable? by lazy {
        DrawableCompats.getDrawableCompat(
                dpToPx(6.305f), dpToPx(5.064f),
                ResColorUtil.getTextColor3(0.16f), 1, 0, 0, 0, GRADIENT
        )
    }
    val horizontalPadding = ResourceUtils4.dpToPx(8f).toInt()
    val arrowSize = horizontalPadding
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = ResourceUtils4.getThemedColor(R.attr.c6r, recyclerView.context)
        isDither = true
    }
    var offset = 0

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerViewState) {
        val adapter = parent.adapter
        if (!(adapter is GiftPanelAdapter2)) {
            return
        }
        // Each index becomes -1 when no header or flagged item exists or the items list is null,
        // and then nothing is drawn.
        val headerNode = (adapter.items?.withIndex()?.find { it.value is GiftSectionHeader })?.index ?: -1
        val storageEnd = (adapter.items?.indexOfLast { it is GiftPanelItem2<*> && it.lockType8Flag }) ?: -1
        if (headerNode == -1 || storageEnd == -1) {
            return
        }

        val saved = c.save()
        // contentTop is only set when the loop reaches the header's child. If the header is off
        // screen, the arrow is drawn relative to 0.
        var contentTop = 0
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i) ?: continue
            val adapterPosition = parent.getChildAdapterPosition(view)
            var top = view.top
            if (adapterPosition == headerNode) {
                contentTop = view.top + horizontalPadding
                top = contentTop
            }
            if (adapterPosition < headerNode || adapterPosition > storageEnd) {
                continue
            }
            view.layoutParams
            val left = view.left - horizontalPadding
            val right = view.right + horizontalPadding
            val bottom = view.bottom
            background?.setBounds(left, top, right, bottom)
            (background as GradientDrawable?)?.draw(c)
            // The arrow sits over the item offset + 1 positions after the header; for example,
            // header 2 with offset 0 gives position 3. The tip is at contentTop - arrowSize and
            // the base at contentTop, arrowSize * 3.2 wide. With arrowSize 16 px, the triangle is
            // 16 px tall and 51.2 px wide.
            if (adapterPosition == offset + headerNode + 1) {
                val y1 = contentTop - arrowSize.toFloat()
                val y2 = y1 + arrowSize.toFloat()
                val x = (view.left + view.right) / 2F
                val halfWidth = arrowSize * 3.2f / 2
                val path = Path()
                path.moveTo(x, y1)
                path.lineTo(x - halfWidth, y2)
                path.lineTo(x + halfWidth, y2)
                path.close()
                c.drawPath(path, paint)
            }
        }
        // Restores the canvas to its saved state even if no child was drawn.
        c.restoreToCount(saved)
    }
}
