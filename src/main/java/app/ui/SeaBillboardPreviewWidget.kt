/*
 * Sea preview widget that starts runSeaSlot in its own scope once its slot exists and undoes that
 * wiring in onDestroy. The billboardObserver field links the two: runSeaSlot sets it, and
 * onDestroy uses it to decide whether to clear BillboardCache and the older display sync.
 * prepareToShow checks a live-shopping flag before any other visibility check.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.slot.IFrameSlot

/**
 * Sea 版本的货架预告 Widget。
 */
class SeaBillboardPreviewWidget(context: Context) :
  AbstractBillboardDisplayWidget(context, 0) {

  var billboardObserver: BillboardSyncHandler2? = null

  override fun getSlotType(): SlotType {
    return SlotType.SLOT_LIVE_EC_BILLBOARD_PREVIEW
  }

  override fun onSlotCreated(slotModel: IFrameSlot.SlotViewModel, slotType: SlotManager) {
    super.onSlotCreated(slotModel, slotType)
    // The user id is read before launching, so the coroutine uses the id that was current when the
    // slot was created.
    val currentUserId = getCurrentUserId()
    CoroutineLauncher4.launch(scope) {
      runSeaSlot(currentUserId)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    if (billboardObserver != null) {
      BillboardCache.cache.clear()
      ByteSyncApiProxy.delegate.removeSync(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY)
    }
    // This removal does not depend on the observer, because runSeaSlot adds this sync on every run
    // whether or not authorId is null.
    ByteSyncApiProxy.delegate.removeSync(BillboardEventType.EC_LIVE_BILLBOARD_DISPLAY_NEW)
    val effectHelper = BillboardEffectHelper2
    val scope = effectHelper.scope
    if (scope != null) {
      CoroutineScopeFactory.cancelScope(scope, "")
    }
    effectHelper.scope = null
  }

  override fun prepareToShow(dataMap: Map<String, Any?>, showCallback: ShowCallback3) {
    // When the flag is off, the widget stays hidden and the base prepareToShow is never called.
    if (!(EcLiveConstants.liveShoppingKey.value as Boolean)) {
      showCallback.setShown(false)
      return
    }
    super.prepareToShow(dataMap, showCallback)
    val isHiddenECWidget = dataMap["param_is_hidden_ec_widget"] as? Boolean
    // Only an explicit true hides the widget, so a missing or non-Boolean entry counts as not
    // hidden.
    val shouldShow = isHiddenECWidget != true
    showCallback.setShown(shouldShow)
  }
}
