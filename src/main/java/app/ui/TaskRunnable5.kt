/*
 * A runnable that branches on an integer kind and casts its untyped target to the type that kind
 * implies. Its actions include invoking stored lambdas (kinds 1, 5 and 7), clearing loading, dirty
 * or attached flags, releasing animators and cached views, closing a follow sheet with a timeout
 * reason, showing a follow panel, dropping a matching preview draft, resetting a preparation
 * countdown and re-subscribing game content. The secondary constructor stores the lambda itself as
 * the target whatever the kind. A kind outside 0 to 18 makes run do nothing.
 */
package app.ui

import app.lambda.MsgListSubscriber
import android.text.TextUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.guest.NoticeboardGuestController
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget
import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationNetworkSpeedDetectionDialog
import com.bytedance.android.livesdk.game.chatroom.ui.GamePreparationFragment
import com.bytedance.android.livesdk.model.message.BottomMessage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class TaskRunnable5(
    var target: Any?,
    val kind: Int,
) : ActionTask {
    /**
     * Both branches store the lambda unchanged, so this constructor only suits kinds that cast the
     * target to Function0 (1, 5 and 7).
     */
    constructor(block: () -> Unit, kind: Int) : this(
        target = when (kind) {
            1 -> block
            else -> block
        },
        kind = kind,
    )

    override fun run() {
        when (kind) {
            0 -> (target as StickerEditor).dirty = false
            5 -> {
                Logger26.logInfo("NoticeboardUtils", "trigger onComplete")
                (target as Function0<*>).invoke()
            }
            7 -> (target as Function0<*>).invoke()
            12 -> {
                val tray = target as GiftTrayView
                // Each animator is released only if present; missing ones are skipped.
                tray.enterAnimator?.release()
                tray.exitAnimator?.release()
                tray.comboAnimator?.release()
            }
            11 -> {
                val tray = target as GiftTrayHolder2
                tray.cachedView1?.release()
                tray.cachedView2?.release()
                tray.cachedView3?.release()
            }
            15 -> (target as GamePreparationNetworkSpeedDetectionDialog).showSpeed(0L, true)
            // The listener is expected to be set; a missing one fails here.
            18 -> (target as GamePreparationFragment).playbookStateListener!!.onVisibilityChanged(false)
            4 -> {
                @Suppress("UNUSED_VARIABLE")
                val params: Map<String, Any> = SharedParamsHolder.params
                val fragment = target as GamePreparationFragment
                fragment.setCountDown(0L)
                fragment.reportStayTime("start_stream")
                // The countdown reset and stay-time report take effect before the listener is
                // asserted non-null, so a missing listener throws only after those two steps.
                fragment.playbookStateListener!!.onStatusChanged(false, null)
            }
            10 -> (target as FollowPopUpPanelController).showFollowPanel(
                DialogHost8.FOLLOW_GUIDE_NORMAL,
                FollowReason.SHARE,
                3,
                EmptyList2,
                EmptyList2,
                null,
            )
            2 -> {
                val fragment = target as FollowSheetFragment
                // The reason is set before close so that close runs with "timeout" already
                // recorded.
                fragment.closeReason = "timeout"
                fragment.close(1)
            }
            3 -> {
                // A null target is allowed; the draft is removed only if it equals the
                // repository's current preview draft, by that draft's key.
                val draft = target as PreviewDraft?
                if (draft != null) {
                    val draftRepository = DraftCacheManager.draftRepository
                    val previewDraft = draftRepository.getDraftManager().getPreviewDraft()
                    if (previewDraft != null && draft == previewDraft) {
                        Logger26.logDebug("TemplateManager_noticeboard", "found fake preview draft and clear")
                        draftRepository.getDraftManager().removeDraft(previewDraft.draftKey())
                    }
                }
            }
            16 -> (target as NoticeBoardPresenter).loading = false
            // Kinds 16 and 17 do the same thing and both clear the presenter's loading flag.
            17 -> (target as NoticeBoardPresenter).loading = false
            1 -> (target as Function0<*>).invoke()
            6 -> (target as NoticeboardGuestController).attached = false
            13 -> {
                val widget = target as PublicScreenWidget
                var punishInfo: BottomMessage? = null
                val presenter = widget.publicScreenPresenter
                // The pending message is captured and the pending text cleared before showEnd; a
                // null presenter skips both and leaves the punish id null.
                if (presenter != null) {
                    val bottomMessage = presenter.pendingMessage
                    presenter.pendingText = ""
                    punishInfo = bottomMessage
                }
                widget.showEnd()
                // The presenter is read again after showEnd, so the tip goes to whichever
                // presenter exists then, and a null one skips it.
                val presenter2 = widget.publicScreenPresenter
                if (presenter2 != null) {
                    presenter2.showPunishTip(punishInfo?.punishInfo?.punishId)
                }
            }
            14 -> {
                Logger26.logDebug("PreviewGameContentHelper", "dispose")
                val helper = target as PreviewGameContentHelper
                // The previous subscription is disposed first so runs do not stack subscriptions;
                // with empty JSON the disposed handle stays in gameConfig.
                val subscription = helper.gameConfig
                subscription?.dispose()
                if (!TextUtils.isEmpty(helper.gameContentJson)) {
                    // Values are observed on the main thread, with the first subscriber handling
                    // items and the second handling errors.
                    helper.gameConfig = helper.convertInfoLiveData
                        .observeOn(MainScheduler.mainThread())
                        .subscribe(
                            MsgListSubscriber(helper, 223),
                            GameContentPreviewSubscriber,
                        )
                }
            }
            9 -> {
                val holder = target as GuideViewHolder
                val label = holder.actionButton
                label.applyTextStyle(R.style.a5k)
                label.text = ResourceUtils4.getStringResource(R.string.p1d)
                // After being restyled with new text, the button stops responding to clicks.
                label.isClickable = false
            }
            8 -> {
                val view = target as LabelGeniusView
                GeniusViewUtils.logDebug(view, "complete add time animation")
                // Once the add-time animation completes, its view is hidden.
                ViewVisibleUtils.setVisible(view.addTimeView, false)
            }
        }
    }
}
