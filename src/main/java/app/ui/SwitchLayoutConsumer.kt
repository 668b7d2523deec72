/*
 * Handles the response to a layout switch request for LayoutSettingRepository. On success it
 * passes the new layout to onLayoutChanged and copies panel layout type, max position, source,
 * title and, for switchType 1, position into the repository. It then calls notifyChanged and hands
 * the layout data to the link-mic layout controller. On failure it logs the status code and calls
 * onFailure. The handling sits between matching trace begin and end markers.
 */
package app.ui

import X._0FfG
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS588S0100000_26
import alrelin.linkmic.common.AnchorPanelLayoutTypeSetting
import alrelin.linkmic.common.LayoutState
import webcast.api.linkmic_multi_guest.GuideLayoutUpdateResponse

class SwitchLayoutConsumer<T>(
    val onLayoutChanged: ((LayoutState?) -> Unit)?,
    val repository: LayoutSettingRepository,
    val switchType: Int,
    val defaultPosition: Int?,
    val onFailure: (() -> Unit)?
) : _0FfG<ExtraBaseResponse<GuideLayoutUpdateResponse.ResponseData>> {

    override fun accept(response: ExtraBaseResponse<GuideLayoutUpdateResponse.ResponseData>?) {
        TraceLogger.begin("LayoutSettingRepository@176a.switchLayoutInternal\$1")
        val success = ResponseChecker.isSuccess(response)
        if (success) {
            Logger.i("LayoutSettingRepository", "switchLayout success")
            val updateData = response!!.data
            val layoutData = updateData!!.roomLayoutData
            onLayoutChanged?.invoke(layoutData?.layout)
            // Defaults to type 1 when any step of the path is null. It is set before the settings
            // update so that a newly appended entry takes this type.
            repository.panelLayoutType = layoutData?.layout?.multiGuestLayoutExtra?.currentPanelLayoutType ?: 1
            // The result is a (setting, index) pair; a negative index is treated as no existing
            // entry.
            val existingPair = findIndexedMatch(repository.panelLayoutSettings, AwS588S0100000_26(repository, 709))
            val maxPosition = layoutData?.layout?.multiGuestLayoutExtra?.currentMaxPosition ?: 0
            // An existing entry gets the new maxPosition (0 when absent) and is stored back at its
            // index. Otherwise a new entry with the current type and maxPosition is appended.
            if ((existingPair.second as Number).toInt() >= 0) {
                val panelSetting = existingPair.first as AnchorPanelLayoutTypeSetting?
                panelSetting?.maxPosition = maxPosition
                val matchingSetting = existingPair.first
                if (matchingSetting != null) {
                    ListProtector.set(repository.panelLayoutSettings, (existingPair.second as Number).toInt(), matchingSetting)
                }
            } else {
                val panelSettings = repository.panelLayoutSettings
                val newSetting = AnchorPanelLayoutTypeSetting()
                newSetting.panelLayoutType = repository.panelLayoutType
                newSetting.maxPosition = maxPosition
                panelSettings.add(newSetting)
            }
            // Missing layout fields reset source and title to empty strings rather than keeping
            // the previous values.
            repository.panelSource = layoutData?.layout?.layoutKey ?: ""
            repository.panelTitle = layoutData?.layout?.layoutId ?: ""
            // Only switchType 1 resets position, to defaultPosition or to 4 when that is null.
            if (switchType == 1) {
                repository.position = defaultPosition ?: 4
            }
            repository.notifyChanged()
            val logId = response.logId
            // Applied only when layout data exists and the controller is a
            // LinkMicLayoutController; otherwise only the repository changes.
            if (layoutData != null) {
                val layoutController = LinkMicServiceLocator.getInstance().getLayoutController(null)
                if (layoutController is LinkMicLayoutController) {
                    layoutController.applyLayout(layoutData, logId, "LayoutSettingRepository_switchLayout")
                }
            }
        } else {
            Logger.e("LayoutSettingRepository", "switchLayout fail, status code: ${response!!.statusCode}")
            if (onFailure != null) {
                onFailure.invoke()
            }
        }
        TraceLogger.end("LayoutSettingRepository@176a.switchLayoutInternal\$1")
    }
}
