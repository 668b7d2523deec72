/*
 * Presents the AnchorTypes.BC cell. Showing it logs an event, and a host can set its subtitle
 * through setSubtitle. A tap calls bindTcmService, which binds the commerce TCM service with the
 * activity, the model's TCM data, two flags and the edit entrance code.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class TcmPublishPresenter(
  diContainer: DiContainer,
) : PublishComponent(diContainer), TcmCellHost {
  override val cellType: CellKey = AnchorTypes.BC
  override val displayStyle: PublishPolicy = PublishPolicy.DEFAULT

  private val model by DiProvider.provide<VideoPublishEditModel>(this.diContainer)
  private val fragmentActivity by DiProvider.provide<FragmentActivity>(this.diContainer)

  override val actionsProvider: () -> DisclosureCellPublishOptionState = { DisclosureCellPublishOptionState() }
  override val cellActions: DisclosureCellPublishOptionActions =
    DisclosureCellPublishOptionActions({ bindTcmService() }, null)

  override fun onShow() {
    EventTracker.onEventV3("tcm_bctoggle_show")
  }

  /**
   * Replaces the cell label with whatever text the host passes.
   */
  override fun setSubtitle(text: CharSequence) {
    updateState {
      copy(label = text)
    }
  }

  fun bindTcmService() {
    // isV1 is the helper's enabled check on the model.
    val isV1 = TcmPublishHelper.isTcmEnabled(model)
    // This is true only when the extracted music exists and reports commerce music; a null result
    // counts as false.
    val isCommerceMusic =
      model?.let { it.creativeModel.musicBuzModel.extractAVMusic() }?.isCommerceMusic() == true
    ServiceManager.get().getService(ICommerceToolsTcmService::class.java).bind(
      fragmentActivity,
      isV1,
      model.creativeModel.commerceModel.tcmModel,
      isCommerceMusic,
      PublishEditHelper.getEditEntranceCode(model)
    )
  }
}
