/*
 * Drives the schedule-post option on the publish screen: it keeps the chosen schedule time, in
 * seconds, in LiveData seeded from the edit model, turns it into the cell's label and builds the
 * bottom-sheet time picker. optionStateFactory reads the current time through videoDuration, so
 * changing or clearing the time and then calling setState refreshes the cell. bindState has to run
 * before permission changes are observed and, behind a setting, before added anchors clear the
 * time. Each user action is logged with one shared set of event parameters.
 */
package app.ui

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.scene.Scene
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.component.schedule.ScheduleTimePickerFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SchedulePostComponent(
    container: DiContainer,
    private val scene: Scene
) : PublishComponent(container), VideoDurationHolder {

    val permissionOptionApi: PermissionOptionApiComponent
        by DiInjector.inject(diContainer, PermissionOptionApiComponent::class.java, null)
    val fragmentActivity: FragmentActivity
        by DiInjector.inject(diContainer, FragmentActivity::class.java, null)
    val model: VideoPublishEditModel
        by DiInjector.inject(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Schedule time in seconds, read once from the model at construction. clearScheduleTime resets
     * this and the model together so they stay in step.
     */
    private val scheduleTimeLiveData = MutableLiveData<Long?>(model.creativeModel.scheduleTime?.timeSec)
    private val rootScene: OnAddAnchorListenerReceiver
        by DiInjector.inject(diContainer, OnAddAnchorListenerReceiver::class.java, null)

    override val scheduleTimeData: LiveData<Long?> = this.scheduleTimeLiveData
    /**
     * The factory is rebuilt on each call, so the label follows the latest schedule time and is
     * empty when none is set.
     */
    override val optionStateFactory: () -> DisclosureCellPublishOptionStates = {
        DisclosureCellPublishOptionStates(
            titleIdRes = R.string.schedule_post,
            iconRes = null,
            label = formatScheduleTime(videoDuration)
        )
    }
    /**
     * The first callback logs a click on the option and the second logs turning it off.
     */
    val sheetController: DisclosureCellPublishOptionActions =
        DisclosureCellPublishOptionActions(
            { logClickSchedulePost() },
            { logTurnOffSchedulePost() }
        )

    /**
     * Listens for anchors added on the root scene.
     */
    private fun registerAnchorListener() {
        // Adding any anchor on the root scene drops the scheduled time.
        this.rootScene.registerOnAddAnchorListener { clearScheduleTime() }
    }

    /**
     * Create schedule post time picker sheet.
     */
    fun createTimePickerSheet(): TuxSheet {
        val picker = ScheduleTimePickerFragment()
        val minTime = System.currentTimeMillis()
        // Picker bounds are in milliseconds: the earliest choice is 30 minutes from now and the
        // latest is 30 days from now.
        picker.minTime = minTime + 30 * 60 * 1000L
        picker.maxTime = minTime + 30 * 24 * 60 * 60 * 1000L
        // The stored time is in seconds, so it is scaled to milliseconds for the picker's default.
        model.creativeModel.scheduleTime?.timeSec?.let {
            picker.defaultTime = it * 1000L
        }
        picker.timePickerListener = { time -> logSelectScheduleTime(time) }

        val sheet = TuxSheetBuilder(false, 0).sheet
        // The sheet can be neither cancelled nor dragged, and its cancel listener only logs the
        // popup close.
        sheet.cancelable = false
        sheet.draggable = false
        sheet.contentFragment = picker
        sheet.cancelListener = { logClosePopup() }
        return sheet
    }

    /**
     * This returns the schedule time in seconds, not a duration, and it is null when no time is
     * set.
     */
    override val videoDuration: Long?
        get() = scheduleTimeData.value

    // Valid when no time is set or the set time is more than 15 minutes ahead.
    override val isDurationValid: Boolean
        get() {
            val now = System.currentTimeMillis() / 1000
            val videoDuration = videoDuration
            // The time must be more than 900 s ahead. For example, with now = 1,000,000 s, a time
            // of 1,000,901 passes and 1,000,900 fails.
            var valid = videoDuration == null || videoDuration - now > 15 * 60

            if (!valid) {
                return false
            }
            
            return true
        }

    override val style: AnchorUiStyle
        get() = DefaultStateProvider

    override val publishOptionType: OptionTypesInterface
        get() = AnchorTypes.SCHEDULE_POST

    override fun clearScheduleTime() {
        // Clears both the LiveData and the model, so the picker default and the label both show no
        // time. It then calls setState with the state unchanged, as bindState does.
        scheduleTimeLiveData.value = null
        model.creativeModel.scheduleTime = null
        setState { it }
    }

    fun isValidTime(time: Long?): Boolean {
        // Times before now + 30 min are rejected unless they fall in the same minute as that
        // limit, because only minutes are shown. Example: with now = 1,000,000, the limit is
        // 1,001,800 (minute 16,696). 1,001,790 is also minute 16,696 and passes, while 1,001,700
        // is minute 16,695 and fails. A null time counts as valid.
        val now = System.currentTimeMillis() / 1000

        // A currently valid timestamp is 30 minutes or more than the current timestamp
        // Note: The storage is second-level, and the displayed is minute-level
        if (time != null && time < now + 30 * 60 && time / 60 != (now + 30 * 60) / 60) {
            return false
        }

        return true
    }

    override fun getPublishController() = sheetController

    private fun buildEventParams(): Map<String, String> {
        val mediaCount = PublishEventUtils.getMediaCounts(model)
        val mediaTotal = mediaCount.first + mediaCount.second
        // Gives 1 for more than one media item, 0 for exactly one and -1 when the two counts sum
        // to zero or less.
        val isMultiContent = when {
            mediaTotal > 1 -> 1
            mediaTotal == 1 -> 0
            else -> -1
        }

        return EventParamsBuilder().apply {
            put("enter_from", "video_post_page")
            put("creation_id", model.creationId)
            put("shoot_way", model.mShootWay)
            put("content_source", PublishEditHelper.getContentSourceType(model))
            put("content_type", PublishEditHelper.getContentTypeStr(model))
            put("shoot_tab_name", PublishEditHelper.getShootModeName(model))
            putInt(isMultiContent, "is_multi_content")
            put("enter_from", model.enterFrom)
            put("after_post", "0")
        }.params
    }

    fun logClickSchedulePost() {
        EventTracker.trackEventAll(
            "click_schedule_post",
            buildEventParams()
        )
    }

    fun logTurnOffSchedulePost() {
        EventTracker.trackEventAll(
            "turn_off_schedule_post",
            buildEventParams()
        )
    }

    fun logClosePopup() {
        EventTracker.trackEventAll(
            "close_schedule_post_popup",
            buildEventParams()
        )
    }

    fun logSelectScheduleTime(time: Long) {
        // The shared parameters are copied into a LinkedHashMap so the extra schedule_time entry
        // can be added.
        val eventParams = LinkedHashMap(buildEventParams())
        eventParams["schedule_time"] = time.toString()
        EventTracker.trackEventAll(
            "select_schedule_time",
            eventParams
        )
    }

    fun formatScheduleTime(time: Long?): CharSequence {
        if (time == null) {
            return SpannableString("")
        }
        // Seconds are scaled to milliseconds for Date. The pattern uses unpadded month and day and
        // a 24-hour clock in the default locale.
        val dateString = SimpleDateFormat("yyyy-M-d HH:mm", Locale.getDefault())
            .format(Date(time * 1000))

        // A valid time is returned as plain text. Otherwise the whole string is tinted with a
        // theme colour, which falls back to 0 when the attribute does not resolve.
        if (isValidTime(time)) {
            return dateString
        }
        return SpannableString(dateString).also {
            val color = ThemeAttrResolver.resolveColor(R.attr.a11, fragmentActivity) ?: 0
            val span = ForegroundColorSpan(color)
            try {
                it.setSpan(span, 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (e: Throwable) {
            }
        }
    }

    override fun bindState() {
        // While the component is at least STARTED, every permission-state change triggers a
        // setState that returns the state unchanged.
        permissionOptionApi.getPermissionState().observeWithState(this, Lifecycle.State.STARTED) {
            setState { state -> state }
        }
        // The anchor listener is registered only when this setting is on, and it defaults to true.
        if (SettingsManager.instance().getValueSafely("enable_schedule_post_v2", true)) {
            registerAnchorListener()
        }
    }

    companion object
}
