/*
 * Handles the template fetch response for an SSR session. It first passes source details to the
 * fetcher, when the hybrid params provide one, and then records the fetch time. On success it sets
 * the status and template source and traces the source. It then hands the bytes to the callback
 * or, when there is no callback, stores them on the session. On failure it sets the failed status
 * and reports an error string to the callback.
 */
package app.ui

internal class TemplateFetchHandler(
    private val loader: SsrSession,
    private val startTime: Long,
    private val callback: ((ByteArray?, String?) -> Unit)?,
) : Function1<ResourceResponse2, Unit> {
    override fun invoke(result: ResourceResponse2) {
        val provider = loader.getServiceContainer().getHybridParams() as? LynxTemplateContext
        val fetcher = provider?.getFetcher() as? BridgeCallbacks2
        // The first argument is true only when the source is exactly "cdn".
        fetcher?.onDispatchResult(
            result.getRequest().let { request ->
                TemplateFetchInfo(
                    result.getSource() == "cdn",
                    request.url,
                    request.geckoModel.accessKey,
                    request.geckoModel.channel,
                    request.geckoModel.bundle
                )
            }
        )
        loader.timings["fetch_template_cost"] = System.currentTimeMillis() - startTime

        if (result.isSucceed()) {
            loader.status = FetchStatus2.FETCH_RESPONSE_SUCCESS
            val source = result.getSource()
            if (source != null) {
                // An unknown source leaves templateSource as it was, and the trace below records
                // whatever value it currently holds.
                when (source) {
                    "memory" -> loader.templateSource = TemplateSourceType.MEMORY
                    "cdn" -> loader.templateSource = TemplateSourceType.CDN
                    "gecko" -> loader.templateSource = TemplateSourceType.GECKO
                    "builtin" -> loader.templateSource = TemplateSourceType.BUILTIN
                }
            }
            loader.serviceContainer?.let {
                SsrTracer.track(
                    it,
                    LoadMetricKey.SLSR_HYDRATE_FROM,
                    loader.templateSource.toString()
                )
            }

            val bytes = result.bytes()
            if (bytes != null) {
                // With no callback, the bytes are kept in cachedBytes and bytesReady is set on the
                // session instead.
                if (callback != null) callback.invoke(bytes, null)
                else {
                    loader.bytesReady = true
                    loader.cachedBytes = bytes
                }
            } else {
                loader.fail(
                    FetchStatus2.HYDRATION_FAILED,
                    225,
                    "Response is exceptional when load template content, "
                )
                callback?.invoke(null, "response success, but bytes is null")
            }
        } else {
            loader.status = FetchStatus2.FETCH_RESPONSE_FAILED
            val resp = result.getResponse()
            val statusCode = resp.getStatusCode()
            // For status 0 or 200 the callback gets the response's string form, while any other
            // code is passed as its digits, so 404 gives "404".
            if (statusCode == 0 || statusCode == 200) callback?.invoke(null, resp.toString())
            else callback?.invoke(null, statusCode.toString())
        }
    }
}
