/*
 * Routes a switch's checked change to one of three handlers, chosen by the tag. Each handler reads
 * the four untyped constructor arguments as its own types. Tags 0 and 1 toggle the mute or pin
 * status of an inbox entrance: they mark the switch busy, dispose the view model's earlier mute or
 * pin subscription, start a new request and store its disposable back on the view model, then
 * track a click event. Tag 2 passes the change to a three-argument function and reports dot event
 * data. The arguments must match the tag's expected types, or the casts throw ClassCastException.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.inbox.api.MultiApiManager
import com.ss.android.ugc.aweme.inbox.workbench.view.WorkBenchSettingSwitchCell
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchSettingViewModel
import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxEntranceFunction
import com.ss.android.ugc.aweme.notification.vh.SystemNotificationInnerSwitchCell
import com.ss.android.ugc.aweme.notification.vm.UnsubscribeSettingViewModel
import kotlin.jvm.internal.AwS11S0501000_25
import kotlin.jvm.internal.AwS552S0100000_25
import Y.LambdaConsumer

/**
 * The meaning of arg0 to arg3 depends on tag, so the same slots hold unrelated objects for
 * different tags.
 */
class SwitchCheckedListener3(
    var arg0: Any?,
    var arg1: Any?,
    var arg2: Any?,
    var arg3: Any?,
    val tag: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Tags other than 0, 1 and 2 do nothing.
        when (tag) {
            0 -> onMuteAndPinChanged(buttonView, isChecked)
            1 -> onBrandPartnershipChanged(buttonView, isChecked)
            2 -> onRedDotChanged(buttonView, isChecked)
            else -> {}
        }
    }

    /**
     * The next state comes from the stored actionStatus, not from isChecked, so the request always
     * flips whatever status the holder last recorded.
     */
    private fun onMuteAndPinChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val cell = arg0 as SystemNotificationInnerSwitchCell
        val holder = arg1 as InboxSettingHolder
        val function = arg2 as InboxEntranceFunction
        val view = arg3 as CellView
        // A null view model skips the request, but the click is still tracked.
        val vm = cell.getFragmentViewModel(UnsubscribeSettingViewModel::class.java, null)
        // Leaving this block skips the request; the click is still tracked below
        run toggle@{
            if (vm != null) {
                val binder = SwitchCellBinder(cell, view)
                // This function comes from the holder and drives the request, while arg2 only
                // drives the tracked event type.
                val entranceFunction = holder.entranceFunction ?: return@toggle
                binder.setBusy(true)
                val actionStatus = entranceFunction.actionStatus
                // The value sits in a mutable holder so the success callback built below can read
                // it; every branch that goes on to the request replaces -1 with 0 or 1.
                val nextActionStatus = IntHolder()
                nextActionStatus.element = -1
                var apiType = -1
                // Example: mute with actionStatus 1 sends apiType 6 and expects 0 next; any other
                // status, including unexpected values, sends 5 and expects 1.
                if (entranceFunction.functionType == FunctionType.MUTE.getType()) {
                    if (actionStatus == 1) {
                        nextActionStatus.element = 0
                        apiType = 6
                    } else {
                        apiType = 5
                        nextActionStatus.element = 1
                    }
                    // Disposing the pending mute subscription first leaves only the newest
                    // toggle's request live, so an older response cannot apply after a newer
                    // click.
                    vm.muteDisposable?.dispose()
                } else if (entranceFunction.functionType == FunctionType.PIN.getType()) {
                    // Pin uses the same scheme with apiType 2 to clear (1 to 0) and 1 to set.
                    if (actionStatus == 1) {
                        nextActionStatus.element = 0
                        apiType = 2
                    } else {
                        apiType = 1
                        nextActionStatus.element = 1
                    }
                    vm.pinDisposable?.dispose()
                } else {
                    return@toggle
                }
                val entranceId = holder.functionId
                // The request runs on the IO scheduler and its results arrive on the main thread;
                // the success consumer gets the binder, the function, the old status, the view
                // model, the holder and the expected next status.
                val disposable = MultiApiManager.instance()
                    .updateInboxEntrance(entranceId, apiType, 0, 0, null)
                    .subscribeOn(IoScheduler2.instance())
                    .observeOn(MainScheduler.instance())
                    .subscribe(
                        LambdaConsumer(
                            AwS11S0501000_25(
                                binder,
                                entranceFunction,
                                actionStatus,
                                vm,
                                holder,
                                nextActionStatus,
                                1,
                            ),
                            158,
                        ),
                        LambdaConsumer(AwS552S0100000_25(binder, 1683), 159),
                    )
                // The disposable goes into the slot for its function type, so the next toggle of
                // that type can cancel it.
                if (entranceFunction.functionType == FunctionType.MUTE.getType()) {
                    vm.muteDisposable = disposable as ConsumerObserver
                } else if (entranceFunction.functionType == FunctionType.PIN.getType()) {
                    vm.pinDisposable = disposable as ConsumerObserver
                } else {
                    disposable.dispose()
                }
            }
        }
        // The event type comes from the status before the toggle: pin with actionStatus 0 tracks
        // "pin", and any other pin status tracks "unpin"; other function types send an empty
        // string.
        val eventType = if (function.functionType == FunctionType.PIN.getType()) {
            if (function.actionStatus == 0) "pin" else "unpin"
        } else if (function.functionType == FunctionType.MUTE.getType()) {
            if (function.actionStatus == 0) "mute" else "unmute"
        } else {
            ""
        }
        // Falls back to "official_message_box" when the handler, its entranceId or the string
        // itself is missing or empty.
        val entranceId =
            InboxCellTypeResolver.fallbackHandler?.entranceId?.takeIf { it.isNotEmpty() }
                ?: "official_message_box"
        val muteFunc =
            EntranceSettingsHolder.settings?.functionSettings?.firstOrNull {
                it.functionType == FunctionType.MUTE.getType()
            }
        // Missing settings or a missing mute entry count as unmuted.
        val muteStatus = muteFunc?.let { MuteStatusMapper.fromActionStatus(it.actionStatus) } == MuteStatus.MUTE
        val pinFunc =
            EntranceSettingsHolder.settings?.functionSettings?.firstOrNull {
                it.functionType == FunctionType.PIN.getType()
            }
        // Pinned only when the pin entry's actionStatus is exactly 1; a missing entry means
        // unpinned.
        val isPinned = pinFunc?.actionStatus == 1
        // Statuses are read from the shared settings at click time, before any request result
        // arrives.
        EventTracker43.trackEventAll("inbox_message_cell", mutableMapOf(
            "enter_from" to "setting_page",
            "cell_type" to entranceId,
            "action_type" to "click",
            "type" to eventType,
            "mute_status" to if (!muteStatus) "unmute" else "mute",
            "pin_status" to if (!isPinned) "unpin" else "pin",
            "inbox_session_id" to (FeedConfigHolder2.cachedValue ?: ""),
        ))
    }

    /**
     * Tag 1 does the same toggle for a work bench cell, but its request goes through a data source
     * instead of MultiApiManager.
     */
    private fun onBrandPartnershipChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val cell = arg0 as WorkBenchSettingSwitchCell
        val holder = arg1 as BrandSettingHolder
        val function = arg2 as InboxEntranceFunction
        val view = arg3 as CellView
        val vm = cell.vmLazy.getValue() as WorkBenchSettingViewModel
        val binder = SettingSwitchCallback(cell, view)
        // A null function skips the request; tracking below still runs.
        val entranceFunction = holder.function
        // Leaving this block skips the request; the click is still tracked below
        run toggle@{
            if (entranceFunction != null) {
                binder.setBusy(true)
                val actionStatus = entranceFunction.actionStatus
                val nextActionStatus = IntHolder()
                nextActionStatus.element = -1
                var apiType = -1
                if (entranceFunction.functionType == FunctionType.MUTE.getType()) {
                    if (actionStatus == 1) {
                        nextActionStatus.element = 0
                        apiType = 6
                    } else {
                        apiType = 5
                        nextActionStatus.element = 1
                    }
                    vm.muteDisposable?.dispose()
                } else if (entranceFunction.functionType == FunctionType.PIN.getType()) {
                    if (actionStatus == 1) {
                        nextActionStatus.element = 0
                        apiType = 2
                    } else {
                        apiType = 1
                        nextActionStatus.element = 1
                    }
                    vm.pinDisposable?.dispose()
                } else {
                    return@toggle
                }
                // The data source is taken from the view model's operator holder, and the casts
                // throw if it holds another type.
                val holder2 = vm.operatorHolder.getValue() as WorkBenchViewModel<*>
                val dataSource = holder2.getOperator() as WorkBenchDataSource
                val functionId = holder.functionId
                // The same callback type as in tag 0, built here with flag 0 instead of 1.
                val populateAction = AwS11S0501000_25(
                    binder,
                    entranceFunction,
                    actionStatus,
                    vm,
                    holder,
                    nextActionStatus,
                    0,
                )
                val popAction = AwS552S0100000_25(binder, 1604)
                // The data source gets the id, the apiType and both callbacks, and returns the
                // disposable that is kept for cancellation.
                val disposable =
                    dataSource.showDialog(functionId, apiType, populateAction, popAction)
                if (entranceFunction.functionType == FunctionType.MUTE.getType()) {
                    vm.muteDisposable = disposable
                } else if (entranceFunction.functionType == FunctionType.PIN.getType()) {
                    vm.pinDisposable = disposable
                } else {
                    disposable.dispose()
                }
            }
        }
        val eventType = if (function.functionType == FunctionType.PIN.getType()) {
            if (function.actionStatus == 0) "pin" else "unpin"
        } else if (function.functionType == FunctionType.MUTE.getType()) {
            if (function.actionStatus == 0) "mute" else "unmute"
        } else {
            ""
        }
        // Mute status here comes from the work bench view model's own settings, and this event
        // sends no pin_status and always uses cell_type "brand_partnership".
        val muteStatus =
            (cell.vmLazy.getValue() as WorkBenchSettingViewModel).entranceSettings
                ?.functionSettings?.firstOrNull {
                    it.functionType == FunctionType.MUTE.getType()
                }?.let { MuteStatusMapper.fromActionStatus(it.actionStatus) } == MuteStatus.MUTE
        EventTracker43.trackEventAll("inbox_message_cell", mutableMapOf(
            "enter_from" to "setting_page",
            "cell_type" to "brand_partnership",
            "action_type" to "click",
            "type" to eventType,
            "mute_status" to if (!muteStatus) "unmute" else "mute",
            "inbox_session_id" to (FeedConfigHolder2.cachedValue ?: ""),
        ))
    }

    /**
     * Tag 2 reads arg0 as the function to call, arg1 as the cell, arg2 as the mute type and arg3
     * as the entry data to report.
     */
    private fun onRedDotChanged(
        buttonView: CompoundButton,
        isChecked: Boolean,
    ) {
        @Suppress("UNCHECKED_CAST")
        val consumer = arg0 as FunctionInvoker<SwitchCell, MuteType, Boolean, Unit>
        val cell = arg1 as SwitchCell
        val muteType = arg2 as MuteType
        val unmuteEntryData = arg3 as MobMuteEntryData

        // Invoke the owner function with cell, muteType, isChecked
        consumer.invoke(cell, muteType, isChecked)

        // Report a copy of the entry data with the checked state inverted
        val entryData = unmuteEntryData.copy(
            isChecked = !isChecked,
            action = when (muteType) {
                // Because this when is an expression, it must cover every MuteType, so a new mute
                // type needs its own action name here.
                MuteType.ALL -> "click"
                MuteType.STORIES -> "click_mute_stories"
                MuteType.POSTS -> "click_mute_posts"
                MuteType.LIVES -> "click_mute_lives"
            },
            avatarLongPressStyle =
                if (FriendsMuteExperiment.isAvatarLongPressMuteEnabled()) {
                    "split_3"
                } else {
                    "0"
                },
        )
        // Reporting happens after the function call, so anything that call changes is already
        // applied when the event is sent.
        DotEventReporter.report(entryData)
    }
}
