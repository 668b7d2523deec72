/*
 * Decodes showcase data stored in an anchor's extra JSON and opens the showcase page it points to.
 * launchShowcase picks the full- or half-screen schema from that content and adds tracking about
 * entry point, author, anchor count and whether the viewer is the author. It then routes to the
 * result. getIconResIdForType separately maps an anchor type to its icon.
 */
package app.ui

import android.content.Context
import android.os.SystemClock

import com.bytedance.router.SmartRouter
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.model.ShowcaseContent
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.tiktok.lite.R

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import org.json.JSONObject

object ShowcaseHelper {

    @OptIn(ExperimentalStdlibApi::class)
    fun parseShowcaseContent(anchorCommonStruct: AnchorCommonStruct?): ShowcaseContent? {
        if (anchorCommonStruct == null) return null
        return try {
            // The extra field must hold a JSON object; otherwise the constructor throws and the
            // outer catch returns null.
            val extra = JSONObject(anchorCommonStruct.extra)
            // optString does not throw when the key is missing, so an absent showcase block
            // reaches Gson rather than the outer catch.
            val showcaseInfo = extra.optString("shop_showcase_info")
            try {
                val gson = GsonProvider.getGson()
                val config = ServiceHub.getConfig()
                // A config flag chooses between a Kotlin reflection type and a Gson TypeToken for
                // the same target class.
                val type = if (config != null && config.useReflectType) {
                    typeOf<ShowcaseContent>().javaType
                } else {
                    object : TypeToken<ShowcaseContent>() {}.type
                }
                // A parsed value of any other type becomes null through the safe cast.
                gson.fromJson<Any?>(showcaseInfo, type) as? ShowcaseContent
            } catch (e: s) {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    fun isSingleAnchor(aweme: Aweme?): Boolean {
        val anchors = aweme?.anchors
        val anchorSize = if (anchors != null) {
            anchors.size
        } else null
        // A null aweme or a null anchor list gives null, which is not 1, so both count as not
        // single.
        return anchorSize == 1
    }

    fun launchShowcase(
        context: Context?,
        showcaseContent: ShowcaseContent?,
        aweme: Aweme?,
        eventFrom: String?,
        isFullScreen: Boolean
    ) {
        // Nothing opens without content and a non-empty schema for the requested screen mode.
        if (showcaseContent == null) return
        val schema = if (isFullScreen) {
            showcaseContent.shopShowcaseSchemaFullScreen
        } else {
            showcaseContent.shopShowcaseSchemaHalfScreen
        }
        if (schema.isNullOrEmpty()) return

        val trackParams = mutableMapOf<String, Any>()
        trackParams["enter_method"] = AnchorEventParamsBuilder.buildAnchorParams(aweme)
        trackParams["enter_from"] = eventFrom ?: ""
        trackParams["source_previous_page"] = eventFrom ?: ""
        trackParams["author_id"] = aweme?.authorUid ?: ""
        // Multi-anchor is 1 for zero, several or missing anchors, since only exactly one anchor
        // counts as single.
        trackParams["is_multi_anchor"] = if (isSingleAnchor(aweme)) 0 else 1
        trackParams["previous_page"] = eventFrom ?: ""
        trackParams["list_source_content_id"] = aweme?.aid ?: ""

        val authorUid = aweme?.authorUid
        // Resolve the account service, through the plugin loader when it is enabled
        val accountService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceHub.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.report(
                startTime,
                1,
                IAccountDependencyService::class.java.name,
                accountService?.javaClass?.name,
                accountService != null
            )
        } else {
            ServiceHub.ensureInit()
            accountService = ServiceHub.loader.getService(IAccountDependencyService::class.java)
        }
        // Marks the event as self when the current user's id equals the author id.
        trackParams["is_self"] = if (authorUid == (accountService as IAccountDependencyService).userId) 1 else 0

        // The tracking map is attached to the schema under the trackParams query key.
        val finalSchema = AnchorScopedJsonUtils.appendQueryParams(schema, "trackParams", trackParams)
        // With a null context, the schema and tracking are still built but no route opens.
        context?.let {
            SmartRouter.buildRoute(it, finalSchema).open()
        }
    }

    fun getIconResIdForType(anchorType: Int): Int {
        // Matches on enum ordinals, so anchor types must use AnchorProductType's numbering.
        // Unknown types and ONLINE share the default icon.
        return when (anchorType) {
            AnchorProductType.ONLINE.ordinal -> R.raw.icon_anchor_product
            AnchorProductType.ORANGE_BAG.ordinal -> R.raw.icon_anchor_product_alt_2
            AnchorProductType.ORANGE_CART.ordinal -> R.raw.icon_anchor_product_alt_1
            else -> R.raw.icon_anchor_product
        }
    }
}
