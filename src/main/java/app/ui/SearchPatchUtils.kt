/*
 * Turns search card data into what a result list needs: a view type chosen from query parameters
 * of the card's schema URI, a parameter-map comparison that ignores a few volatile keys, and a
 * card holder built against a context found through the fragment tree. Type resolution may rewrite
 * the patch's schema. It shares SearchLynxHelper's type cache and counter, so a schema keeps its
 * dynamic id across calls.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.getActivityFromContext

object SearchPatchUtils {

    /**
     * Returns the spark-lite reuse type, 15 or 16, or a per-schema dynamic id. For example, an
     * entity-word card without disable_biz_container=1 gets 15 or 16, while an unlisted card with
     * no target_handler and no use_spark_lite=1 gets a dynamic id.
     */
    @JvmStatic
    fun resolveCardType(patch: DynamicPatch?): Int {
        val handleMediaSchema = patch?.schema ?: ""
        val normalizedSchema = SearchLynxHelper.normalizeCardName(handleMediaSchema)
        val isSparkLiteCard = SparkLiteCardConfig.cardNames.value.contains(normalizedSchema)
        val isEntityWordCard = EntityWordCardConfig.getCardNames().contains(normalizedSchema)
        var parsedIntValue = 0
        val parse = UriProtector.parse(handleMediaSchema)
        val targetHandler = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "target_handler")
        val disableBizContainerParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "disable_biz_container")
        var disableBizContainer = false

        // Only a value that parses to the integer 1 sets the flag; "true" or "0" leave it false.
        if (disableBizContainerParam != null) {
            val asInt = disableBizContainerParam.toIntOrNull()
            if (asInt == 1) {
                disableBizContainer = true
            }
        }

        // Appends target_handler=search_general and stores the result on the patch; the locals
        // keep the original schema, so only the dynamic-id branch sees the rewrite.
        if (isEntityWordCard && targetHandler == null && patch != null) {
            val uri = UriProtector.parse(handleMediaSchema)
            val newSchema = if (TextUtils.isEmpty(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "target_handler"))) {
                uri.buildUpon().appendQueryParameter("target_handler", "search_general").toString()
            } else {
                handleMediaSchema
            }
            patch.schema = newSchema
        }

        // disable_biz_container=1 forces this to true; otherwise it is true only for
        // non-entity-word cards whose target_handler is not search_general.
        val useLynxCard = disableBizContainer || (!isEntityWordCard && targetHandler != "search_general")
        // A NullPointerException while reading use_spark_lite is swallowed and leaves the flag at
        // 0.
        if (!isSparkLiteCard) {
            try {
                val queryParam = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(handleMediaSchema), "use_spark_lite")
                if (queryParam != null) {
                    if (CastIntegerProtector.parseInt(queryParam) == 1) {
                        parsedIntValue = 1
                    }
                }
            } catch (npe: NullPointerException) {
            }
        }

        if (isSparkLiteCard || parsedIntValue != 0 || !useLynxCard) {
            if (SparkLiteVHReuseConfig.canReuse(handleMediaSchema)) {
                return SearchLynxHelper.resolveSparkLiteType(handleMediaSchema)
            }
            // A null patch yields the string "null" here, which is checked against the set like
            // any other value.
            return if (VersionConfigHolder.lynxV2OriginTypes.value.contains(patch?.originType.toString())) {
                16
            } else {
                15
            }
        } else {
            // The cache is keyed by the full schema, so schemas that differ in any query parameter
            // get separate ids.
            val cardName = patch?.schema ?: ""
            val cardTypeCache = SearchLynxHelper.cardTypeMap
            var typeId = cardTypeCache[cardName]
            if (typeId == null) {
                // With the counter at 0, the first new schema gets 0x1000001 (16777217) and the
                // next gets 0x1000002.
                typeId = ++SearchLynxHelper.cardTypeCounter + 0x1000000
                cardTypeCache[cardName] = typeId
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("lynx card:").append(SearchLynxHelper.normalizeCardName(cardName)).append(" type:").append(Integer.toHexString(cardTypeCache[cardName] ?: 0))
                )
            }
            return cardTypeCache[cardName] ?: 0xFFEA
        }
    }

    /**
     * Sizes must match, and every map1 key must exist in map2 with an equal value. Differing
     * values under lynxBindTime, start_search and visibleUnderPredict are tolerated, so {a=1,
     * lynxBindTime=5} equals {a=1, lynxBindTime=9}.
     */
    @JvmStatic
    fun isSameParams(map1: Map<*, *>?, map2: ParamsMap): Boolean {
        if (map1 === map2) return true
        if (map1 == null) return false
        if (map1.size != map2.itemCount) return false
        for ((key, value) in map1) {
            if (!map2.containsKey(key)) return false
            if (value != map2[key]) {
                if (key == "lynxBindTime") continue
                if (key == "start_search") continue
                if (key == "visibleUnderPredict") continue
                return false
            }
        }
        return true
    }

    /**
     * A supplied context is used as is. When it is null, the card's resolved activity (or the
     * card's own context) is wrapped with the nearest SAF fragment, which stays null unless the
     * host qualifies. The holder's source items are then added to its child items and the build
     * time is recorded.
     */
    @JvmStatic
    fun createCardTracker(fragment: Fragment?, card: ViewGroup, context: SafContext?): LynxSearchCardHolder {
        var targetContext: Context? = context
        ListUtils()
        val startTime = System.currentTimeMillis()
        val elapsedTime = System.currentTimeMillis()
        val targetActivity = ContextResolver.resolve(card) ?: card.context
        if (context == null) {
            var safFragment: SafFragment? = null
            if (fragment != null) {
                val fragmentContext = fragment.context
                val activity: Activity? = if (fragmentContext != null) getActivityFromContext(fragmentContext) else null
                // With SAF on by default, any SafActivity qualifies; otherwise enableSAF must also
                // be set.
                val isSafHost = if (SafConfig.isEnabledByDefault()) {
                    activity is SafActivity
                } else {
                    activity is SafActivity && activity.enableSAF
                }
                if (isSafHost) {
                    // Walk up the fragment hierarchy to the nearest SAF fragment
                    var current: Fragment? = fragment
                    while (current != null) {
                        if (current is SafFragment) {
                            safFragment = current
                            break
                        }
                        current = current.parentFragment
                    }
                }
            }
            targetContext = ViewHelper2.wrapContext(targetActivity, safFragment)
        }
        val lynxView = LynxTraceFactory.create(3, elapsedTime, targetContext)
        val lynxSearchHolder = LynxSearchCardHolder(fragment, lynxView, elapsedTime)
        val endTime = System.currentTimeMillis()
        val timeDiff = endTime - startTime
        val holderData = lynxSearchHolder.getLynxHolder()
        if (holderData != null) {
            val lynxData: List<Any> = ListUtils.toArrayList(holderData.sourceItems) as List<Any>
            for (item in lynxData) {
                lynxSearchHolder.getLynxHolder()?.childItems?.add(item)
            }
        }
        // Keeps the longest build time seen in this shared field; for example, 4 ms then 2 ms
        // leaves 4.
        val lastDetachTime = LynxSearchCardHolder.lastDetachTimeMs
        LynxSearchCardHolder.lastDetachTimeMs = if (timeDiff > lastDetachTime) timeDiff else lastDetachTime
        return lynxSearchHolder
    }

    /**
     * True only for 1, 3, 4 and 5, so 15, 16 and dynamic ids all give false.
     */
    @JvmStatic
    fun isSpecialCardType(cardType: Int): Boolean {
        return cardType == 3 || cardType == 1 || cardType == 4 || cardType == 5
    }

}
