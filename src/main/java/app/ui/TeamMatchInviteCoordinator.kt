/*
 * Opens the team-match inviter dialog and tracks how long opening it took. showMatchPanel binds
 * the inviter view model to the widget's data channel and builds the dialog through
 * MatchDialogFactory. It then shows the dialog on that channel and keeps it in linkDialog, whose
 * dismiss listener calls the latest onDismiss. reset disables the widget's invite and match
 * buttons.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.ss.android.ugc.tiktok.lite.R

/**
 * 创建方式 组队匹配
 */
class TeamMatchInviteCoordinator(private val widget: MatchBaseWidget?) : InvitePrepareStrategy {
    private var linkDialog: LinkDialog? = null
    /**
     * Both are looked up once at construction and stay null when no widget is given.
     */
    private val inviterViewModel = widget?.getViewModel(TeamMatchInviterViewModel::class.java)
    /**
     * Replaced on every showMatchPanel call. The dismiss listener reads this field when the dialog
     * is dismissed, so the most recent onDismiss is the one that runs.
     */
    private var dismissCallback: () -> Unit = {}
    private val dataChannel = widget?.provideDataChannel()

    override fun showMatchPanel(
        action: EventHelper,
        inviteSource: InviteSource,
        canCancel: Boolean,
        defLineupChargeMsg: String?,
        giftMode: GiftMode?,
        ensureManagerConfig: ThreeArgCallback<MatchType, List<MatchUser>, List<MatchUser>, Unit>,
        showResultPanel: () -> Unit,
        onInviteRejected: () -> Unit,
        onDismiss: () -> Unit,
        giftPanelTimerBridgeOpener: () -> Unit
    ) {
        val invitePanelOpenTs = TimeUtils.now()
        val isShow = linkDialog?.isVisible == true
        // If an inviter dialog of this type is already showing, the method returns without
        // rebuilding it. A visible dialog of any other type is dismissed first.
        if (isShow) {
            if (linkDialog?.type == DialogType.TYPE_TEAM_MATCH_INVITER) {
                return
            } else {
                linkDialog?.dismiss()
            }
        }
        inviterViewModel?.bindChannel(dataChannel)
        dismissCallback = onDismiss
        // Binding and storing the callback happen before this check, so they still take effect
        // when the widget is null.
        widget ?: return
        val dialog = MatchDialogFactory.createTeamMatchInviteDialog(
            widget,
            widget,
            defLineupChargeMsg,
            giftMode,
            action == EventHelper.REJECT,
            ensureManagerConfig,
            canCancel,
            false
        )
        // Runs before linkDialog is reassigned, so the log shows the previous dialog, or null on
        // the first call.
        Logger.log(TAG,"show teamMate select dialog $linkDialog")
        DialogUtils.showDialogOnChannel(dataChannel, dialog, "TeamMatchInviteDialog")
        linkDialog = dialog
        linkDialog?.setOnDismissListener { dismissCallback() }
        val channel = if (action == EventHelper.REJECT) InviteTrackAction.INVITEREJECT else InviteTrackAction.CLICKICON
        // Passes the elapsed milliseconds since invitePanelOpenTs, tagged as a reject or icon
        // click depending on the action.
        MatchTracker.track(channel, null, TimeUtils.now() - invitePanelOpenTs)
    }

    override fun reset() {
        // Nothing is reset while the widget or its view is absent.
        if (widget?.view == null) return
        val inviteButton = widget?.findViewById<View>(R.id.cc0)
        val matchButton = widget?.findViewById<MatchButton>(R.id.cby)
        matchButton?.reset()
        inviteButton?.isEnabled = false
        matchButton?.isEnabled = false
    }

    override fun release() {
    }

    override fun show() {
        linkDialog?.dismiss()
    }

    companion object {
        private const val TAG = "PrepareCoordinator"
    }
}
