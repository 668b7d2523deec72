/*
 * Starts smart tab ordering for a query by one of two paths. When BertFlag is nonzero, it hands
 * the query to the inference manager and returns at once, leaving the outcome to
 * SmartTabBertCallback. Otherwise it tokenizes the query and runs the model synchronously on
 * 128-length input features and an attention mask. It then maps the outputs to scores and posts
 * the resulting tab list the same way the callback does.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.SearchTabInfo
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchDynamicTabViewModel
import com.ss.android.ugc.aweme.tars.TarsSharedInterface
import com.ss.android.ugc.effectmanager.common.utils.toList

import java.util.LinkedHashMap

import org.json.JSONArray

/**
 * 智能tab
 * */
suspend fun SearchDynamicTabViewModel.enableSmartTab(query: String) {
    if (BertFlag.setting.value != 0) {
        pluggableSpi(TarsSharedInterface::class.java)?.getManager("tt_benchmark_search_bert", null)
            ?.runInference(mapOf("text" to query), SmartTabBertCallback(this))
        return
    }

    // 智能tab第一步tokenizer
    val tokenizeTask = TokenizerHolder.getService().tokenize(query)
    // A null tokenize result stops here with only an error message; nothing is posted, not even
    // ABORT_REQUEST.
    if (tokenizeTask == null) {
        this.smartTabMonitor.errorMessage = RequestResultState.SMART_TOKEN_ERROR.msg
        return
    }
    var result: CloudResult? = null
    result = AiModelProvider.getHandle()?.runSync(PredictResult2().apply {
        inputs["input_feature"] =
            TokenizerHolder.getService().getInputFeature(128, tokenizeTask)
        inputs["attention_mask"] = TokenizerHolder.getService()
            .getAttentionMask(128, tokenizeTask)
    })
    // When ModelReleaseFlag is 1, the model is released after the run whether or not it produced a
    // result.
    if (ModelReleaseFlag.setting.value == 1) {
        AiModelProvider.getHandle()?.releaseModel()
    }

    // 按照tab的定义形式整理数据
    val sortedList: List<SearchTabInfo> = if (result == null) {
        // A null result, null outputs and empty outputs each set their own monitor state and yield
        // an empty list, which leads to the abort branch below.
        smartTabMonitor.state = RequestResultState.SMART_MODEL_ERROR
        mutableListOf()
    } else {
        smartTabMonitor.cost = result.costTime
        val outputs = result.outputs
        if (outputs == null) {
            smartTabMonitor.state = RequestResultState.SMART_MODEL_RETURN_ERROR
            mutableListOf()
        } else if (outputs.isEmpty()) {
            smartTabMonitor.state = RequestResultState.SMART_MODEL_RETURN_EMPTY
            mutableListOf()
        } else {
            val outputsMap = LinkedHashMap<String, Double>()
            result.outputs?.forEach { (key, value) ->
                when (value) {
                    is JSONArray -> {
                        if (value.toList().isNotEmpty()) {
                            val first = value.get(0)
                            // Only JSONArray values whose first element is a Double count. For
                            // example, [0.8, 0.1] gives 0.8, while a value whose first element is
                            // an Integer, or a value that is not an array, is dropped.
                            if (first is Double) {
                                outputsMap[key] = first
                            }
                        }
                    }
                }
            }
            this.TF2(outputsMap)
        }
    }

    if (sortedList.isNotEmpty()) {
        this.smartTabList.postValue(sortedList)

        if (SmartTabApplyConfig.setting.value == 1) {
            SearchTabManager.applyTabOrder(sortedList)
            this.dynamicTabList.postValue(sortedList)
            this.dynamicTabEnabled.postValue(true)
            this.dynamicTabIndex.postValue(1)
            this.requestReason.postValue(RequestReason.SMART_MODEL_RETURN)
        }
    } else {
        val monitor = this.smartTabMonitor
        // As in the callback, the generic post-processing message is set only while no earlier
        // step has moved the state off INIT.
        if (monitor.state == RequestResultState.INIT) {
            monitor.errorMessage = RequestResultState.SMART_MODEL_POSTPROCESSING_ERROR.msg
        }
        this.requestReason.postValue(RequestReason.ABORT_REQUEST)
    }
}
