/*
 * Turns a failed Slash request into a stream. It sets the shared error flag, notifies the
 * listener, then passes the error and the apiCall lambda to the view model's handleResult.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashVm

class SlashErrorMapper<T, R>(
    private val errorFlag: BooleanHolder,
    private val listener: SlashRequestListener?,
    private val callback: SlashCallback,
    private val vm: SlashVm,
    private val host: SlashPageHost,
    private val apiCall: () -> SlashApiResponse,
) : ResultMapper {

    override fun apply(t: Any): Any? {
        val dataError = t as Throwable
        errorFlag.element = true

        listener?.onRequestError(dataError, callback, null)

        val cu = vm.handleResult(callback, host, null, dataError, this.listener) {
            apiCall()
        }

        // A non-null handleResult result becomes a value stream; otherwise the original throwable
        // is emitted as an error stream.
        return if (cu != null) {
            StreamFactory.ofValue(cu)
        } else {
            StreamFactory.ofError(dataError)
        }
    }


}
