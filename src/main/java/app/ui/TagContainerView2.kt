/*
 * Shows one line of label groups built from LabelListData and hides itself when there are no
 * labels. setTagData rebinds only on changed data, reusing the group views from the previous bind,
 * and reports clicks and the finished layout through listener.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class TagContainerView2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val tagView = TagFlowLayout(context).apply {
        setLayoutParams(FrameLayout.LayoutParams(-1, -2))
        setGravity(-1)
        setMaxTagLines(1)
    }

    private val tagViews = mutableListOf<TagLabelGroupView>()
    private var tagData: LabelListData? = null
    var listener: ViewCallback? = null

    init {
        addView(tagView)
    }

    /**
     * The show flag is honoured only while the current data has labels; otherwise the view stays
     * gone.
     */
    fun updateVisibility(show: Boolean) {
        if (tagData?.labelDataList.isNullOrEmpty().not()) {
            this.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            this.visibility = View.GONE
        }
    }

    fun setTagData(labelData: LabelListData?) {
        // Equal data, compared with equals, skips rebinding; null or an empty list hides the view.
        if (tagData == labelData) return

        tagData = labelData
        val labelList = labelData?.labelDataList

        if (labelData == null || labelList.isNullOrEmpty()) {
            this.visibility = View.GONE
            return
        }

        this.visibility = View.VISIBLE
        // keep the existing group views for reuse
        for (i in 0 until tagView.childCount) {
            val tagLabelGroupView = tagView.getChildAt(i)
            if (tagLabelGroupView is TagLabelGroupView) {
                tagViews.add(tagLabelGroupView)
            }
        }

        // removeFirstOrNull takes the pooled groups back in order and creates new ones only when
        // the pool runs out; any surplus stays pooled for the next bind.
        tagView.removeAllViews()
        labelList.forEachIndexed { index, label ->
            val groupView = tagViews.removeFirstOrNull() ?: TagLabelGroupView(this.context)

            // Every label except the first gets the data's separator before it.
            if (index > 0) {
                groupView.addSeparator(labelData.separator)
            }

            groupView.bind(label)
            groupView.setOnClickListener {
                listener?.onViewClick(groupView, index, label)
            }
            tagView.addView(groupView)
        }

        runAfterLayout(tagView) {
            listener?.onTagsLaidOut(labelList)
        }
    }
}
