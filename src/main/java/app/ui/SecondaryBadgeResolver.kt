package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import kotlin.jvm.internal.AFwS205S0000000_26

class SecondaryBadgeResolver : ResourceSupportBase() {
    override fun resolveBadge(model: AssetsModel?, chatScenario: Int, badgeResourceSource: Int?): GiftResourceTask? {
        ResourceSupportBase.createDistributionStrategyRequest(model, chatScenario, badgeResourceSource)?.let {
            return it
        }
        ResourceSupportBase.createDegradation264Request(chatScenario, model)?.let {
            return it
        }
        return ResourceSupportBase.createH264Request(chatScenario, model)
    }

    override fun isResourceAvailable(model: AssetsModel?, badgeResourceSource: Int?): Boolean {
        val available = mutableListOf<GiftResourceTask>()
        val distribution = ResourceSupportBase.createDistributionStrategyRequest(model, 0, badgeResourceSource)
        if (distribution != null) {
            available.add(distribution)
        } else {
            ResourceSupportBase.createDegradation264Request(0, model)?.let { available.add(it) }
            ResourceSupportBase.createH264Request(0, model)?.let { available.add(it) }
        }
        for (task in available) {
            if (GiftResourceManager.getInstance().isReady(task)) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmField
        val assetKey: DeferredValue2<String> = LazyFactory2.createValue(AFwS205S0000000_26.`get$arr$`(405))
    }
}
