/*
 * Success counterpart of SlashErrorMapper: merges the incoming ComponentsResponse into the view
 * model's current data, reports the merged page to the listener and returns whatever handleResult
 * yields, possibly null.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashVm

class SlashResponseMapper<T, R>(
    private val vm: SlashVm,
    private val listener: SlashRequestListener?,
    private val callback: SlashCallback,
    private val host: SlashPageHost,
    private val apiCall: () -> SlashApiResponse,
) : ResultMapper {

    override fun apply(t: Any): Any? {
        val data = t as ComponentsResponse
        val newData = vm.mergeData(vm.currentData, data)

        listener?.onPageLoaded(newData, null)
        val cu = vm.handleResult(callback, host, newData, null, this.listener) {
            apiCall()
        }
        return cu
    }

}
