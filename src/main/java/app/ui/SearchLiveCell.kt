package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS536S0100000_9

/**
 * Search live card cell built from an inflated card view with a horizontal scroll list.
 */
class SearchLiveCell(
    itemView: ViewHolderWrapper2,
    val fragmentProvider: FragmentProvider3,
    cardCallback: FeedItemCallback,
    /** Inflated card view — provides subviews for scroll / spacer / thumbnail. */
    cardView: View,
    /** Position within the search result list. */
    val position: Int,
    /** Alasrc value of the card this cell was built for. */
    val searchAlasrc: String,
) : BaseFeedAutoPlayHolder(itemView, fragmentProvider, cardCallback) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /** Parent ViewGroup the cell view is attached to. */
    var cellParentView: ViewGroup? = null

    /**
     * Created by the holder's bindData only while null, so one search session survives rebinds of
     * the same cell.
     */
    var searchEvent: ClickSearchSession? = null

    val coverView: View = itemView.itemView.findViewById(R.id.j36)

    val viewModel: LazyRef = LazyFactory.create(AwS536S0100000_9(this, 577))

    /** Horizontal-scroll list wrapper. */
    val scrollView: CardView2 = cardView.findViewById(R.id.tdl)

    /** Blank spacer after the scroll list. */
    val scrollSpacerView: View = cardView.findViewById(R.id.view_blank_for_scroll)

    init {
        // Hide scroll view when the single-live setting is on
        if (SingleLiveSetting.isEnabled()) {
            // Read before hiding so the animator gets both the old and the new visibility; 8 is
            // View.GONE.
            val originalVisibility = scrollView.getVisibility()
            val expectedVisibility = 8
            scrollView.setVisibility(expectedVisibility)
            VisibilityAnimator.notifyChanged(originalVisibility, expectedVisibility, scrollView)
        }

        // Skipped for non-positive icon sizes and when the layout has no thumbnail view.
        LiveCardSizeSetting.getIconSize().takeIf { it > 0 }?.let { iconSize ->
            cardView.findViewById<View>(R.id.d4m)?.let { thumbnail ->
                val thumbSize = LiveCardSizeSetting.getThumbSize()
                // Set only when a positive thumb size is below the icon size: icon 40 and thumb 32
                // give 8 dp. Otherwise null.
                val thumbPadding = if (thumbSize > 0 && iconSize - thumbSize > 0) iconSize - thumbSize else null
                ViewPaddingUtils.setMargins(
                    thumbnail,
                    NumberUtils.roundToInt(DimenUtils.dpToPx(iconSize)),
                    null,
                    thumbPadding?.let { NumberUtils.roundToInt(DimenUtils.dpToPx(it)) },
                    null,
                    26,
                )
            }
        }

        if (InlinePlayerSetting.isEnabled()) {
            // Registered once per cell, in init, and only when the inline player is enabled.
            itemView.contentView.addOnAttachStateChangeListener(HolderAttachListener(itemView, 7))
        }
    }

    override fun isAutoPlayEnabled() = AzCardLayoutProvider.isEnabled()
}
