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

class ShareToStoryPermissionViewModel(
  diContainer: DiContainer,
  val item: PrivacySettingsRestrictionItem
) : PublishComponent(diContainer) {

  private val modelProperty = DiProvider.provide(getDiContainer(), VideoPublishEditModel::class.java, null)
  val model: VideoPublishEditModel by modelProperty
  private val fragmentActivityProperty = DiProvider.provide(getDiContainer(), FragmentActivity::class.java, null)
  val fragmentActivity: FragmentActivity by fragmentActivityProperty

  val isShareEnabled: Boolean by LazyFactory2.create(LazyMode.NONE, AFwS191S0000000_15.`get$arr$`(126))

  private val permissionApiProperty = DiProvider.provide(getDiContainer(), PermissionOptionApiComponent::class.java, null)
  val permissionOptionApiComponent: PermissionOptionApiComponent by permissionApiProperty
  private val geoFencingApiProperty = DiProvider.provideOptional(getDiContainer(), GeoFencingOptionApi::class.java, null)
  val geoFencingOptionApi: GeoFencingOptionApi? by geoFencingApiProperty

  override val stateFactory: Function0<SwitcherCellPublishOptionStates> = AwS542S0100000_15(this, 180)

  val shareSwitchItem: SwitcherCellPublishOptionActions = SwitcherCellPublishOptionActions(
    AwS542S0100000_15(this, 179),
    null,
    PublishToggleListener(this, 2), null
  )

  override val permissionKey: CellKey
    get() = AnchorTypes2.SHARE_TO_STORY
  override val permissionType: PublishPolicy
    get() = AiRemixDisabledPageKind
  override val permissionItem: Any
    get() = shareSwitchItem

  fun applyPermission() {
    postAction(AFwS242S0000000_15.`get$arr$`(87))
    model.creativeModel.privacySettingModel.allowShareToStory = 2
  }

  fun restorePermission() {
    postAction(AwS577S0100000_15(this, 147))
  }

  override fun syncCreativeModel() {
    // Write showAlert from the current cell state.
    model.creativeModel.transientPostPageModel.storyShowAlert =
      (currentState() as SwitcherCellPublishOptionStates).showAlert

    geoFencingOptionApi?.addObserver(StateObserver(this, 24))

    permissionOptionApiComponent.privacyLive.observeWithState(
      this,
      Lifecycle.State.STARTED,
      AwS577S0100000_15(this, 146)
    )
  }
}
