/*
 * Builds the seller profile and bundle-deal sections of a product page from the card request's
 * productPack and the view model. It first resolves an application context through one of two
 * service lookups, then returns early for hidden sellers. Otherwise it emits either a
 * self-operated multi-shop profile, or a spacer, shop title and profile followed by an optional
 * bundle deal.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Padding
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.tiktok.lite.R

/** Builds the seller profile and bundle deal sections. */
class SellerBundleSectionBuilder : BaseModule<PdpViewModel, ProductPackParams>() {

    override fun buildSections(viewModel: PdpViewModel, cardRequest: ProductPackParams): List<Any> {
        val sections = mutableListOf<Any>()

        // With the gate open, the service comes from the plugin factory, and its load time, class
        // and success are reported before the non-null assertion, so a failed load is reported and
        // then throws.
        val appContext = if (EcomSaasSwitchGate.isOpen) {
            ServiceLocator9.ensureInitialized()
            val start = SystemClock.elapsedRealtime()
            val svc = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            EcomSaasReporter.reportServiceLoad(
                startTime = start,
                source = 1,
                key = IApplicationDependencyService::class.java.name,
                implClass = svc?.javaClass?.name,
                success = svc != null,
            )
            svc!!
        } else {
            ServiceLocator9.ensureInitialized()
            ServiceLocator9.serviceManager.getService(IApplicationDependencyService::class.java)!!
        }.getApplicationContext()

        val struct = cardRequest.productPack
        val sellerInfo = struct.sellerInfo
        // True when the seller carries a shopRecommend but the view model's own shopRecommend is
        // null or empty.
        val hasShopRecommend = (sellerInfo?.shopRecommend != null) &&
            (viewModel.shopRecommend == null || viewModel.shopRecommend!!.isEmpty())
        // The context is resolved above, before this check, so hidden sellers still trigger the
        // service lookup and get an empty list.
        if (sellerInfo?.isHide == true) return sections

        // Passed to the mapper; true when a shop recommendation is pending or an enabled bundle
        // brief is positioned under the seller.
        val renderSellerUnderBundle = hasShopRecommend ||
            (viewModel.bundleEnabled.isOn() &&
                (struct.bundleBrief != null &&
                    struct.bundleBrief!!.position == BundlePosition.UNDER_SELLER.value))
        val profileBlock = ShopInfoMapper.fromPackStruct(struct, renderSellerUnderBundle)

        val selfOperatedSlogan = struct.selfOperatedSloganInfo
        // A self-operated slogan yields one combined section and skips both the shop title and the
        // bundle deal.
        if (selfOperatedSlogan != null) {
            sections.add(TtfMultiShopProfileVO(profileBlock, selfOperatedSlogan))
        } else {
            val sellerName = sellerInfo?.name
            // A null or blank seller name omits the spacer, title and profile, yet the bundle
            // check below still runs.
            if (sellerName != null && !sellerName.isBlank()) {
                sections.add(SpanItem(height = 8f, hideHairLineDivider = false, color = R.attr.mn))
                val shopTitle = GlobalTitleVO(
                    6,
                    null,
                    appContext.getString(R.string.ua5),
                )
                // The padding values are converted from dp to pixels: 24, 8, 16 and 16 dp.
                val dp24 = DimensionUtils.dpToPx(24)
                val dp8 = DimensionUtils.dpToPx(8)
                val dp16 = DimensionUtils.dpToPx(16f)
                shopTitle.padding = Padding(dp24, dp8, dp16, dp16)
                sections.add(shopTitle)
                sections.add(profileBlock)
            }

            // The bundle appears only when the request does not hide it, the switch is on, and the
            // brief's position equals UNDER_SELLER.
            val showBundle = !cardRequest.hideBundle && viewModel.bundleEnabled.isOn()
            val bundleBelowSeller = struct.bundleBrief?.position == BundlePosition.UNDER_SELLER.value
            if (showBundle && bundleBelowSeller) {
                // While a load is pending, the deal is added only on a successful response;
                // otherwise the error code is reported and no bundle section is added.
                if (viewModel.bundleLoadPending) {
                    if (viewModel.bundleInfo != null && viewModel.bundleInfo!!.isSuccess()) {
                        sections.add(
                            BundleDealVoMapper.toBundleDealVO(viewModel.bundleInfo?.data),
                        )
                    } else {
                        ErrorReporter22.report(
                            "Bundle deal fetch error: bundleDealResp=" + viewModel +
                                ".bundleDealResp, code=" + viewModel.bundleInfo?.code,
                        )
                    }
                } else {
                    // When no load is pending, the mapper receives the bundleInfo data directly,
                    // which may be null.
                    sections.add(BundleDealVoMapper.toBundleDealVO(viewModel.bundleInfo?.data))
                }
            }
        }

        return sections
    }
}
