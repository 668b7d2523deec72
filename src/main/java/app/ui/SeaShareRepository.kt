/*
 * Creates the share API lazily and fetches share links. Any Exception is reported and turned into
 * a Response built from -2001, the exception message and nulls, instead of being rethrown.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.repository.api.SeaShareApi

object SeaShareRepository {
  private val api by lazy { SeaShareApi::class.java.createRetrofitBuilder().create() }
  suspend fun getShareLink(@Body request: SeaShareApi.GetPDPShareLinkRequest): Response<SeaShareApi.PDPShareLinkResponseData> {
    return try {
      api.getShareLink(request)
    } catch (e: Exception) {
      // The report carries only the exception message, which may be null.
      ErrorReporter.report(
        """sea pdp getShareLink exception, msg = ${e.message}"""
      )
      Response(-2001, e.message, null, null, null)
    }
  }
}
