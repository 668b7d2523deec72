/*
 * Drives a chat streak pet widget for the single conversation given at construction. Listener
 * callbacks arrive from outside and drop any call whose conversation or user id does not match.
 * The rest runs as coroutines on one scope: heavy steps go to the background context, while event
 * building runs on the main context under a mutex. Each event is built as a StreakWidgetDataEvent
 * and posted. The volatile fields hold the latest streak and pet state that every path reads.
 * tryCreateWidgetSparkView starts the widget view, notifyWidgetAttachStatus replays state once the
 * view is attached, and reportShowEvent records a show event at most once.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.utils.IMDispatchers
import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakExtension
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class StreakPetWidget(
    val container: TouchBlockLayout, val context: Context, val conversationId: String, val listener: StreakPetWidgetCallback
) : StreakCallback, StreakPetListener, StreakPetFeDataListener {

    companion object {
        /**
         * Worked out once, when the companion is first loaded, by rounding the dp(80) result to an
         * Int.
         */
        val DEFAULT_CAPACITY = dp(80).roundToInt()

        /**
         * Returns true when there is no old data or any compared field differs. Level is compared
         * through computeLevel, not a raw field, so it is caught even when experience points stay
         * the same. Example: old == null gives true without looking at new.
         */
        fun isPetDataChanged(
            old: StreakPetData?, new: StreakPetData
        ): Boolean {
            return old == null || old.isHidden != new.isHidden || old.isEggHidden != new.isEggHidden || old.status != new.status || old.subStatus != new.subStatus || old.experiencePoints != new.experiencePoints || computeLevel(
                old
            ) != computeLevel(
                new
            ) || old.hatchingTimestampInSeconds != new.hatchingTimestampInSeconds || old.feCommonData != new.feCommonData || old.feExtraData != new.feExtraData || old.petFeUserData != new.petFeUserData || old.serverDataVersion != new.serverDataVersion
        }
    }

    @Volatile
    private var streakData: StreakData? = null

    /**
     * Always set together with streakData in setStreakData, so the two never drift apart.
     */
    @Volatile
    private var streakStatus: StreakStatus? = null

    @Volatile
    private var petData: StreakPetData? = null

    @Volatile
    private var visible = false

    /**
     * An event held back until notifyWidgetAttachStatus sees an attach; it is posted once and then
     * cleared.
     */
    @Volatile
    private var pendingAnimation: StreakWidgetDataEvent? = null

    /**
     * Copied into isRestored of every event built here, so posted events report whether the
     * fallback view was shown.
     */
    @Volatile
    private var fallbackShown = false

    private var widgetReady = false

    @Volatile
    private var widgetService: StreakPetService? = null
    /**
     * While this is non-null, notifyWidgetAttachStatus returns at once and records no attach
     * state.
     */
    private var widgetHost: StreakPetImageView? = null

    /**
     * Set when spark creation starts; reportShowEvent measures latency from it.
     */
    private var createTimeMillis = 0L

    @Volatile
    private var attachedToWindow = true

    private val instanceId = UUID.randomUUID().toString()

    /**
     * Only the first call that passes the refresh check sets this, so the spark view is created at
     * most once per widget.
     */
    private val sparkCreateStarted = AtomicBoolean(false)

    /**
     * getAndIncrement hands each event a distinct id, rising from 0 in the order events are built.
     */
    private val requestCounter = AtomicInteger(0)

    /**
     * getAndSet makes reportShowEvent send its event only on the first call.
     */
    private val showReported = AtomicBoolean(false)

    private val ttDispatchers: IMDispatchers by lazy { HostServiceProvider.getDispatchers() as IMDispatchers }
    /**
     * Serializes the main-context blocks that read shared state and post events, so each event is
     * built and posted as one unit.
     */
    private val mutex = Mutex()
    /**
     * Runs on the main context by default; callers that need the background context pass
     * bgCoroutineContext to launch.
     */
    private val scope = CoroutineScopeFactory.newScope(ttDispatchers.mainContext + JobFactory.newJob())
    private val sparkDispatcher: Lazy<StreakPetService> = lazy { StreakPetService(this) }

    private val widgetDispatcher: Lazy<StreakPetService> = lazy { StreakPetService(this) }
    private var widgetJob: Job? = null

    /**
     * Reads cached streak and pet data for this conversation and does nothing unless needsRefresh
     * accepts them.
     */
    fun tryCreateWidgetSparkView() {
        val streakData = StreakDataCache.instance.getStreakData(conversationId)
        val petData = StreakCache.instance.getPetData(conversationId)
        if (StreakWidgetUtils.needsRefresh(streakData, petData, conversationId)) {
            // Checked after needsRefresh, so a call that needs no refresh leaves the flag unset
            // and a later call can still create the view.
            if (sparkCreateStarted.getAndSet(true)) return
            createTimeMillis = System.currentTimeMillis()

            val debugEnabled = StreakPetLogger.DEBUG_ENABLED
            StreakPetLogger.logDebug(
                "SPWidget tryCreateWidgetSparkView init data ${
                    streakData?.let { StreakUtils.getStreakStatus(it, false) }
                } $petData"
            )

            // Stores the cached values first, so the later log, animation choice and spark task
            // all see the same data.
            setStreakData(streakData)
            setPetData(petData)

            // With no pet data, animation type 1 is used, which the next log labels Normal.
            val animationType = if (petData != null) {
                resolvePetStatus(conversationId, petData, null, streakData)
            } else {
                1
            }

            val debugEnabled2 = StreakPetLogger.DEBUG_ENABLED
            StreakPetLogger.logDebug(
                "SPWidget tryCreateWidgetSparkView animationType=${
                    when (animationType) {
                        5 -> "Enter"
                        2 -> "Change"
                        3 -> "Exit"
                        4 -> "Upgrade"
                        1 -> "Normal"
                        6 -> "HatchingUpgrade"
                        else -> "Other"
                    }
                } ${
                    streakData?.let { StreakUtils.getStreakStatus(it, false) }
                } $petData"
            )
            // Builds the spark view off the main thread, passing the same data and animation type
            // that were just worked out.
            scope.launch(ttDispatchers.bgCoroutineContext) {
                TraceLogger.beginSection("StreakPetWidget@92f0.tryCreateWidgetSparkView\$1")
                StreakPetSparkViewTask(this@StreakPetWidget, streakData, petData, animationType).run()
                TraceLogger.endSection("StreakPetWidget@92f0.tryCreateWidgetSparkView\$1")
            }
        }
    }

    override fun onPetRemoved(conversationId: String) {
        if (this.conversationId != conversationId) return
        // A removal for another conversation never reaches here, because of the id check above.
        scope.launch { StreakPetCountdownEndCoroutine(this@StreakPetWidget).run() }
    }

    override fun onUserLevelRecorded(userId: String) {
        // Compared against the signed-in user's id rather than a conversation id.
        if ((ServiceLocator.instance.accountService as UserSession).curUserId != userId) return
        scope.launch { this@StreakPetWidget.initCurrentProcess() }
    }

    override fun onConvLevelChanged(conversationId: String) {
        if (this.conversationId != conversationId) return
        scope.launch { this@StreakPetWidget.refreshExpInfo() }
    }

    /**
     * Only launches a background coroutine and returns at once, so callers holding the mutex do
     * not wait on it.
     */
    fun refreshWidgetVisibility(enabled: Boolean) {
        scope.launch(ttDispatchers.bgCoroutineContext) {
            StreakPetVisibilityCoroutine(this@StreakPetWidget, enabled).run()
        }
    }

    fun setStreakData(streakData: StreakData?) {
        this.streakData = streakData
        streakStatus = streakData?.let { StreakUtils.getStreakStatus(it, false) }
    }

    /**
     * Keeps the previous value so the background coroutine can compare old and new pet data.
     */
    fun setPetData(petData: StreakPetData?) {
        val previousData = this.petData
        this.petData = petData

        scope.launch(ttDispatchers.bgCoroutineContext) {
            PetDataApplyCoroutine(previousData, this@StreakPetWidget).run()
        }
    }

    /**
     * On detach only attachedToWindow changes. On attach the current state is replayed to the view
     * under the mutex.
     */
    fun notifyWidgetAttachStatus(
        attached: Boolean, fallbackShown: Boolean
    ) {
        val debugEnabled = StreakPetLogger.DEBUG_ENABLED
        StreakPetLogger.logDebug("SPWidget notifyWidgetAttachStatus $attached")
        if (widgetHost != null) return
        // Recorded before the attached check, so a detach is still remembered.
        attachedToWindow = attached
        if (!attached) return
        this.fallbackShown = fallbackShown
        scope.launch {
            TraceLogger.beginSection("StreakPetWidget@92f0.notifyWidgetAttachStatus\$1")
            mutex.withLock {
                // A pending event is restamped with the current fallback flag, posted, and then
                // cleared. The second also runs only when one existed, so an empty field stays
                // null.
                val pendingEntity = pendingAnimation?.also {
                    it.isRestored = fallbackShown
                    it.postWidgetDataUpdate()
                }?.also { pendingAnimation = null }
                // When nothing was pending and the widget is visible, a Normal (type 1) event is
                // built from current state instead. Missing streak fields fall back to 0.
                if (pendingEntity == null && visible) {
                    StreakWidgetDataEvent(
                        petData = petData,
                        availableScene = streakStatus?.ordinal ?: 0,
                        restoreAvailableTime = streakData?.restoreAvailableTime ?: 0L,
                        remainRestoreCount = streakData?.remainRestoreCnt ?: 0,
                        animationType = 1,
                        conversationId = conversationId,
                        isRestored = fallbackShown,
                        requestId = requestCounter.getAndIncrement(),
                        streak = streakData?.streak ?: 0
                    ).postWidgetDataUpdate()
                }

                // The same refresh check as tryCreateWidgetSparkView. When it passes, visibility
                // is refreshed again while the widget is visible.
                if (visible && StreakWidgetUtils.needsRefresh(
                        streakData, petData, conversationId
                    )
                ) refreshWidgetVisibility(
                    true
                )
            }
            TraceLogger.endSection("StreakPetWidget@92f0.notifyWidgetAttachStatus\$1")
        }
    }

    fun reportShowEvent(success: Boolean, fallbackShown: Boolean) {
        if (showReported.getAndSet(true)) return

        val latency = System.currentTimeMillis() - createTimeMillis
        val templateReady = PetStatusCache.templateReady
        val resourceReady = PetStatusCache.resourceReady
        // Copies the fields into locals so every parameter comes from one snapshot, even if
        // callbacks change the fields meanwhile.
        val conversationId = conversationId
        val petData = petData
        val streakData = streakData
        ServiceLocator.instance.ensureInitialized()
        val params = mutableMapOf<String, String>().apply {
            put("conversation_id", conversationId)
            put("conversation_type", StreakUtils.conversationType(conversationId).toString())
            put("is_first_show", formatBool(false))
            put("is_widget_resource_ready", formatBool(resourceReady))
            put("is_widget_template_ready", formatBool(templateReady))
            put("latency", latency.toString())
            put("is_success", formatBool(success))
            put("is_show_fallback", formatBool(fallbackShown))
            // Pet status and level are sent only when pet data exists. pet_type is always sent,
            // and petType gets the possibly null data.
            if (petData != null) {
                put("pet_status", petData.status.toString())
                put("pet_level", computeLevel(petData).toString())
            }
            put("pet_type", petType(petData))
            // Sends the ordinal of the streak status computed from the snapshot, not the cached
            // streakStatus field.
            if (streakData != null) {
                put("streak_status", StreakUtils.getStreakStatus(streakData, false).ordinal.toString())
            }
        }
        EventTracker.eventAll(
            "show_streak_pet_widget", params
        )
    }

    fun refreshWidgetState(
        streakStatus: StreakStatus,
        data: StreakPetData
    ) {
        // Updates the fallback view on the background context with the status and pet data passed
        // in.
        scope.launch(ttDispatchers.bgCoroutineContext) {
            FallbackViewUpdateCoroutine(
                this@StreakPetWidget, streakStatus, data
            ).run()
        }
    }

    override fun onStreakUpdate(
        data: StreakData?, conversationId: String
    ) {
        val debugEnabled = StreakPetLogger.DEBUG_ENABLED
        StreakPetLogger.logDebug("SPWidget onUpdate $data $conversationId")
        when {
            this.conversationId != conversationId -> {
                val debugEnabled2 = StreakPetLogger.DEBUG_ENABLED
                StreakPetLogger.logDebug(
                    "SPWidget onUpdate skip diff convId $conversationId conversationId ${this@StreakPetWidget.conversationId}"
                )
            }

            else -> {
                // Posts an event on every matching update, even when data is null; its streak
                // fields are then 0.
                scope.launch {
                    TraceLogger.beginSection("StreakPetWidget@92f0.onUpdate\$1")
                    mutex.withLock {
                        // Stores the new data before the animation type is resolved, so later
                        // readers of the fields see this update.
                        setStreakData(data)
                        val status = data?.let { StreakUtils.getStreakStatus(it, false) }
                        // Uses the stored pet data. With none, animation type 1 (Normal) is used.
                        val animationType =
                            petData?.let { resolvePetStatus(conversationId, it, status, data) }
                                ?: 1
                        StreakWidgetDataEvent(
                            petData = petData,
                            availableScene = status?.ordinal ?: 0,
                            restoreAvailableTime = data?.restoreAvailableTime ?: 0,
                            remainRestoreCount = data?.remainRestoreCnt ?: 0,
                            animationType = animationType,
                            conversationId = conversationId,
                            isRestored = fallbackShown,
                            requestId = requestCounter.getAndIncrement(),
                            streak = data?.streak ?: 0
                        ).postWidgetDataUpdate()
                        // Checked after the event is posted and with the new data, so a refresh
                        // follows only once the view has the latest state.
                        if (visible && StreakWidgetUtils.needsRefresh(
                                data, petData, conversationId
                            )
                        ) {
                            refreshWidgetVisibility(true)
                        }
                    }
                    TraceLogger.endSection("StreakPetWidget@92f0.onUpdate\$1")
                }
            }
        }
    }

    /**
     * Unlike the callers' inline builders, availableScene is worked out again from streakData
     * rather than taken from status. A status passed in only affects the animation type, and every
     * call uses up one request id.
     */
    private fun buildWidgetDataEvent(
        petData: StreakPetData,
        status: StreakStatus?,
        streakData: StreakData?
    ): StreakWidgetDataEvent {
        val finalStatus = resolvePetStatus(
            conversationId = this@StreakPetWidget.conversationId,
            petData = petData,
            streakStatus = status,
            streakData = streakData
        )
        val updateStreakStatus = streakData?.let { StreakUtils.getStreakStatus(it, false) }?.ordinal ?: 0
        val updateRestoreAvailableTime = streakData?.restoreAvailableTime ?: 0
        val updateRemainRestoreCount = streakData?.remainRestoreCnt ?: 0
        val updateAnimationType = finalStatus
        val updateConversationId = conversationId
        val updateRestored = fallbackShown
        val updateRequestId = requestCounter.getAndIncrement()
        val updateStreak = streakData?.streak ?: 0
        return StreakWidgetDataEvent(
            petData = petData,
            availableScene = updateStreakStatus,
            restoreAvailableTime = updateRestoreAvailableTime,
            remainRestoreCount = updateRemainRestoreCount,
            animationType = updateAnimationType,
            conversationId = updateConversationId,
            isRestored = updateRestored,
            requestId = updateRequestId,
            streak = updateStreak
        )
    }

    override fun onPetChanged(conversationId: String, oldData: StreakPetData?, newData: StreakPetData?) {
        if (this.conversationId != conversationId) return
        scope.launch {
            // Runs on the main context, unlike the background launches used for visibility and pet
            // data.
            StreakPetDataUpdateCoroutine(this@StreakPetWidget, newData, oldData, conversationId).run()
        }
    }

    override fun onPetExtensionUpdated(conversationId: String, streakExtension: StreakExtension, newStreakPetData: StreakPetData) {
        if (this.conversationId != conversationId) return
        val debugEnabled = StreakPetLogger.DEBUG_ENABLED
        StreakPetLogger.logDebug(
            "onStreakExtensionUpdate conversationId=$conversationId, shouldDisplayPromotionalWidget=${
                streakExtension.shouldDisplayPromotionalWidget
            }, newStreakPetData=$newStreakPetData"
        )

        /**
         *  shouldDisplayPromotionalWidget 为 true 是展示营销态小组件，为 false 是隐藏
         * 小组件
         */
        scope.launch {
            TraceLogger.beginSection("StreakPetWidget@92f0.onStreakExtensionUpdate\$1")
            mutex.withLock {
                // Acts only on data that is neither a pet nor an egg in a one-to-one chat; for
                // anything else nothing is posted.
                if (!newStreakPetData.isPetOrEgg() && newStreakPetData.conversationType == ChatTypeConstants.ONE_TO_ONE) {
                    val streakExtensionSetByBiz = streakExtension.shouldDisplayPromotionalWidget
                    refreshWidgetVisibility(streakExtensionSetByBiz)
                    // Built from the new pet data but the stored streak data; the petData field
                    // itself is left unchanged here.
                    val finalData = buildWidgetDataEvent(
                        newStreakPetData,
                        streakData?.let { StreakUtils.getStreakStatus(it, false) },
                        streakData
                    )
                    finalData.postWidgetDataUpdate()
                }
            }
            TraceLogger.endSection("StreakPetWidget@92f0.onStreakExtensionUpdate\$1")
        }
    }
}
