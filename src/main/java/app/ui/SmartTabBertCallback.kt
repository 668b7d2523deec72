/*
 * Handles the result of a model inference run on a search query. It releases the named inference
 * manager, collects the first raw value of each output into a name-to-score map, and passes the
 * map to the view model to get a tab list, which it then posts. An empty or failed outcome records
 * a monitor message and posts ABORT_REQUEST.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.SearchTabInfo
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchDynamicTabViewModel
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import com.ss.android.ugc.aweme.tars.impl.TarsOutputStruct

import java.util.ArrayList
import java.util.LinkedHashMap

class SmartTabBertCallback(val viewModel: SearchDynamicTabViewModel) : PipelineCallback {
    override fun onBertResult(dataPack: DataPack) {
        // Release runs before the result is read, so the manager is freed on success and failure
        // alike.
        pluggableSpi(TarsSharedInterface::class.java)?.getManager("tt_benchmark_search_bert", null)?.release()
        if (dataPack.success) {
            val output =
                (dataPack.getMergedVariables()["bytenn_output"] as? ArrayList<TarsOutputStruct>)
            val sortedList: List<SearchTabInfo> = if (output != null && output.isNotEmpty()) {
                val outputsMap = LinkedHashMap<String, Double>()
                for (struct in output) {
                    val raw = struct.raw
                    // Outputs with a null or empty raw array are skipped. A repeated name
                    // overwrites the earlier score but keeps its first position in the map.
                    if (raw != null && raw.isNotEmpty()) {
                        outputsMap[struct.name] = raw[0].toDouble()
                    }
                }
                viewModel.TF2(outputsMap)
            } else {
                viewModel.smartTabMonitor.state = RequestResultState.SMART_MODEL_RETURN_EMPTY
                mutableListOf()
            }
            if (sortedList.isNotEmpty()) {
                viewModel.smartTabList.postValue(sortedList)
                // Only when the setting is 1 is the order applied and the dynamic tab state
                // switched on at index 1; otherwise the list only reaches smartTabList.
                if (SmartTabApplyConfig.setting.value == 1) {
                    SearchTabManager.applyTabOrder(sortedList)
                    viewModel.dynamicTabList.postValue(sortedList)
                    viewModel.dynamicTabEnabled.postValue(true)
                    viewModel.dynamicTabIndex.postValue(1)
                    viewModel.requestReason.postValue(RequestReason.SMART_MODEL_RETURN)
                }
            } else {
                val monitor = viewModel.smartTabMonitor
                // The message is set only while the state is still INIT, so an earlier
                // SMART_MODEL_RETURN_EMPTY keeps its own state.
                if (monitor.state == RequestResultState.INIT) {
                    monitor.errorMessage = RequestResultState.SMART_MODEL_POSTPROCESSING_ERROR.msg
                }
                viewModel.requestReason.postValue(RequestReason.ABORT_REQUEST)
            }
        } else {
            val monitor = viewModel.smartTabMonitor
            if (monitor.state == RequestResultState.INIT) {
                monitor.errorMessage = RequestResultState.SMART_MODEL_POSTPROCESSING_ERROR.msg
            }
            viewModel.requestReason.postValue(RequestReason.ABORT_REQUEST)
        }
    }
}
