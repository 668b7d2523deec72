/*
 * Sends the same chain-key request as the PDP job, also with the PDP scene type, but inside a
 * trace section with a different name. Failures come back as a response from the repository
 * instead of an Exception.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyResponse
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PageLinkInfo

suspend fun seaKeyChainJob(info: PageLinkInfo): GenPageLinkChainKeyResponse {
  ECTrace.begin("SeaPdpViewModel@98e7.openShareDialog\$1\$ecProduct\$keyChainJob\$1")
  val response = PageLinkRepository.getPageLinkChainKey(
    GenPageLinkChainKeyRequest(sceneType = SceneType.PDP.scene, pageLinkInfo = info)
  )
  ECTrace.end("SeaPdpViewModel@98e7.openShareDialog\$1\$ecProduct\$keyChainJob\$1")
  return response
}
