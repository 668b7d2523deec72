/*
 * Requests a product share link for the sea PDP inside a named trace section. It builds one
 * request from the optional share info, the view model's product id and the page-link data.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.GenPageLinkChainKeyRequest
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PageLinkInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.repository.api.SeaShareApi
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel

suspend fun seaShareLinkJob(
  chainKeyRsp: ShareInfo?,
  vm: SeaPdpViewModel,
  landPageConfig: Int,
  pageLinkInfo: PageLinkInfo
): Response<SeaShareApi.PDPShareLinkResponseData> {
  ECTrace.begin("SeaPdpViewModel@98e7.openShareDialog\$1\$ecProduct\$shareLinkJob\$1")
  val response = SeaShareRepository.getShareLink(
    SeaShareApi.GetPDPShareLinkRequest(
      shareSceneType = (chainKeyRsp?.shareScene ?: ShareSceneType.CREATOR.value)
        ,
      productMeta = SeaShareApi.PDPShareLinkProductMeta(
        productId = vm.productPack?.productId,
        coverUrl = chainKeyRsp?.cover?.urls?.joinUrls(),
        price = chainKeyRsp?.formattedTargetPrice
      ),
      pageLinkChainKey = GenPageLinkChainKeyRequest(
        sceneType = landPageConfig,
        pageLinkInfo = pageLinkInfo
      )
    )
  )
  // The repository returns a response for an Exception, so the trace section also ends after a
  // failed call.
  ECTrace.end("SeaPdpViewModel@98e7.openShareDialog\$1\$ecProduct\$shareLinkJob\$1")
  return response
}
