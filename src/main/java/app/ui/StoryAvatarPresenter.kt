/*
 * Keeps an avatar's story ring in step with one bound user's story status. Binding a user reads a
 * cached status or builds one, `resolveMode` turns its status code into an `AvatarMode`, and
 * `operateAvatarView` applies that mode on the main thread. Publish progress, failure, block,
 * conversation and status callbacks feed back into the same resolve-and-apply path. Shared state
 * is the bound `user` and `lastUid`, `isObserving`, `progressFraction`, `isPublishAnimating` and
 * `lastUnReadNum`. `registerObserver` attaches a lifecycle observer once, and `ON_DESTROY` calls
 * `release`, after which registration can happen again. Clicks reach `toggleView`, which checks
 * the host page before opening a route.
 */
package app.ui

import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.isSceneViewDestroyed
import com.ss.android.ugc.aweme.profile.IProfileService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.ActivityStack
import org.greenrobot.eventbus.EventBus

@Suppress("TooManyFunctions", "LongParameterList")
class StoryAvatarPresenter(
  val storyType: ContentType4,
  val avatarView: AvatarView10,
  val lifecycleOwner: LifecycleOwner,
  val scene: InboxEntryType
) : ProgressUIListener, StoryObserver, View.OnClickListener, InboxAvatarProvider, StoryStateListener,
  ImConversationListener {

  /**
   * Although lazy, this is built during construction, because the init block reads it to set up
   * the shader and progress config.
   */
  val config: AvatarConfigHelper by lazy {
    AvatarConfigHelper.of(storyType, scene)
  }

  val skylightLazy = lazy { FeedEventListener3() }
  var lastUid: String? = null // uid of the user shown before
  var user: User? = null // user to show
  var unReadNum: Int? = null
  var isPublishAnimating = false
  var isObserving = false
  /**
   * The identity hash is used as the key for `config.registerCallback` and `unregisterCallback`,
   * so this presenter removes only its own schedule callback.
   */
  val observerKey = this.hashCode().toString()
  var enterFrom: String? = null
  var lifecycleObserver: LifecycleEventObserver? = null
  /**
   * `onProgress` writes the latest upload progress here. It reaches `avatarView.progress` only
   * when `operateAvatarView` applies PROGRESS, and `onProgressStart` resets it to 0.
   */
  var progressFraction = 0f
  /**
   * A null value means nothing has been recorded yet. In that case `onConversationEvent` stores
   * the first count without logging a change.
   */
  var lastUnReadNum: Int? = null
  var pageTag: String? = null
  var playerSource: String? = null
  var onStoryRouteCallback: ((SmartRoute, String) -> Unit)? = null
  var modeCallback: ((AvatarMode) -> Unit)? = null
  var extraParamsCallback: ((String, HashMap<String, String>) -> Boolean)? = null
  var isScheduleEnabled: Boolean = false
  var allowEmptyUid: Boolean = false
  var publishEnabled: Boolean = false
  /**
   * When this returns true, `resolveMode` returns NONE before any other check.
   */
  var skipCheck: () -> Boolean = { false }
  var clickChecker: (() -> Boolean)? = null
  var shouldObserveClick: Boolean = true
  val eventReporterLazy: Lazy<StoryServiceDelegate> = lazy { StoryServiceDelegate }

  /**
   * Shader colors and positions need a `Context`, so they are applied only when a backing view
   * exists; the progress mode is set in every case.
   */
  init {
    val view = avatarView.view
    if (view != null) {
      val shaderConfig =
        config.getShaderConfig(view.context)
      avatarView.colorList = shaderConfig?.colors
      val shaderConfig2 =
        config.getShaderConfig(view.context)
      avatarView.positionList = shaderConfig2?.positions
    }
    avatarView.progressMode = config.getProgressConfig().resolveProgressMode()
  }

  /**
   * Clear user metadata.
   */
  fun clearUser(needAnyWay: Boolean) {
    // Drops this presenter's cache membership for the previous uid (the new uid is null), removes
    // the schedule callback, and forces NONE. `needAnyWay` controls only whether the view's
    // `onModeChanged` hook runs.
    lifecycleOwner?.let {
      StoryCache.syncMember(it, storyType, lastUid, null, this)
    }
    config.unregisterCallback(observerKey)
    lastUid = null
    user = null
    operateAvatarView(
      AvatarMode.NONE,
      isFromRoutineCheck = needAnyWay,
      needAnyWay = true,
      updateNumManually = true
    )
  }

  /**
   * Compute a mode for [user] and set it to [avatarView]
   * @param user User to show
   * @return [AvatarMode] computed for [user], null for don't show
   */
  override fun computeAndSetAvatarMode(user: User?): AvatarMode? {
    val uid = user?.uid
    // The uid of the user shown until now is kept in `lastUid` before it is overwritten, so cache
    // syncing can move from the old uid to the new one.
    lastUid = this.user?.uid
    this.user = user
    if (user == null || uid == null || shouldSkipUser(user)) {
      clearUser(false)
      return null
    }
    avatarView.isMine = UserUtils.isFollowed(user)
    var stateMetadata = config.createStoryInfo(user)
    val service = ServiceManager.get().getService(IProfileService::class.java)
    // Only on MY_PROFILE, and only when the profile service asks to hide the bubble and plus:
    // status 0 is replaced with status 3. For example, status 0 there becomes 3, which
    // `resolveMode` maps to HIDE_PROFILE_BADGE; in other scenes status 0 maps to NONE.
    if (service.shouldHideThoughtBubbleAndPlus(user) &&
      stateMetadata.status == 0 &&
      scene == InboxEntryType.MY_PROFILE
    ) {
      stateMetadata = AvatarMetadata(3)
    }
    LogLevel.current
    "computeAndSetAvatarMode: ${user.nickname} ${stateMetadata.status}"
    // With `fromMetadata` true, PROGRESS depends on the config's schedule status rather than on
    // `isPublishAnimating`.
    val newMode = resolveMode(stateMetadata.status, true)
    val oldMode: AvatarMode? = avatarView.mode
    avatarView.mode = newMode
    avatarView.unReadNum = stateMetadata.unReadNum
    this.unReadNum = stateMetadata.unReadNum
    this.user?.uid == "reveal_story"
    // The callback is posted and runs only if the same uid is still bound when the post executes.
    // If a rebind happens in between, the stale mode is never reported.
    if (oldMode != newMode) {
      MainHandlerHolder.post(Runnable {
        if (this.user?.uid == uid) {
          modeCallback?.invoke(newMode)
        }
      })
    }
    StoryServiceDelegate.getStoryQueue()?.
    onAvatarUpdated(user.uid ?: "", scene, newMode)
    return newMode
  }

  /**
   * Checks run in a fixed order: `skipCheck` gives NONE; a user passing `UserUtils.isFollowed`
   * with progress allowed gives PROGRESS; a failed enabled schedule for such a user gives FAIL;
   * otherwise the status code is mapped. For example, status 2 gives NONE when the scene config's
   * `skipGray()` is true, and OFF otherwise.
   */
  fun resolveMode(status: Int, fromMetadata: Boolean): AvatarMode {
    if (skipCheck.invoke()) {
      return AvatarMode.NONE
    }
    if (UserUtils.isFollowed(user)) {
      val progressAllowed =
         if (fromMetadata) {
            val scheduleStatus = config.getScheduleStatus()
            scheduleStatus.isEnabled && scheduleStatus.isAllowed && publishEnabled
        } else {
          isPublishAnimating
        }

      if (progressAllowed) {
        // An existing `scheduleId` is kept. It is seeded from the config's current schedule only
        // when none is set.
        if (avatarView.scheduleId == null) {
          avatarView.scheduleId = config.getScheduleStatus().currentScheduleId()
        }
        return AvatarMode.PROGRESS
      }
    }

    if (isScheduleEnabled &&
      config.getScheduleStatus().hasFailed() &&
      UserUtils.isFollowed(user)) {
      return AvatarMode.FAIL
    }

    return when (status) {
      1 -> AvatarMode.ON
      2 ->
        if (config.getSceneConfig(scene).skipGray()) {
          AvatarMode.NONE
        } else {
          AvatarMode.OFF
        }
      3 ->
        AvatarMode.HIDE_PROFILE_BADGE
      else -> AvatarMode.NONE
    }
  }

  @Suppress("LongParameterList")
  fun operateAvatarView(
    mode: AvatarMode,
    isFromRoutineCheck: Boolean = true,
    needAnyWay: Boolean = false,
    newUnReadNum: Int? = null,
    withAnim: Boolean = false,
    scheduleId: String? = null,
    updateNumManually: Boolean = false
  ) {
    "operateAvatarView: user: ${user?.uid} mode $mode"
    // Called off the main thread, the work is re-posted to the main handler and this call returns.
    // All view mutation below happens on the main thread.
    if (Thread.currentThread() != Looper.getMainLooper().thread) {
      MainHandlerHolder.post(Runnable {
        operateAvatarView(
          mode,
          needAnyWay = needAnyWay,
          newUnReadNum = newUnReadNum
        )
      })
      return
    }
    // Once the owner is destroyed, no view or callback work is done.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
      return
    }
    val bindChanged: Boolean
    // NONE removes the click listener. It registers the observer only when schedules are enabled,
    // so progress callbacks can still arrive. `bindChanged` is true only when `registerObserver`
    // actually registered on this call.
    if (mode == AvatarMode.NONE) {
      avatarView.view?.setOnClickListener(null)
      avatarView.view?.isClickable = false
      bindChanged =
        if (isScheduleEnabled) {
          registerObserver()
        } else {
          false
        }
    } else {
      avatarView.view?.setOnClickListener(this)
      bindChanged = registerObserver()
    }
    // The old mode is read before the overwrite, so both the animation hook and the callback check
    // can compare against it.
    val oldMode: AvatarMode = avatarView.mode
    // A missing count is passed to the hook as 0, while `avatarView.unReadNum` below receives the
    // raw value, which may be null.
    if (isFromRoutineCheck) {
      avatarView.onModeChanged(
        oldMode,
        mode,
        newUnReadNum ?: 0,
        withAnim,
        updateNumManually
      )
    }
    avatarView.mode = mode
    avatarView.unReadNum = newUnReadNum

    // 仅在进度状态更新，并且切换了schedule，或刚切到进度态时，更新scheduleId
    if (mode == AvatarMode.PROGRESS) {
      avatarView.progress = progressFraction
      scheduleId?.let {
        avatarView.scheduleId = it
      }
    } else {
      // Leaving PROGRESS clears the schedule id. A later PROGRESS resolution will seed it again.
      avatarView.scheduleId = null
    }

    // The callback fires on a mode change, on first observer binding, and on every PROGRESS
    // application, so progress refreshes propagate even when the mode is unchanged.
    if (oldMode != mode || bindChanged || mode == AvatarMode.PROGRESS) {
      if (user?.uid == "reveal_story") {
        "operateAvatarView: ${user?.nickname} $mode"
      }
      modeCallback?.invoke(mode)
    }
  }

  fun updateAvatarView(
    uid: String?,
    newUnReadNum: Int?,
    withAnim: Boolean,
    status: Int
  ) {
    // Updates for any uid other than the bound one are ignored. `updateAvatarView` also resolves
    // with `fromMetadata` false, so PROGRESS follows `isPublishAnimating`.
    if (uid != user?.uid) {
      return
    }
    var checkedStatus = status
    if (ServiceManager.get().getService(IProfileService::class.java)
        .shouldHideThoughtBubbleAndPlus(user)
    ) {
      if (checkedStatus == 0 &&
        scene == InboxEntryType.MY_PROFILE
      ) {
        checkedStatus = 3
      }
    }

    val newMode = resolveMode(checkedStatus, false)
    operateAvatarView(
      newMode,
      newUnReadNum = newUnReadNum,
      withAnim = withAnim
    )
  }

  /**
   * Registration is idempotent through `isObserving`: a second call returns false until `release`
   * resets the flag.
   */
  fun registerObserver(): Boolean {
    if (isObserving) {
      return false
    }
    isObserving = true
    val observer = object : LifecycleEventObserver {
      override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
          release()
        }
      }
    }
    lifecycleObserver = observer
    lifecycleOwner.lifecycle.addObserver(observer)
    // The view-level trigger routes clicks to `toggleView` in addition to the `setOnClickListener`
    // binding.
    if (shouldObserveClick) {
      (avatarView as View).clickWithTrigger { toggleView(it, false) }
    }
    return true
  }

  /**
   * User click callback.
   * @param v click view
   */
  override fun onClick(v: View) {
    // A `clickChecker` that returns true consumes the click before any reporting or navigation.
    if (clickChecker?.invoke() == true) {
      return
    }
    toggleView(v, false)
  }

  /**
   * Toggle user's story list or status.
   * @param v current view when avatar is clicked
   */
  override fun toggleView(v: View, isApply: Boolean) {
    val targetUid = user?.uid
    // Without a uid, the click proceeds only for GROUP_CHAT or when `allowEmptyUid` is set.
    if (!allowEmptyUid && scene != InboxEntryType.GROUP_CHAT && targetUid == null) return
    if (user?.uid == "reveal_story") {
      StoryServiceDelegate.getStoryRevealService()?. onRevealClicked()
    }
    if (!isApply) {
      reportStoryEvent(
        "${storyType.getTagName()}_click",
        avatarView.mode
      )
    }
    // For the user's own avatar with schedules enabled, this finds the uploading or failed publish
    // model whose aweme schedule id matches the avatar's, and logs a landing-status click for it.
    if (avatarView.isMine && isScheduleEnabled) {
      avatarView.scheduleId?.let { scheduleId ->
        val targetModel =
          StoryServiceDelegate.getStoryUploader().getPublishModels()
            ?.find {
              it.publishInfo.state in listOf(
                PublishState3.UPLOADING,
                PublishState3.FAILED
              ) &&
                it.publishInfo.aweme?.getScheduleId() == scheduleId
            }

        targetModel?.let {
          val params = EventParams7().apply {
            addPublishItem(it.publishInfo, "head_status")
          }
          EventLogger13.trackEventAll("publish_landing_status_click", params.params)
        }
      }
    }
    System.currentTimeMillis()
    val detailService = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
    val hostFragment = detailService?.findHostFragment(v)
    val activity = ActivityStack.getValidTopActivity()
    // Activity check
    if (activity is ActivityHost2) {
      // Fragment or Page lifecycle check
      when (hostFragment) {
        null -> {
          if (activity.isFinishing) {
            return
          }
        }
        is SceneHost5 -> if (hostFragment.isSceneViewDestroyed()) {
          return
        }
        else -> {
          return
        }
      }
    } else {
      return
    }
    val router =
      SmartRouter.buildRoute(activity, config.getRouteUrl())
    val sceneConfig = config.getSceneConfig(scene)
    sceneConfig.onEnterPlayer(router, enterFrom, playerSource)
    // The route callback receives an empty uid for group chat or `allowEmptyUid`, and otherwise
    // receives the target uid. With neither condition and no uid, the callback is not invoked.
    if (scene == InboxEntryType.GROUP_CHAT || allowEmptyUid) {
      onStoryRouteCallback?. invoke(router, "")
    } else if (targetUid != null) {
      onStoryRouteCallback?. invoke(router, targetUid)
    }
    val handPickParams: HashMap<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("enter_from", enterFrom)
      put("story_click_user", user)
      targetUid?.let {
        config.putTrackingParams(it, this)
      }
    }
    router.open()
  }

  override fun onStart() {}

  /**
   * User uid change callback. Syncs the cached member if owner exists.
   * @param uid user that changed
   */
  override fun onUidChanged(uid: String?) {
    // Re-registers the observer if released, moves the schedule callback to match the new uid,
    // then moves cache membership from `lastUid` to `uid`.
    registerObserver()
    bindProgressSchedule(uid)
    lifecycleOwner?.let {
      StoryCache.syncMember(it, storyType, lastUid, uid, this)
    }
  }

  override fun getPlayer(): InboxEntryType {
    return scene
  }

  /**
   * Mine status update from local.
   * @param isfromPublishCallback whether the update comes from a publish callback
   * @param source sender
   */
  fun updateMineStatus(isfromPublishCallback: Boolean?, source: String) {
    // Builds the user's own status and marks it as coming from publish. When triggered by a
    // publish callback and the status differs from the stored STORY status for the bound uid (or
    // "" if there is none), it stamps the change time. It then saves the status and refreshes the
    // view with animation.
    val storyInfo = config.createStoryInfoFor(
      "updateMineStatusFromLocal, source: $source, isfromPublishCallback: $isfromPublishCallback"
    )
    System.currentTimeMillis()
    storyInfo.isFromPublish = true

    if (isfromPublishCallback == true && storyInfo.status != StoryRepository.getStatusCode(
        ContentType4.STORY, user?.uid ?: ""
      )
    ) {
      storyInfo.metadata?.updateStoryChangeTime(System.currentTimeMillis())
    }
    user?.uid?.let {
      StoryRepository.saveStatus(
        ContentType4.STORY,
        it,
        storyInfo,
        StoryChangeSource.UPDATE_MINE
      )
    }
    updateAvatarView(
      user?.uid,
      storyInfo.unReadNum,
      withAnim = true,
      status = storyInfo.status
    )
  }

  override fun onPublishAnimEnd() {
    // The flag is cleared before the refresh so that `resolveMode(..., false)` no longer returns
    // PROGRESS.
    isPublishAnimating = false
    updateMineStatus(isfromPublishCallback = true, source = "onStoryAvatarPublishAnimEnd")
  }

  override fun onFinishAll() {
    updateMineStatus(isfromPublishCallback = true, source = "onTotalFinish")
  }

  override fun onDelete() {
    updateMineStatus(isfromPublishCallback = true, source = "onDelete")
  }

  override fun onProgressStart(type: Int, scheduleId: String?) {
    // A restored schedule does not restart the progress display. Otherwise progress restarts at 0,
    // PROGRESS is applied, and the flag is set afterwards so later non-metadata resolutions stay
    // in PROGRESS.
    if (type == PublishEvent3.RESTORE_SCHEDULE.value) {
      return
    }
    progressFraction = 0f
    operateAvatarView(AvatarMode.PROGRESS, scheduleId = scheduleId)
    isPublishAnimating = true
  }

  override fun onProgress(progress: Float) {
    // The value is only stored; it appears at the next PROGRESS application.
    progressFraction = progress
  }

  override fun onFailed() {
    operateAvatarView(AvatarMode.FAIL)
  }

  @EventSubscriber
  fun onBlockUserEvent(ab: BlockUserEvent) {
    // A block event for the bound uid hides the avatar.
    if (ab.user?.uid == user?.uid) {
      operateAvatarView(AvatarMode.NONE)
    }
  }

  override fun onEvent(newUnReadNum: Int, uid: String?, source: String?) {
    // The incoming value is resolved as a status code, applied without the `onModeChanged` hook,
    // and then kept as `lastUnReadNum`.
    operateAvatarView(resolveMode(newUnReadNum, false), updateNumManually = true)
    lastUnReadNum = newUnReadNum
  }

  override fun onStatusChanged(status: Int, uid: String?, source: String?) {
    operateAvatarView(resolveMode(status, false), updateNumManually = true)
    lastUnReadNum = status
  }

  override fun setListener(mode: AvatarMode) {
    reportStoryEvent("${storyType.getTagName()}_show", mode)
  }

  fun reportStoryEvent(event: String, mode: AvatarMode?) {
    // Show and click reporting happens only for ON and OFF. `userRingView` is 0 for OFF and 1 for
    // ON.
    if (mode == AvatarMode.ON || mode == AvatarMode.OFF) {
      eventReporterLazy.value
        .showUserStories(
          eventType = event,
          user = user,
          enterFrom = enterFrom,
          pageType = pageTag,
          isSkylightScene = scene == InboxEntryType.FOLLOW_SKYLIGHT || scene == InboxEntryType.FRIENDS_SKYLIGHT,
          userRingView = if (mode == AvatarMode.OFF) 0 else 1,
          unReadNum = unReadNum,
          extraParamsCallback = extraParamsCallback,
          refreshSectionId = avatarView !is AvatarRingView
        )
    }

    val curUser = user ?: return
    val uid = curUser.uid ?: return
    // Only FOLLOW_SKYLIGHT, FRIENDS_SKYLIGHT, INBOX_TOP_LIST and FYP_SKYLIGHT reach the player
    // event, and only for click events. STORY_GUIDE_CARD and all other scenes return early.
    val tab =
      when (scene) {
        InboxEntryType.FOLLOW_SKYLIGHT -> FollowHomeTab
        InboxEntryType.FRIENDS_SKYLIGHT -> FriendsHomeTab
        InboxEntryType.INBOX_TOP_LIST -> NotificationHomeTab
        InboxEntryType.FYP_SKYLIGHT -> HotHomeTab
        InboxEntryType.STORY_GUIDE_CARD -> StoryGuideCardType
        else -> return
      }
    if (tab == StoryGuideCardType) {
      return
    }
    if (event == "${storyType.getTagName()}_click") {
      RetryState.current?.let {
        skylightLazy.value.onPlayerEvent(it, tab, uid, null)
      }
    }
  }

  override fun onConversationEvent(
    uid: String?,
    unreadCount: Int,
    convStatus: Int?,
    changeReason: ImMessageStatus
  ) {
    updateAvatarView(uid, convStatus, false, unreadCount)
    // After forwarding to `updateAvatarView`, events for other uids are ignored.
    if (uid != this.user?.uid) {
      return
    }
    // compare
    val newUnReadNum = unreadCount
    // When a previous count exists and differs from the new one, a before/after change event is
    // logged. A first count is only stored.
    if (lastUnReadNum == null || lastUnReadNum != newUnReadNum) {
      lastUnReadNum?. apply {
        (
          ParamsBuilder().apply {
            putSanitized("enter_from", this@StoryAvatarPresenter.enterFrom)
            putSanitized("author_id", this@StoryAvatarPresenter.user?.uid)
            putSanitized("nickname", this@StoryAvatarPresenter.user?.nickname)
          }
          ).run {
            putInt(FollowStatusHelper2.getFollowStatus(this@StoryAvatarPresenter.user), "follow_status")
            putInt(lastUnReadNum ?: 0, "${storyType.getTagName()}_state_before")
            putInt(newUnReadNum, "${storyType.getTagName()}_state_after")
            putSanitized("change_reason", changeReason.string)
            EventLogger13.trackEventAll("story_change_unconsistent", params)
          }
      }
    }
    lastUnReadNum = newUnReadNum
  }

  override fun release() {
    // Reverses `registerObserver`: it resets the flag, drops the schedule callback, leaves
    // EventBus if registered, and detaches the lifecycle observer.
    isObserving = false
    config.unregisterCallback(observerKey)
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    lifecycleObserver?.let { lifecycleOwner.lifecycle.removeObserver(it) }
  }

  override fun isPlaying(): Boolean {
    // True when the first story metadata of either the latest downloaded aweme's author or the
    // bound user is marked `isSubOnly`. With no bound uid the result is false.
    return user?.uid?.let { uid ->
      val originUser = StoryServiceDelegate.getStoryDownloader().getLatestAweme(uid)
        ?.author

      val storyMetadata = originUser?.allStoryMetadata
        ?.storyLiteMetadata
        ?.firstStoryMetadata

      (storyMetadata?.isSubOnly == true ||
        user?.allStoryMetadata
          ?.storyLiteMetadata
          ?.firstStoryMetadata
          ?.isSubOnly == true)
    } ?: false
  }

  override fun stopPlayback() {
    reportStoryEvent("${storyType.getTagName()}_show", avatarView.mode)
  }

  /**
   * Binding null goes through `clearUser(true)`, which forces NONE.
   */
  override fun reset() {
    // force NONE
    bindUser(null)
  }

  override fun prepare() {
    reportStoryEvent("${storyType.getTagName()}_click", avatarView.mode)
  }

  override fun bindUser(user: User?): Boolean {
    // For a destroyed owner, only this presenter's cache membership for the bound uid is dropped,
    // and false is returned.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
      lifecycleOwner?.let {
        StoryCache.syncMember(it, storyType, this.user?.uid, null, this)
      }
      return false
    }
    val uid = user?.uid
    lastUid = this.user?.uid
    this.user = user
    if (user == null || uid == null || shouldSkipUser(user)) {
      clearUser(true)
      return false
    } else {
      bindProgressSchedule(uid)
    }

    avatarView.isMine = UserUtils.isFollowed(user)
    // The cached STORY status for the uid is used when present. For the user's own avatar, or on a
    // cache miss, a default is built (own users via `createStoryInfoFor`), its status is recorded
    // in `lastUnReadNum`, and it is saved with a BIND_USER source scoped to this scene. The saved
    // result replaces the cached value.
    var stateMetadata =
      StoryRepository
        .getStatusCaches()[ContentType4.STORY]
        ?.getStatusMap()
        ?.get(uid)
    if (avatarView.isMine || stateMetadata == null) {
      var defaultStateMetadata = config.createStoryInfo(user)
      if (avatarView.isMine) {
        defaultStateMetadata = config
          .createStoryInfoFor("bindUser")
      }

      this.lastUnReadNum = defaultStateMetadata
        .status

      val changeSource = StoryChangeSource.BIND_USER
      changeSource.setScene(scene)
      stateMetadata = StoryRepository.saveStatus(
        storyType,
        user.uid,
        defaultStateMetadata,
        changeSource
      )
    }

    scene.name
    updateAvatarView(uid, stateMetadata.unReadNum, false, stateMetadata.status)
    // Cache membership moves only when the uid actually changed. The queue is then told the mode
    // resolved from the same status.
    if (lastUid != uid) {
      lifecycleOwner?. let { StoryCache.syncMember(it, storyType, lastUid, uid, this) }
    }
    StoryServiceDelegate.getStoryQueue()?. onAvatarUpdated(uid, scene, resolveMode(stateMetadata.status, false))
    return true
  }

  fun bindProgressSchedule(uid: String?) {
    // The schedule callback is held only while schedules are enabled and the uid passes
    // `StoryFeedHelper.isCurrentUser`; otherwise it is removed.
    if (!isScheduleEnabled) {
      return
    }
    if (StoryFeedHelper.isCurrentUser(uid)) {
      config.registerCallback(observerKey, this)
    } else {
      config.unregisterCallback(observerKey)
    }
  }

  companion object {
    /**
     * Returns true for a null user, for either block flag, or for a story restriction that depends
     * on the `UserUtils.isFollowed` result.
     */
    @JvmStatic
    fun shouldSkipUser(curUser: User?): Boolean {
      if (curUser == null) {
        return true
      }
      val restricted = UserUtils.isStoryRestricted(curUser, UserUtils.isFollowed(curUser))
      if (!curUser.isBlock && !curUser.isBlocked && !restricted) {
        curUser.uid
        return false
      }
      return true
    }
  }
}
