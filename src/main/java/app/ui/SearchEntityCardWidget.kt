/*
 * Owns a search result header: createHeaderView builds the FrameLayout that cards are bound into,
 * and onDataUpdated puts a new SearchEntityCard there when the DSL or raw data change or the
 * widget is dirty. Pausing or hiding sets dirty, and showing, unbinding or destroying clears it.
 * So an unchanged update after a pause rebuilds the card, while one during steady display only
 * refreshes the ids and the source URL. applyBackground toggles a themed bottom strip.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1

class SearchEntityCardWidget(
  val context: Context
) : GameAnchorListener, ViewBindable {

  var fragment: Fragment? = null
  var frameLayout: FrameLayout? = null
  var card: SearchEntityCard? = null
  var onClickCallback: Function1<String, Unit>? = null
  /**
   * True after onPause or while hidden; it forces the next onDataUpdated to rebuild even when dsl
   * and rawData match.
   */
  var dirty: Boolean = false
  var showBackground: Boolean = false
  var lastRawData: String? = null
  var lastDsl: String? = null

  override fun onDestroy() {
    Logger.info("GamePartnershipSearchEntityCardWidget", "onSearchGameEntityCardDestroyed")
    frameLayout?.let { ViewUtils.detach(it) }
    lastDsl = null
    lastRawData = null
    card?.destroy()
    card = null
    dirty = false
  }

  override fun onDataUpdated(searchId: String?, searchResultId: String?, dsl: String, rawData: String, sourceUrl: String?, showBg: Boolean) {
    Logger.info("GamePartnershipSearchEntityCardWidget", "onSearchGameEntityCardDataUpdated")
    // Same content and still active: only refresh the search ids and source url
    if (!dirty && dsl == this.lastDsl && rawData == this.lastRawData) {
      card?.searchId = searchId ?: ""
      card?.searchResultId = searchResultId ?: ""
      card?.setSourceUrl(sourceUrl)
      return
    }
    // createHeaderView must have run first. Otherwise the update is dropped before lastDsl and
    // lastRawData change, so a later identical update still rebuilds.
    val fragment = this.fragment ?: return
    val layout = frameLayout ?: return
    this.showBackground = showBg
    this.lastDsl = dsl
    this.lastRawData = rawData
    ViewUtils.detach(layout)
    card?.destroy()
    // The ids are set before setSourceUrl because that call copies them into the card's tracking
    // data.
    SearchEntityCard(context, fragment, dsl, rawData, onClickCallback).apply {
      this.searchId = searchId ?: ""
      this.searchResultId = searchResultId ?: ""
      setSourceUrl(sourceUrl)
      // Registers the widget with the new card's page so its ViewBindable callbacks follow this
      // card.
      getMixPage().addViewBindable(this@SearchEntityCardWidget)
      this.bindLayout(layout)
      card = this
    }
  }

  override fun onPause() {
    dirty = true
  }

  override fun onVisibilityChanged(isVisible: Boolean) {
    dirty = !isVisible
    if (isVisible) {
      applyBackground(showBackground)
    }
  }

  fun createHeaderView(fragment: Fragment, onClickCallback: Function1<String, Unit>?): View {
    Logger.info("GamePartnershipSearchEntityCardWidget", "onSearchGameEntityCardHeaderViewCreated")
    this.fragment = fragment
    this.onClickCallback = onClickCallback
    val headerLayout = FrameLayout(this.context).apply {
      frameLayout = this
      // The header's click listener consumes taps on the card area.
      ViewUtils.setClickListener(this, NoOpClickListener.INSTANCE)
    }
    return headerLayout
  }

  override fun onUnbind() {
    dirty = false
    applyBackground(false)
  }

  /**
   * When showing, the strip is 8 dp tall and pinned to the bottom inside 24 dp of bottom padding.
   * If the theme attribute resolves to no color, the layout is left unchanged.
   */
  fun applyBackground(show: Boolean) {
    frameLayout?.apply {
      if (!show) {
        setPadding(0, 0, 0, 0)
        background = null
      } else {
        ThemeAttrResolver.resolveColor(R.attr.yz, context)
          ?.let { color ->
            ColorDrawable(color)
              .let { bgDrawable ->
                setPadding(0, 0, 0, ViewHider.dpToPx(24))
                background = LayerDrawable(
                  arrayOf<Drawable?>(
                    bgDrawable
                  )
                ).apply {
                  setLayerGravity(0, Gravity.BOTTOM)
                  setLayerHeight(0, ViewHider.dpToPx(8))
                }
              }
          }
      }
    }
  }
}
