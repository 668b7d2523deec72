/*
 * Holds team-match invitee state and calls the accept and reject APIs. Each call turns on its
 * loading flag and returns early, clearing the flag, when the channel id is 0. Otherwise it tracks
 * the action, sends the request through MultiMatchApi and passes success and error to consumer
 * objects that receive this view model. inviteFlag sets the last accept parameter, and onCleared
 * resets all flags and the result state.
 */
package app.ui

import Y.AcceptResultConsumer
import Y.KaraokeSingConsumer
import Y.MatchInviteErrorConsumer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi
import com.bytedance.android.livesdk.livesetting.linkmic.LiveInteractBattleDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveTimeIncrementForBattleSetting

class TeamMatchInviteeViewModel : TeamInviterInviteeViewModel() {
    var inviteFlag = false
    /**
     * Accept is enabled while any entry in inviteStatusMap is true.
     */
    val isAcceptEnabled = Transformations.map(inviteStatusMap) { it.containsValue(true) }

    private val _acceptLoading = MutableLiveData(false)
    val acceptLoadingData: LiveData<Boolean> = _acceptLoading

    private val _rejectLoading = MutableLiveData(false)
    val rejectLoadingData: LiveData<Boolean> = _rejectLoading

    private val _resultState = MutableLiveData<TeamMatchInviteeState>()
    val resultStateData: LiveData<TeamMatchInviteeState> = _resultState

    fun acceptInvite(triggerType: Int, actionByUserId: Long, channelId: Long?, fromDialog: Boolean) {
        _acceptLoading.value = true
        // A null channel id falls back to the service's channel; a 0 passed in explicitly still
        // aborts.
        val channelIdActual = channelId ?: multiHostService.channelId
        if (channelIdActual == 0L) {
            Logger.warn("TeamMatchInviteeViewModel", "Accept api error channel id is empty")
            _acceptLoading.value = false
            return
        }
        MatchTracker.trackAcceptInvite(triggerType, actionByUserId, fromDialog)
        val mainDuration = LiveInteractBattleDurationSetting.getValue()
        val renewDuration = mainDuration + LiveTimeIncrementForBattleSetting.getValue()
        // inviteFlag true sends 1 as the last argument and false sends 0.
        ApiServiceFactory.getInstance().create(MultiMatchApi::class.java).acceptInvitePb(
            actionByUserId, channelIdActual, mainDuration, renewDuration, triggerType,
            if (inviteFlag) 1 else 0
        ).compose(IoMainSchedulerTransformer()).subscribe(
            AcceptResultConsumer(actionByUserId, this, fromDialog, 0),
            AcceptResultConsumer(actionByUserId, this, fromDialog, 1)
        )
    }

    fun rejectInvite(reason: BattleEndReason, actionByUserId: Long, channelId: Long, triggerType: Int) {
        _rejectLoading.value = true
        if (channelId == 0L) {
            Logger.warn("TeamMatchInviteeViewModel", "Reject api error channel id is empty")
            _rejectLoading.value = false
            return
        }
        val battleEndReason = BattleEndReason.toEndReason(reason)
        MatchTracker.trackRejectInvite(triggerType, actionByUserId, battleEndReason)
        // The match type is read at call time, so the success consumer gets the type as it was
        // when the reject was sent.
        val currentMatchType = liveMatchService.getCurrentMatchType()
        // This when must cover every BattleEndReason: decline and timeout send 0, and a changed
        // host list sends 1.
        val code = when (reason) {
            BattleEndReason.DECLINE_BUTTON, BattleEndReason.TIME_OUT -> 0
            BattleEndReason.HOSTS_LIST_CHANGED -> 1
        }
        ApiServiceFactory.getInstance().create(MultiMatchApi::class.java)
            .reject(channelId, actionByUserId, triggerType, code, 0, 0L, null)
            .compose(IoMainSchedulerTransformer()).subscribe(
                KaraokeSingConsumer(
                    triggerType, actionByUserId, battleEndReason,
                    currentMatchType, this, reason, 1
                ),
                MatchInviteErrorConsumer(triggerType, actionByUserId, this, reason, 1)
            )
    }

    public override fun onCleared() {
        super.onCleared()
        _acceptLoading.value = false
        _rejectLoading.value = false
        // The result state is set to an all-null state instead of being left alone, so observers
        // receive a reset value.
        _resultState.value = TeamMatchInviteeState(null, null, null, null)
    }
}
