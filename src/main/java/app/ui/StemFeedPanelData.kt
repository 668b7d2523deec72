/*
 * Wraps a stem feed panel as HierarchyData with data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.stemfeed.panel.StemFeedFragmentPanel

data class StemFeedPanelData(
    val panel : StemFeedFragmentPanel
) : HierarchyData {

    /**
     * Same label as PopularFeedPanelData; the panel's string distinguishes them.
     */
    override fun toString(): String = "PanelHierachyData(panel=$panel)"
}
