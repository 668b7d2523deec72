/*
 * Builds a feed card that promotes a short-drama collection. onViewCreated caches the title,
 * subtitle, cover and button views, and it may resize them when a layout flag is on. bindData then
 * fills the cover and title from the panel ability's collection detail and sets the click action.
 * Because bindData writes into the cached views through null-safe calls, binding before the views
 * exist silently skips those writes.
 */
package app.ui

import X._0En2
import X._0tn8
import android.view.View
import android.view.ViewGroup
import app.ui.click.OnClickDispatcher
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.tiktok.lite.R

/**
 * Feed上的短剧合集卡片。
 */
class ShortDramaCollectionCell(component: BaseCellSlotComponent) :
    CellOverlayBase(
        component
    ) {
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null
    var coverView: SmartImageView? = null
    var button: _0En2? = null

    override fun getLayoutId(): Int {
        return R.layout.bim
    }

    override fun onViewCreated(view: View) {
        contentView = view
        titleView = view.findViewById(R.id.pdk)
        subtitleView = view.findViewById(R.id.pdf)
        coverView = view.findViewById(R.id.pd9)
        button = view.findViewById(R.id.pdc)

        // Get cover icon and play icon views
        val coverIcon = view.findViewById<View>(R.id.pda)
        val playIcon = view.findViewById<View>(R.id.pd_)

        // When the flag is off, the sizes from the XML layout stay as they are; when it is on,
        // each dp value is converted to pixels.
        if (FeatureFlags136.isLayoutRefactored) {
            // 调整Layout比例
            val guideline = view.findViewById<_0tn8>(R.id.pde)
            // Moves the guideline to 20% of the parent's size.
            guideline.setGuidelinePercent(0.2f)

            // Cover
            coverView?.layoutParams?.width = 105.dp().toIntPx()
            coverView?.layoutParams?.height = 140.dp().toIntPx()

            // Cover Icon
            coverIcon?.layoutParams?.width = 46.5.dp().toIntPx()
            coverIcon?.layoutParams?.height = 46.5.dp().toIntPx()

            // Play Icon
            playIcon?.layoutParams?.width = 24.dp().toIntPx()
            playIcon?.layoutParams?.height = 24.dp().toIntPx()

            button?.setButtonSize(2)

            // Title top margin
            (titleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 12.dp().toIntPx()
        }

        button?.apply {
            ViewUtils.bindClickListener(OnClickDispatcher(this, 32), this)
        }
    }

    override fun bindData() {
        super.bindData()

        // Returns after super.bindData, so the native cover, title and click action are never set
        // when the Lynx overlay is enabled.
        if (PaidContentLynxOverlaySettings.isLynxOverlayEnabled()) return

        val ability = getPanelAbility()
        val collectionDetail = ability?.collectionDetail
        // A missing detail, cover or URL list gives an empty string, so an image request is still
        // built and loaded.
        val collectionCoverUrl = collectionDetail?.collectionCover?.urlList?.firstUrl().orEmpty()
        val request = ImageRequestFactory4.fromUrl(collectionCoverUrl)
        request.target = coverView
        ViewUtils.load(request)

        // Falls back to 0L when the aweme has no paid content info.
        val paidCollectionId = getAweme()?.mPaidContentInfo?.paidCollectionId ?: 0L
        val isPanelExpanded = getPanelAbility()?.isPanelExpanded ?: false
        val subtitle = buildSubtitle(isPanelExpanded, paidCollectionId)
        titleView?.let {
            // Fills the {miniDrama_title} placeholder with the subtitle, matching case exactly; a
            // null subtitle leaves it empty.
            it.text = it.context?.getString(R.string.kyp)
                ?.replace("{miniDrama_title}", subtitle.orEmpty(), false)
        }

        // onClick runs only while the cell has a bound aweme.
        setClickAction {
            val aweme = it.getAweme()
            if (aweme != null) {
                onClick()
            }
        }
    }

    override fun setLoadingState(isLoading: Boolean) {
        button?.setLoading(isLoading)
        // Blocks repeat taps until setLoadingState(false) is called.
        button?.isClickable = !isLoading
    }
}
