/*
 * Binder settings for a Tako video cell: view type 0, always enabled, never collapsible, a 0.001
 * threshold and an exposure callback built from the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.components.video.videolist.TakoVideoItemCell
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS532S0100000_5

class TakoVideoItemConfig(holder: TakoVideoItemCell) : BaseBinder3() {
  /**
   * This is the only mutable setting. setTitleProvider replaces it, and getTitleProvider returns
   * whichever provider was set last.
   */
  private var titleProvider: Function0<String?> = AwS532S0100000_5(holder, 452)
  private val enabled: Boolean = true
  private val threshold: Float = 0.001f
  private val cellPresenter: ExposureCallback = ExposureCallback(holder, 0)

  override fun getViewType(): Int {
      return 0
  }

  override fun getTitleProvider(): Function0<String?> {
      return titleProvider
  }

  override fun getCellPresenter(): ClickListener12 {
      return cellPresenter
  }

  override fun isEnabled(): Boolean {
      return enabled
  }

  override fun isCollapsible(): Boolean {
      return false
  }

  override fun getThreshold(): Float {
      return threshold
  }

  override fun setTitleProvider(provider: Function0<String?>) {
          titleProvider = provider
  }

}
