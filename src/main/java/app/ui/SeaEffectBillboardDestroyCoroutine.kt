package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * When the live ends, this drops the billboard saved for the current user. It tracks a select
 * event only if that billboard belongs to this room, then reports the effect cancel and clears the
 * record.
 */
internal suspend fun cancelSeaEffectBillboardOnDestroy(roomId: Long?) {
  TraceSection.begin("SeaLiveEffectBillboardLiveStatusHelper@c705.onDestroy\$1")
  val userId = (pluggableSpi(IUserService::class.java) as? IUserService)?.currentUserID
  val savedBillboard = BillboardRecordHelper.getBillboard(userId)
  // If nothing is saved, there is nothing to cancel, so the trace section is closed before the
  // early return.
  if (savedBillboard == null) {
    TraceSection.end("SeaLiveEffectBillboardLiveStatusHelper@c705.onDestroy\$1")
    return
  }
  // A null roomId turns into the string "null" here, so it matches only a saved room id with that
  // exact text.
  if (savedBillboard.roomId == roomId.toString()) {
    SeaBillboardAuthorTracker.trackSelect(savedBillboard, userId ?: "")
  }
  EffectReporter.reportStep("cancel_image_effect", "cancel by live", null, null, null, null, "")
  BillboardRecordHelper.setBillboard(null, userId)
  TraceSection.end("SeaLiveEffectBillboardLiveStatusHelper@c705.onDestroy\$1")
}
