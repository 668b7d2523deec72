package app.ui

import android.os.Looper
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicRtcDispatcher
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicRustDowngradeSetting
import com.ss.android.ugc.tiktok.lite.R

/**
 * Proxy that implements LinkerOption by forwarding nearly every call to delegate. When delegate is
 * null, forwarded calls do nothing, and calls that return a value fall back to false, 0, null, an
 * empty list or an empty string. Callers can therefore use it before a linker exists.
 * linkerFactory is called only from applyConfig's task, and onDowngrade only from handleDowngrade.
 */
class RustLinker(
	@JvmField val linkerFactory: () -> LinkerOption,
	@JvmField val onDowngrade: () -> Unit,
	@JvmField val isPrimary: Boolean,
) : LinkerOption {

	/**
	 * Read from more than one thread, because applyConfig may run on the dispatcher thread, hence
	 * volatile. Methods that test it and then use it copy it to a local first, so the null check
	 * and the call see the same instance.
	 */
	@Volatile
	@JvmField
	var delegate: LinkerOption? = null
	/**
	 * Tag attached to the log lines written by configureStream.
	 */
	@JvmField
	val TAG = "RustLinker"
	/**
	 * Read by handleDowngrade, which does nothing unless this is true, and by configureStream to
	 * choose which message to log.
	 */
	@JvmField
	var initFailed = false
	/**
	 * Set by configureStream when it runs with no delegate. Once true, handleDowngrade shows a
	 * toast instead of invoking onDowngrade.
	 */
	@JvmField
	var downgraded = false

	/**
	 * Fallback for handleCancel, handleDecline, handleInvite, handleSwitch and handleChat when no
	 * delegate exists. It fails the request so the caller gets an answer, but first decides
	 * whether to hand control to onDowngrade.
	 */
	fun handleDowngrade(cb: RequestResultListener) {
		// Returns before touching cb, so for a primary instance, or when initFailed is false, the
		// listener gets no callback from this path.
		if (!initFailed || isPrimary) return
		// Example: initFailed=true, isPrimary=false, downgraded=false and the setting returns
		// true, so onDowngrade runs and then onFailure. If the setting returns false, neither
		// branch runs and only onFailure follows.
		if (!downgraded && LinkMicRustDowngradeSetting.downgrade()) {
			onDowngrade.invoke()
		} else if (downgraded) {
			// Already downgraded: the user is only told with a toast, and onDowngrade is not
			// invoked from here.
			ToastUtils.show(getStringResource(R.string.n4b))
		}
		// Reached after either branch, or when neither ran; the failure carries code -1 and an
		// empty errorCode.
		cb.onFailure(
			LinkMicReqFailedModel(
				errorCode = "",
				error = RtcErrorInfo(
					-1L,
					"on rtc downgrade",
					"",
					"",
					""
				),
				extra = null
			)
		)
	}

	override fun refreshLinkState() {
		delegate?.refreshLinkState()
	}

	override fun pauseLink() {
		delegate?.pauseLink()
	}

	override fun updateStatus(
		param: LinkMicJoinGroupParam,
		listener: RequestResultListener
	) {
		delegate?.updateStatus(param, listener)
	}

	override fun updateLayout(
		param: LinkMicJoinGroupParam,
		listener: RequestResultListener
	) {
		delegate?.updateLayout(param, listener)
	}

	override fun handleRelease(
		param: LinkMicChangeLayoutParam,
		listener: RequestResultListener
	) {
		delegate?.handleRelease(param, listener)
	}

	override fun handleStatus(
		param: LinkMicPermitGroupParam,
		listener: RequestResultListener
	) {
		delegate?.handleStatus(param, listener)
	}

	override fun handleLayout(
		param: LinkMicPermitGroupParam,
		listener: RequestResultListener
	) {
		delegate?.handleLayout(param, listener)
	}

	override fun handleKick(
		param: LinkMicChangeLayoutParam,
		listener: RequestResultListener
	) {
		delegate?.handleKick(param, listener)
	}

	override fun handleGift(
		param: LinkMicKickoutAllGuestsParam,
		listener: RequestResultListener
	) {
		delegate?.handleGift(param, listener)
	}

	override fun handleCancel(
		param: LinkMicReplyParam,
		listener: RequestResultListener
	) {
		// Local copy of the volatile field, so the null check and the call use one instance.
		val temp = delegate
		if (temp != null) {
			temp.handleCancel(param, listener)
		} else {
			handleDowngrade(listener)
		}
	}

	override fun handleTurn(
		param: LinkMicCancelApplyParam,
		listener: RequestResultListener
	) {
		delegate?.handleTurn(param, listener)
	}

	override fun handleDecline(
		param: LinkMicInviteParam,
		listener: RequestResultListener
	) {
		val temp = delegate
		if (temp != null) {
			temp.handleDecline(param, listener)
		} else {
			handleDowngrade(listener)
		}
	}

	override fun handleTurnEnd(param: LinkMicCancelApplyParam) {
		delegate?.handleTurnEnd(param)
	}

	override fun handleApproval(
		param: LinkMicCancelJoinGroupParam,
		listener: RequestResultListener
	) {
		delegate?.handleApproval(param, listener)
	}

	/**
	 * The caller's listener is wrapped in LinkMicEmptyListener, so the delegate receives the
	 * wrapper rather than the listener object itself.
	 */
	override fun registerListeners(listener: CohostListener4, list: List<*>?) {
		delegate?.registerListeners(
			LinkMicEmptyListener(listener),
			list
		)
	}

	/**
	 * The config is always applied on the LinkThreadDispatcher thread, whichever thread calls
	 * this.
	 */
	override fun applyConfig(config: LinkMicCreateChannelParam, callback: LinkMicCallback3) {
		val realApply = ApplyConfigTask(this, config, callback)
		// Run directly when already on the dispatcher's looper, otherwise post to it
		val dispatcher = LinkThreadDispatcher.instance
		// Matching loopers means the current thread already runs that dispatcher, so the task runs
		// inline and completes before this method returns.
		if (dispatcher.looper == Looper.myLooper()) {
			realApply()
		} else {
			// From any other thread the task is wrapped and queued, so applyConfig returns before
			// the config is applied.
			dispatcher.post(TrionesRunnable(realApply))
		}
	}

	override fun isLinkActive(): Boolean {
		return delegate?.isLinkActive() ?: false
	}

	override fun acceptLink(
		param: LinkMicCancelInviteParam,
		listener: RequestResultListener
	) {
		delegate?.acceptLink(param, listener)
	}

	override fun rejectLink(
		param: LinkMicLeaveGroupParam,
		listener: RequestResultListener
	) {
		delegate?.rejectLink(param, listener)
	}

	override fun stopLink() {
		delegate?.stopLink()
	}

	override fun setAutoLink(enabled: Boolean) {
		delegate?.setAutoLink(enabled)
	}

	override fun findUser(userId: String?): LinkMicLinkUser? {
		return delegate?.findUser(userId)
	}

	override fun updateUserMap(map: MutableMap<String, UserInfoEntry>?) {
		delegate?.updateUserMap(map)
	}

	override fun updateUserInfo(
		id: Int,
		name: String?,
		avatar: String?
	) {
		delegate?.updateUserInfo(id, name, avatar)
	}

	override fun removeRequest(userId: String) {
		delegate?.removeRequest(userId)
	}

	/**
	 * The elvis also covers a delegate that returns null, so this getter yields an empty list in
	 * both cases. The other list getters below follow the same pattern.
	 */
	override val queuedUsers: List<LinkMicLinkUser?>?
		get() = delegate?.queuedUsers ?: emptyList()

	override fun clearUserList() {
		delegate?.clearUserList()
	}

	override fun getRtcState(): LinkMicStateModel? {
		return delegate?.getRtcState()
	}

	override fun scheduleTimeout(
		duration: Long,
		taskType: Int,
		source: LinkerSource?
	) {
		delegate?.scheduleTimeout(
			duration,
			taskType,
			source
		)
	}

	override fun getLinkList(): List<LinkMicLinkUser?>? {
		return delegate?.getLinkList() ?: emptyList()
	}

	override fun kickUser(
		param: LinkMicJoinDirectParam,
		listener: RequestResultListener
	) {
		delegate?.kickUser(param, listener)
	}

	override fun indexOfUser(userId: String): Int {
		// With no delegate, the answer is the code for OnlineUserState.Undefined, converted
		// through PosIdentityConverter.
		val temp = delegate ?: return PosIdentityConverter.toUserStateCode(OnlineUserState.Undefined)
		return temp.indexOfUser(userId)
	}

	override fun onNetworkChanged(connected: Boolean) {
		delegate?.onNetworkChanged(connected)
	}

	override fun setLocked(locked: Boolean) {
		delegate?.setLocked(locked)
	}

	override fun setTimer(
		duration: Long,
		enabled: Boolean
	) {
		delegate?.setTimer(duration, enabled)
	}

	override fun getAudienceList(): List<LinkMicPosition>? {
		return delegate?.getAudienceList() ?: emptyList()
	}

	override fun isUserLinked(userId: String): Boolean {
		return delegate?.isUserLinked(userId) ?: false
	}

	/**
	 * Never consults the delegate: it logs a warning under the MultiLinker[Biz] tag and returns
	 * null in every case.
	 */
	override fun findTimestamp(timestamp: Long): Long? {
		LinkLogger.warn(
			6,
			"try to get selfWillJoinLinkedTimeWithTargetUser with ${timestamp}",
			"MultiLinker[Biz]"
		)
		return null
	}

	override fun getPendingUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getPendingUsers() ?: emptyList()
	}

	override fun getInvitedUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getInvitedUsers() ?: emptyList()
	}

	override fun indexOfRequest(userId: String): Int {
		// Unlike indexOfUser, the no-delegate answer here is a plain -1.
		val temp = delegate ?: return -1
		return temp.indexOfRequest(userId)
	}

	override fun getWaitingUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getWaitingUsers() ?: emptyList()
	}

	override fun setUserMuted(userId: String, muted: Boolean) {
		delegate?.setUserMuted(userId, muted)
	}

	override fun finishChannel(
		param: LinkMicFinishChannelParam,
		listener: RequestResultListener
	) {
		delegate?.finishChannel(param, listener)
	}

	override fun getRanking(): List<StreamInfo?>? {
		return delegate?.getRanking() ?: emptyList()
	}

	override fun setSeatState(seat: Int, userId: String?) {
		delegate?.setSeatState(seat, userId)
	}

	override fun handleMicSwitch(
		param: LinkMicKickoutParam,
		listener: RequestResultListener
	) {
		delegate?.handleMicSwitch(param, listener)
	}

	override fun compensateGroupListChange(
		param: LinkMicCompensateGroupListChangeParam?,
		listener: RequestResultListener
	) {
		delegate?.compensateGroupListChange(param, listener)
	}

	override fun handleAccept(
		param: LinkMicCancelInviteParam,
		listener: RequestResultListener
	) {
		delegate?.handleAccept(param, listener)
	}

	override fun handleInvite(
		param: LinkMicPermitParam,
		listener: RequestResultListener
	) {
		val temp = delegate
		if (temp != null) {
			temp.handleInvite(param, listener)
		} else {
			handleDowngrade(listener)
		}
	}

	override fun handleSwitch(
		param: LinkMicKickoutParam,
		listener: RequestResultListener
	) {
		val temp = delegate
		if (temp != null) {
			temp.handleSwitch(param, listener)
		} else {
			handleDowngrade(listener)
		}
	}

	override fun reset() {
		delegate?.reset()
	}

	override fun removeUserById(userId: String) {
		delegate?.removeUserById(userId)
	}

	override fun clearState() {
		delegate?.clearState()
	}

	override fun joinChannel(param: JoinChannelParam, callback: LinkMicCallback3) {
		delegate?.joinChannel(param, callback)
	}

	override fun getHostUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getHostUsers() ?: emptyList()
	}

	override fun setUserList(list: List<LinkMicLinkUser>?) {
		delegate?.setUserList(list)
	}

	override fun handleChat(
		param: LinkMicApplyParam,
		listener: RequestResultListener
	) {
		val temp = delegate
		if (temp != null) {
			temp.handleChat(param, listener)
		} else {
			handleDowngrade(listener)
		}
	}

	override fun getGuestUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getGuestUsers() ?: emptyList()
	}

	override fun getRtcDispatcher(): LinkMicRtcDispatcher? {
		return delegate?.getRtcDispatcher()
	}

	override fun getSessionId(): String? {
		// Null from a missing delegate, or from the delegate itself, becomes an empty string.
		return delegate?.getSessionId() ?: ""
	}

	override fun changeOnlineUserState(state: Int) {
		delegate?.changeOnlineUserState(state)
	}

	override fun inviteUser(
		param: LinkMicPermitParam,
		listener: RequestResultListener
	) {
		delegate?.inviteUser(param, listener)
	}

	override fun configureStream(
		enabled: Boolean,
		publishEnabled: Boolean,
		streamInfo: String?,
		archInfo: LinkArchInfo?,
		audioEnabled: Boolean
	) {
		// The delegate call returns Unit, so the run block executes only when delegate is null.
		delegate?.configureStream(
			enabled,
			publishEnabled,
			streamInfo,
			archInfo,
			audioEnabled
		) ?: run {
			// Marks this proxy as downgraded, so later handleDowngrade calls take the toast
			// branch.
			if (!downgraded) {
				downgraded = true
			}
			// With a failed init, a missing delegate is the expected state, so only a level-6 log
			// line is written and the error below is skipped.
			if (initFailed) {
				LinkLogger.log(
					6,
					"on rust Linker init error and has downgrade",
					TAG
				)
				return@run
			}
			// No failed init and still no delegate: logged as error 100001, with the stream info
			// included.
			LinkLogger.error(
				100001,
				"on rust Linker destroy without initialized..[$streamInfo] ",
				TAG
			)
		}
	}

	override fun buildRequest(list: MutableList<SeiUserEntry>?, config: LinkMicBizRtcSeiConfig?): SeiResult? {
		return delegate?.buildRequest(list, config)
	}

	override fun buildRequestList(list: MutableList<SeiUserEntry>?, config: LinkMicRustLayoutBizSeiConfig?): SeiResult? {
		return delegate?.buildRequestList(list, config)
	}

	override fun reportError(
		errorCode: Int,
		errorMessage: String?,
		shouldCallBack: Boolean
	) {
		delegate?.reportError(
			errorCode,
			errorMessage,
			shouldCallBack
		)
	}

	override fun respondInvite(param: LinkMicPermitParam, str: String) {
		delegate?.respondInvite(param, str)
	}

	override fun sendMessage(
		param: LinkMicResumeParam,
		listener: RequestResultListener
	) {
		delegate?.sendMessage(param, listener)
	}

	override fun removeUser(str: String) {
		delegate?.removeUser(str)
	}

	override fun setVisible(visible: Boolean) {
		delegate?.setVisible(visible)
	}

	override fun handleAck(
		param: LinkMicInviteParam,
		listener: RequestResultListener
	) {
		delegate?.handleAck(param, listener)
	}

	override fun hasPendingRequest(userId: String): Boolean {
		return delegate?.hasPendingRequest(userId) ?: false
	}

	override fun setCameraOn(userId: String, enabled: Boolean) {
		delegate?.setCameraOn(userId, enabled)
	}

	override fun setMuted(
		muted: Boolean,
		mode: String
	) {
		delegate?.setMuted(muted, mode)
	}

	override fun setSpeaking(userId: String, speaking: Boolean) {
		delegate?.setSpeaking(userId, speaking)
	}

	override fun resetSession() {
		delegate?.resetSession()
	}

	override fun disconnect() {
		delegate?.disconnect()
	}

	override fun getOnlineCount(): Int {
		return delegate?.getOnlineCount() ?: 0
	}

	override fun handleEvent(data: LayoutProvider3) {
		delegate?.handleEvent(data)
	}

	override fun release() {
		delegate?.release()
	}

	override fun getUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getUsers() ?: emptyList()
	}

	override fun getLinkedUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getLinkedUsers() ?: emptyList()
	}

	override fun getCandidateUsers(): List<LinkMicLinkUser?>? {
		return delegate?.getCandidateUsers() ?: emptyList()
	}

	override fun handleRequest(
		param: LinkMicCancelJoinGroupParam,
		listener: RequestResultListener
	) {
		delegate?.handleRequest(param, listener)
	}

	override fun fetchUsers(): List<LinkMicLinkUser?>? {
		return delegate?.fetchUsers() ?: emptyList()
	}

	override fun handleMessage(
		param: LinkMicApplyParam,
		userData: String?
	) {
		delegate?.handleMessage(param, userData)
	}

	/**
	 * Task body for applyConfig. It holds the proxy rather than a delegate, so it reads whichever
	 * delegate is set when it runs, not when it was posted.
	 */
	private class ApplyConfigTask(
		private val linkerProvider: RustLinker,
		private val config: LinkMicCreateChannelParam,
		private val callback: LinkMicCallback3
	) : Function0<Unit> {
		override fun invoke() {
			val instance = linkerProvider.delegate
			// With no delegate, linkerFactory builds a linker used only for this call. The task
			// does not store it in delegate, so each run while delegate is null calls the factory
			// again.
			val factory = instance ?: linkerProvider.linkerFactory()
			factory.applyConfig(config, callback)
		}
	}
}
