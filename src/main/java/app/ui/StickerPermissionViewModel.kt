package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import callbacks.StateObserver
import com.ss.android.ugc.aweme.shortvideo.component.geofencing.GeoFencingOptionApi
import com.ss.android.ugc.aweme.shortvideo.component.permission.PermissionOptionApiComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

class StickerPermissionViewModel(
  diContainer: DiContainer,
  val item: PrivacySettingsRestrictionItem
) : PublishComponent(diContainer) {

  private val modelProperty = DiProvider.provide(getDiContainer(), VideoPublishEditModel::class.java, null)
  val model: VideoPublishEditModel by modelProperty
  private val fragmentActivityProperty = DiProvider.provide(getDiContainer(), FragmentActivity::class.java, null)
  val fragmentActivity: FragmentActivity by fragmentActivityProperty

  val isStickerEnabled: Boolean by LazyFactory2.create(LazyMode.NONE, AFwS191S0000000_15.`get$arr$`(128))

  private val permissionApiProperty = DiProvider.provide(getDiContainer(), PermissionOptionApiComponent::class.java, null)
  val permissionOptionApiComponent: PermissionOptionApiComponent by permissionApiProperty
  private val geoFencingApiProperty = DiProvider.provideOptional(getDiContainer(), GeoFencingOptionApi::class.java, null)
  val geoFencingOptionApi: GeoFencingOptionApi? by geoFencingApiProperty

  override val stateFactory: Function0<SwitcherCellPublishOptionStates> = AwS542S0100000_15(this, 186)

  val stickerSwitchItem: SwitcherCellPublishOptionActions = SwitcherCellPublishOptionActions(
    AwS542S0100000_15(this, 185),
    null,
    PublishToggleListener(this, 5), null
  )

  override val permissionKey: CellKey
    get() = AnchorTypes2.ALLOW_CREATE_STICKER
  override val permissionType: PublishPolicy
    get() = AiRemixDisabledPageKind
  override val permissionItem: Any
    get() = stickerSwitchItem

  var savedPermission: Boolean? = null

  fun applyPermission() {
    postAction(AFwS242S0000000_15.`get$arr$`(94))
    model.creativeModel.privacySettingModel.allowCreateSticker = 2
  }

  fun restorePermission() {
    postAction(AwS577S0100000_15(this, 151))
    val sticker = IntHolder()
    sticker.element = ServiceLocator30.get().getPublishSettings().getPermissionSetting(2)
    if (!model.creativeModel.transientPostPageModel.stickerShowAlert) {
      sticker.element = 2
    }
    postAction(AwS577S0100000_15(sticker, 152))
    model.creativeModel.privacySettingModel.allowCreateSticker = sticker.element
  }

  override fun syncCreativeModel() {
    model.creativeModel.transientPostPageModel.stickerCheckedState =
      if ((currentState() as SwitcherCellPublishOptionStates).checked) 1 else 2

    // Write showAlert from the current cell state.
    model.creativeModel.transientPostPageModel.stickerShowAlert =
      (currentState() as SwitcherCellPublishOptionStates).showAlert

    geoFencingOptionApi?.addObserver(StateObserver(this, 25))

    permissionOptionApiComponent.privacyLive.observeWithState(
      this,
      Lifecycle.State.STARTED,
      AwS577S0100000_15(this, 150)
    )
  }
}
