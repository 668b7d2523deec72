/*
 * Implements the social-tab red dot service as a singleton. Most queries about counters, snapshots
 * and tab state are passed straight to DotCounter.repository or FriendsRedDotManager. It adds its
 * own logic in three places. Friends feed responses are re-scored and filtered in
 * dealWithFriendsAvatar, using the avatar ability that getAvatarAbility caches. Video read events
 * are written to a local read-record store, and during startup they are held in a buffer before
 * going to a background executor. Tab avatar views are sized and padded by addTabAvatarView and
 * refreshTabAvatarView, which share getSocial2TabAvatarSize and applyAvatarPadding.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.dot.request.RedDotPolling
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.interfaces.IBottomFriendsTabAvatarAbility
import com.ss.android.ugc.aweme.friendstab.model.FriendsUserNewContent
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import com.ss.android.ugc.aweme.friendstab.model.SingleTabCounter
import com.ss.android.ugc.aweme.friendstab.model.SocialFeedRedDotResponse
import com.ss.android.ugc.aweme.friendstab.model.UserNewContent
import com.ss.android.ugc.aweme.friendstab.service.ISocial2TabRedDotService
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList

object SocialTabRedDotServiceImpl : ISocial2TabRedDotService {
    /**
     * Holds the ability only after a lookup returns non-null, so a failed lookup is retried on the
     * next call. It is a public JvmField, so other code can also set or clear it.
     */
    @JvmField
    var cachedAbility: IBottomFriendsTabAvatarAbility? = null

    @JvmStatic
    fun getAvatarAbility(): IBottomFriendsTabAvatarAbility? {
        var ability = cachedAbility
        // On a cache miss, looks the ability up through the current host activity. The result is
        // null when there is no host activity or the provider returns null.
        if (ability == null) {
            StateOwner.getHostActivity()?.let { hostActivity ->
                ability = FriendsTabAbilityProvider.getBottomAvatarAbility(AbilityScope.create(hostActivity, null))
                if (ability != null) {
                    cachedAbility = ability
                    return ability
                }
            }
            return null
        }
        return ability
    }

    @JvmStatic
    fun applyAvatarPadding(view: View, isPressed: Boolean) {
        // Sets top padding to 4dp when pressed and 5dp otherwise, converted to pixels. Left, right
        // and bottom padding are set to zero.
        ViewPaddingUtils.updatePadding(
            view,
            0,
            PixelUtils.toPixel(UnitUtils.dp(if (isPressed) 4 else 5)),
            0,
            0
        )
    }

    override fun loadAvatarAbility(name: String?, activity: HostActivity?) {
        // Loading is deferred through MainThreadTasks rather than run inside this call.
        MainThreadTasks.post {
            AvatarAbilityLoader.load(activity, name)
        }
    }

    override fun clearLatestRedDotResponse() {
        // After this, getLatestResponse returns null until FriendsRedDotManager stores a new
        // response.
        FriendsRedDotManager.newContentResponse = null
    }

    override fun dealWithFriendsAvatar(response: SocialFeedRedDotResponse<out UserNewContent>) {
        // Only friends feed responses are processed; any other response subtype is left unchanged.
        if (response !is NewContentResponse.FriendsFeedRedDotResponse) return
        if (FriendsAvatarStoryRedDotFlag.enabled || GatePine.isEnabled()) {
            // Each avatar is matched to metadata by itemId. An avatar with no matching entry, or
            // with a null isTikTokStory, gets isStory = false.
            response.avatarList?.forEach { avatar ->
                val isTikTokStory = response.contentMetadataList?.firstOrNull {
                    it.itemId == avatar?.itemId
                }?.isTikTokStory
                avatar.isStory = isTikTokStory == true
            }
        }

        // Re-scoring runs only when score decay or the global score threshold is on, the feed
        // router enables the tab avatar, and the ability does not report shouldHide. A missing
        // ability counts as not hidden.
        if ((FriendsTabAvatarConfig.isScoreDecayEnabled() || FriendsTabAvatarConfig.enableAffinityScoreThreshold.value as Boolean) &&
            AppComponentHolder.getFeedRouter().enableTabAvatar() &&
            getAvatarAbility()?.shouldHide() != true
        ) {
            val avatarList = response.avatarList
            // A null or empty avatar list leaves the response untouched.
            if (avatarList != null && avatarList.isNotEmpty()) {
                val result = ArrayList<FriendsUserNewContent>()
                avatarList.forEach { content ->
                    val data = content.user
                    // A missing user or a missing score counts as 0. Without decay, that raw score
                    // is the score used for filtering.
                    val affinityScore = data?.affinityScore ?: 0f
                    var newScore = affinityScore.toDouble()
                    if (FriendsTabAvatarConfig.isScoreDecayEnabled()) {
                        // showTime is the count stored for this uid. For the user currently shown
                        // in the tab avatar it is one less, clamped at 0, so a stored 0 or 1 both
                        // become 0.
                        val showTime: Double = if (getAvatarAbility()?.getAvatarInfo()?.content?.user?.uid == data?.uid) {
                            Math.max(0.0, (FriendsTabKevaStore.getThreshold(content.user?.uid) - 1).toDouble())
                        } else {
                            FriendsTabKevaStore.getThreshold(content.user?.uid).toDouble()
                        }
                        // (基础分 + 亲密度) * 衰减系数^showTime
                        val baseScore = (FriendsTabAvatarConfig.baselineScore.value as Float) + affinityScore
                        // Example: baseline 1.0, affinity 2.0, coefficient 0.5 and showTime 2 give
                        // 0.5^2 × 3.0 = 0.75. The response coefficient is used when present;
                        // otherwise the config default applies.
                        newScore = Math.pow(
                            response.reduceCoefficient?.toDouble() ?: FriendsTabAvatarConfig.defaultReduceCoefficient.value as Double,
                            showTime
                        ) * baseScore
                        // Overwrites the user's stored score, so the sort below orders users by
                        // the decayed value.
                        content.user?.affinityScore = newScore.toFloat()

                        // Builds a diagnostic string from the scoring inputs, and release hands
                        // the builder back. The text is not used anywhere else in this method.
                        val builder = StringBuilderUtils.newBuilder()
                            .append("uid: ").append(data?.uid).append(", rank = ").append(data?.affinityRank)
                            .append(", oldScore = ").append(affinityScore)
                            .append(", newScore = ").append(newScore)
                            .append(",\nreduceCoefficient = ")
                        StringBuilderUtils.release(
                            builder.append(response.reduceCoefficient?.toDouble() ?: FriendsTabAvatarConfig.defaultReduceCoefficient.value as Double)
                                .append(", showTime = ").append(showTime)
                                .append("\nenableAffinityScoreThreshold = ").append(FriendsTabAvatarConfig.enableAffinityScoreThreshold.value as Boolean)
                                .append("\naffinityScoreThreshold = ").append(FriendsTabAvatarConfig.affinityScoreThreshold.value as Float)
                        )
                    }

                    val config = FriendsTabAvatarConfigHolder.getConfig()
                    // 是否保留该用户在头像列表
                    val matchLayeredStrategy = if (config.enableStrategy) {
                        val newScoreF: Float = newScore.toFloat()
                        val platformRank: Int = data?.affinityRank ?: 0
                        val scoreThreshold = response.affinityScoreThreshold
                        val rankThreshold = response.affinityRankThreshold
                        // When the server sends both thresholds, they are used as they are.
                        if (scoreThreshold != null && rankThreshold != null) {
                            newScoreF >= scoreThreshold ||
                                    (platformRank > 0 && platformRank <= rankThreshold)
                        } else {
                            // 按好友数量分档取默认阈值
                            val friendCount = ServiceLocator.getService<AccountUserServiceImpl>().curUser.friendCount
                            // Otherwise default thresholds are picked by friend-count tier.
                            // Example: with tier limits 50 and 200, a friend count of 120 selects
                            // thresholdLevel2 and topKLevel2, and 300 selects level 3.
                            val (defaultAffinityScoreThreshold, defaultAffinityRankThreshold) = when {
                                friendCount <= config.mufMaximumCountLevel1 -> Pair(config.thresholdLevel1, config.topKLevel1)
                                friendCount <= config.mufMaximumCountLevel2 -> Pair(config.thresholdLevel2, config.topKLevel2)
                                else -> Pair(config.thresholdLevel3, config.topKLevel3)
                            }
                            // If the server sent only one of the two thresholds, that value still
                            // replaces its own default here.
                            newScoreF >= (scoreThreshold ?: defaultAffinityScoreThreshold) ||
                                    (platformRank > 0 && platformRank <= (rankThreshold?.toInt() ?: defaultAffinityRankThreshold))
                        }
                    } else {
                        true
                    }

                    StringBuilderUtils.release(
                        StringBuilderUtils.newBuilder()
                            .append("newScore = ").append(newScore)
                            .append(", rank = ").append(data?.affinityRank ?: 0)
                            .append(", matchLayeredStrategy = ").append(matchLayeredStrategy)
                    )

                    // The global threshold is applied on top of the layered strategy, so a user is
                    // kept only when both checks pass.
                    if (FriendsTabAvatarConfig.enableAffinityScoreThreshold.value as Boolean) {
                        if (newScore >= (FriendsTabAvatarConfig.affinityScoreThreshold.value as Float).toDouble()) {
                            if (matchLayeredStrategy) {
                                result.add(content)
                            }
                        }
                    } else {
                        if (matchLayeredStrategy) {
                            result.add(content)
                        }
                    }
                }
                if (result.size > 1) {
                    // Sorts by score from highest to lowest. compareValues treats null as the
                    // smallest value, so users without a score end up last.
                    CollectionUtils.sortWith(result, Comparator<FriendsUserNewContent> { first, second ->
                        compareValues(second.user?.affinityScore, first.user?.affinityScore)
                    })
                }
                // Replaces the avatar list on the response, even when every user was filtered out
                // and the result is empty.
                response.avatarList = result
            }
        }
    }

    override fun enableTabAvatar(): Boolean {
        val registry = ActivityLifecycleRegistry
        // Returns true only when the friends tab should be shown, the app is not restricted, and
        // the avatar experiment is on.
        if (registry.shouldShowFriendsTab() && !registry.isRestricted) {
            if (FriendsTabAvatarExperiment.isEnabled()) {
                return true
            }
        }
        return false
    }

    override fun getBeforeEnterInfo(): BeforeEnterInfo {
        return DotCounter.repository.getBeforeEnterInfo()
    }

    override fun getLatestResponse(): NewContentResponse? {
        return FriendsRedDotManager.newContentResponse
    }

    override fun getNoticeSnapshotBeforeEnterTab(): CopyOnWriteArrayList<SingleTabCounter> {
        return DotCounter.repository.getNoticeSnapshotBeforeEnterTab()
    }

    override fun getRedDotMetadataBeforeEnteringTab(): RedDotMetadata {
        return DotCounter.repository.getRedDotMetadataBeforeEnteringTab()
    }

    override fun getRedDotRequestId(): String? {
        // The id can be read only once: reading clears it, so a second call returns null until the
        // manager sets a new id.
        val requestId = FriendsRedDotManager.requestId
        FriendsRedDotManager.requestId = null

        return requestId
    }

    override fun getSocial2TabAvatarSize(isPressed: Boolean): Int {
        // Kotlin's && binds tighter than ||. The size is therefore 20 when the small-avatar
        // setting is on and its exemption is off, or when the tab bar is compact; otherwise it is
        // 26. These values are in dp.
        var size = if (SmallTabAvatarSetting.isEnabled() && !SmallTabAvatarExemption.isEnabled() || TabBarStyle.isCompact) {
            20
        } else {
            26
        }
        if (isPressed) {
            // With shrink-on-press, a pressed avatar becomes 14 or 20 instead of 20 or 26.
            if (TabAvatarPressState.shrinkOnPress) {
                size -= 6
            }
        }
        return size
    }

    override fun getSocialTabNoticeData(): SocialTabNotice {
        return DotCounter.repository.getSocialTabNoticeData()
    }

    override fun multiCounterSnapshot(): CopyOnWriteArrayList<SingleTabCounter> {
        return DotCounter.repository.multiCounterSnapshot()
    }

    override fun numberCountByTag(tag: String): Int {
        return DotCounter.repository.getTabDotCount(tag)
    }

    override fun onAwemeRead(hashCode: Int, aweme: Aweme, currentScene: String?) {
        // Scene 31 is never written to the local read-record store. A "homepage_hot" scene is
        // saved as code 10000, and a special read type is saved as type 40.
        if (hashCode != 31) {
            val awemeType = if (AwemeUtils.isSpecialReadType(aweme)) 40 else aweme.awemeType
            val scene = if (currentScene == "homepage_hot") 10000 else hashCode
            val record = AwemeReadRecord(
                aweme.aid,
                System.currentTimeMillis(),
                scene,
                ServiceLocator.getService<AccountUserServiceImpl>().curUserId,
                awemeType
            )
            // Initializes the database before each save.
            ReadRecordDatabase.init()
            ReadRecordRepository.save(record)
            // When scene is not 31, the manager is notified exactly once whether or not the
            // experiment is on. Scene 31 reaches the manager only when the experiment is on.
            if (!RedDotReadExperiment.isEnabled()) {
                FriendsRedDotManager.onAwemeRead(hashCode, aweme)
            }
        }
        if (RedDotReadExperiment.isEnabled()) {
            FriendsRedDotManager.onAwemeRead(hashCode, aweme)
        }
    }

    override fun onAwemeReadAvoidPerf(hashCode: Int, aweme: Aweme, currentScene: String?) {
        // Nothing is recorded when the user is logged out or the scene is 31.
        if (!ServiceLocator.getService<AccountUserServiceImpl>().isLogin || hashCode == 31) return
        if (!StartupState.isStartupFinished()) {
            val startupBuffer = ReadRecordDispatcher.startupBuffer
            val buffer = startupBuffer.value
            // Until the buffer is marked flushed, reads made before startup finishes are queued in
            // it instead of executed.
            if (!buffer.flushed.get()) {
                val pendingCount = buffer.pendingReads.size()
                // When the buffer is full, it is marked flushed and flushed. The current read then
                // skips the queueing branch below and goes to the executor.
                if (pendingCount >= buffer.maxPendingCount) {
                    buffer.flushed.set(true)
                    buffer.flush()
                }
                if (pendingCount < buffer.maxPendingCount) {
                    // 启动未完成时先暂存
                    val aid = aweme.aid
                    if (aid != null) {
                        // Reads are keyed by aid, so a later read of the same video replaces an
                        // earlier queued one. A read with a null aid is dropped, but the method
                        // still returns here.
                        startupBuffer.value.pendingReads.put(aid, PendingAwemeRead(hashCode, aweme, currentScene))
                    }
                    // Registers the buffer for the startup stage. This happens again on every
                    // queued read.
                    StartupTaskScheduler.register(StartupStage.SATRTUP, startupBuffer.value)
                    return
                }
            }
        }
        // If the executor throws on submission, the exception is swallowed and that read is lost.
        try {
            ThreadPools.getBackgroundExecutor().execute(AwemeReadTask(hashCode, aweme, currentScene))
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onAwemeReadV2(aw: Aweme) {
        val senseIds = mutableListOf<RedDotPayload>()
        // 好友动态
        if (FriendsRedDotManager.friendsFeedAids.contains(aw.aid)) {
            val items = FriendsRedDotManager.friendsFeedUnread
            val isRemoved = items.remove(aw.aid)
            senseIds.add(
                RedDotPayload(
                    dotLabel = "FRIENDS_FEED",
                    remainCount = items.size,
                    reduceCount = if (isRemoved) 1 else 0
                )
            )
        }
        // Reporting runs through TaskExecutor, and only when a payload was built.
        if (senseIds.isNotEmpty()) {
            TaskExecutor.execute {
                RedDotEventReporter.report(senseIds, aw)
            }
        }
    }

    override fun originalNumberDotList(): MutableSet<String> {
        return FriendsRedDotManager.friendsFeedAids
    }

    override fun polling() {
        RedDotPolling.poll()
    }

    override fun redDotAsListener(): TabEventListener2 {
        return DotCounter.repository
    }

    override fun redDotInterface(): DotTabState {
        return DotCounter.repository.getTabState()
    }

    override fun redDotLogic(): RedDotRepository {
        return DotCounter.repository
    }

    override fun <ViewType> refreshTabAvatarView(view: ViewType, isPressed: Boolean): ViewType {
        if (view is AvatarComponentView) {
            // When pressed, the second size is 6 larger than the first. For example, with the
            // default size and shrink-on-press, the sizes are 20 and 26. When not pressed, both
            // sizes are equal.
            view.setAvatarSize(
                getSocial2TabAvatarSize(isPressed),
                getSocial2TabAvatarSize(isPressed) + if (isPressed) 6 else 0
            )
            // Refreshes the padding together with the size, so the pressed state also moves the
            // top inset from 5dp to 4dp.
            applyAvatarPadding(view as View, isPressed)
        }
        return view
    }

    override fun removeRedDotByUid(uid: String, fv: MuteType?) {
        DotCounter.repository.removeRedDotByUid(uid, fv)
    }

    override fun request(source: RedDotSource) {
        FriendsRedDotManager.requestRedDot(source, null)
    }

    override suspend fun requestAnyway(source: RedDotSource, from: FeedEntrySource?): NewContentResponse? {
        // Runs the query on the IO scheduler. FriendsRedDotManager handles each emitted result
        // before await returns it to the suspended caller.
        return Social2TabApiHolder.queryRedDot(source, from)
            .subscribeOn(IoScheduler.getScheduler())
            .doOnNext { result ->
                FriendsRedDotManager.handleOnlineRequest(source, result)
            }
            .await<NewContentResponse>()
    }

    override fun updateDynamicDelegate() {
        // Chooses the delegate: FriendsTabRedDot when the app is restricted, otherwise
        // LocalRedDotImpl when the friends tab is enabled, and FriendsTabRedDotManager in all
        // other cases.
        DotCounter.repositoryDelegate = RedDotRepositoryDelegate(
            if (ActivityLifecycleRegistry.isRestricted) {
                FriendsTabRedDot()
            } else {
                when {
                    FriendsTabLazyHolder.isFriendsTabEnabled -> LocalRedDotImpl()
                    else -> FriendsTabRedDotManager()
                }
            }
        )
    }

    override fun visitFriendsTab() {
        if (!ServiceLocator.getService<AccountUserServiceImpl>().isLogin) return
        // Sends visit type 7 when the friends tab is enabled and 1 otherwise, both as a number and
        // as a one-element JSON list. Results and errors are ignored; the empty error handler
        // keeps a failure from being raised as unhandled.
        val visitType = if (FriendsTabLazyHolder.isFriendsTabEnabled) 7 else 1
        RedDotVisitReporter.visitService.visitSocial2Tab(visitType, JsonParser.toJson(ListUtils.of(visitType)))
            .subscribeOn(IoScheduler.getScheduler())
            .observeOn(MainScheduler.getScheduler())
            .subscribe({
                //do nothing
            }, {
                //do nothing
            })
    }

    override fun visitSingleFeed(aid: String) {
        RedDotVisitReporter.reportSingleFeed(aid)
    }

    override fun <ViewType> addTabAvatarView(parentView: ViewType): ViewType? {
        // Returns null when the parent is not a View; otherwise it returns the same view after
        // configuring it.
        if (parentView !is View) return null
        // The configured avatarSize is used as a pixel value without dp conversion. Otherwise the
        // unpressed size in dp (26 or 20) is converted to pixels.
        var avatarSize = if (AbTestManager.settings.socialSettings.tabAvatarConfig.enabled) {
            AbTestManager.settings.socialSettings.tabAvatarConfig.avatarSize
        } else {
            PixelUtils.toPixel(UnitUtils.dp(getSocial2TabAvatarSize(isPressed = false)))
        }
        if (parentView is AvatarComponentView) {
            // AvatarComponentView 尺寸额外加 6dp
            avatarSize += PixelUtils.toPixel(UnitUtils.dp(6))
        }
        val params = FrameLayout.LayoutParams(avatarSize, avatarSize).apply {
            // With the config on, the avatar is centered; otherwise it sits at the top, centered
            // horizontally.
            gravity = if (AbTestManager.settings.socialSettings.tabAvatarConfig.enabled) {
                Gravity.CENTER
            } else {
                Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }
        LayoutParamsHelper.setLayoutParams(parentView, params)
        applyAvatarPadding(parentView, false)
        // Gives the view a fixed id, so it can be looked up by that id later.
        parentView.id = R.id.ktl
        return parentView
    }
}
