/*
 * Carries the inputs for starting a playbook: an optional Playbook and optional id params, the
 * required from and autoApplyType strings, caller flags, and an optional callback receiving the
 * start response.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.PlaybookStartResponse
import webcast.data.multi_guest_play.Playbook

data class StartPlaybookParams(
  val playbook: Playbook? = null,
  val startPlaybookIdParams: StartPlaybookIdParams? = null,
  val from: String,
  val autoApplyType: String,
  val fromForLiveTakeAppLog: String = "fun_kit",
  val isFromActivity: Boolean = false,
  val isFromUIClick: Boolean = false,
  val panelEntrance: String = "",
  val callBack: PlaybookCallback<ApiResponse<PlaybookStartResponse.ResponseData>>? = null
)
