/*
 * Coroutine body that resolves a page ID for the context's URL and, when one is found, hands it
 * with the resolved route to SparkFragmentPageIdCoroutine on a background dispatcher. The host
 * API's page ID is tried first, then the route's. Any exception inside the try is swallowed.
 */
package app.ui

import android.view.View
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import com.ss.android.ugc.aweme.utils.dispatchers.TTDispatchers

// Create a new coroutine instance for setting page ID
internal class SparkFragmentSetPageIdCoroutine(private val context: SparkContext, private val view: View) {
	suspend fun invokeSuspend() {
		TraceLogger.begin("HybridNxETUtils@3322.sparkFragmentSetPageId\$1")
		val url = context.LJIJ()
		val extractedPageId = SparkUrlResolver.extractPageIdFromUrl(url)
		val iSparkHostApi = pluggableSpi(ISparkHostApi::class.java)
		iSparkHostApi?.getHybridConfig()
		val pageIdRef = ValueBox<Any?>()
		try {
			val iSparkHostApi = pluggableSpi(ISparkHostApi::class.java)
			pageIdRef.element = iSparkHostApi?.getPageIdByUrl(url)
			val route = UrlRouteResolver.resolve(extractedPageId)
			// Becomes true only when the page ID came from the route fallback.
			val flag = BooleanHolder()
			if (pageIdRef.element == null && route != null) {
				pageIdRef.element = route.getPageId()
				flag.element = true
			}
			if (StringParser.isNotEmpty(pageIdRef.element as String?) && StringParser.isNotEmpty(extractedPageId) && route != null) {
				// Double-checked initialisation of the shared volatile dispatchers field, so the
				// result of ServiceLocator36.locate() is cast and stored at most once.
				val dispatchers = SparkUrlResolver.dispatchers ?: synchronized(SparkUrlResolver) {
					SparkUrlResolver.dispatchers ?: (ServiceLocator36.locate() as TTDispatchers).also { SparkUrlResolver.dispatchers = it }
				}
				val dispatcher = dispatchers.backgroundDispatcher
				val block = SparkFragmentPageIdCoroutine(pageIdRef, route, context, flag, view)
				CoroutineLauncher6.runOn(dispatcher, block)
			}
		} catch (e: Throwable) {
		}
		// Reached whether or not the try block threw, since the catch is empty.
		TraceLogger.end("HybridNxETUtils@3322.sparkFragmentSetPageId\$1")
	}
}
