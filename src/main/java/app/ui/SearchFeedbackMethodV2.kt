/*
 * Handles a bridge call for search-result feedback from FeedbackParamV2. It builds an
 * ImageLoadParams that can also carry an Aweme decoded from awemeInfo. When no aweme_id is given,
 * it can take the ad Aweme from PlaybackRegistry's cache through searchAdCacheKey. It then either
 * submits at once, with a toast and reports, or passes the params to CardTracker.trackCard with a
 * callback that reports when a choice is made. The companion helpers do the logging, toast, badge
 * and e-com reporting. The bridge callback receives a SearchFeedbackClickRspV2, or code -1 and the
 * exception message on failure.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class SearchFeedbackMethodV2 : SearchFeedbackMethodV2Base() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, contextProvider: BridgeContext2) {
        val feedbackParam = params as FeedbackParamV2
        try {
            // No container or bridge context leaves targetView null, so no card is tracked and the
            // immediate path returns early.
            val vfBridgeContext = SparkContextCompanion.findContext(IBridgeSdkContext?.containerID)?.getService(BridgeContext::class.java)
            val feedbackTypeExt = feedbackParam.feedbackType ?: ""
            val imgCoverExt = feedbackParam.imgCover ?: ""
            val titleExt = feedbackParam.title ?: ""
            // Missing string fields become "", so later isNotEmpty checks see empty text instead
            // of null.
            val logParamsExt = feedbackParam.extraLogParams ?: ""
            val needKeywordHighLightExt = feedbackParam.needMarkdownParse ?: false
            var mImUrlModel: UrlModel?
            if (StringParser.isNotEmpty(imgCoverExt)) {
                // runCatching turns a malformed cover into a null UrlModel instead of failing the
                // whole call.
                runCatching { GsonHolder.get().gson.fromJson<UrlModel>(imgCoverExt, object : TypeToken<UrlModel>() {}.type) }.also { mImUrlModel = it.getOrNull() }
            } else {
                mImUrlModel = null
            }
            // Log params are read as a flat string map. Malformed JSON still throws to the outer
            // catch and reports failure.
            val mHashMapParams: MutableMap<String, String>? = GsonHolder.get().gson.fromJson<MutableMap<String, String>>(logParamsExt, object : TypeToken<MutableMap<String, String>>() {}.type)
            // Null whenever the bridge context, its View entry or the referenced view is absent.
            val targetView = vfBridgeContext?.get(View::class.java)?.get() as View?
            val mChoices = buildChoiceList(feedbackParam, feedbackTypeExt)
            var mAweme: Aweme?
            runCatching { EventPayloadHolder.fromJsonElement(feedbackParam.awemeInfo.toString(), Aweme::class.java) as Aweme? }.also { mAweme = it.getOrNull() }
            val mAdReportParams: JSONObject? = try {
                // optString returns a nested object as its JSON text, so both an object and a
                // JSON-encoded string are accepted. For example, "{\"a\":1}" gives {"a":1}. A
                // missing key gives "", which JSONObject rejects, so the result is null; an empty
                // {} is dropped by takeIf.
                JSONObject(feedbackParam.extraParams.toString()).optString("ec_ad_report_params").let { JSONObject(it) }.takeIf { it.length() > 0 }
            } catch (_: Exception) {
                null
            }
            // Arguments are positional in ImageLoadParams' constructor order; mAweme and
            // mAdReportParams are placed here, while ids and channel are filled in below.
            val mImageLoadParams = ImageLoadParams(feedbackTypeExt, mImUrlModel, titleExt, mChoices, mHashMapParams, null, null, true, needKeywordHighLightExt, false, false, mAweme, mAdReportParams, null, false)
            // extraParams is serialized to JSON text so it can be read back as a string map.
            val mFeedbackExtra = feedbackParam.extraParams?.let { t -> JsonMapUtils6.toJson(t) }
            var submitImmediately = false
            var isInReasonButton = false
            if (StringParser.isNotEmpty(mFeedbackExtra)) {
                try {
                    // Values must be readable as strings. A nested object, such as
                    // ec_ad_report_params given as an object, makes Gson throw into the catch
                    // below, leaving no ids set and forcing the card path.
                    val jsonToMap: Map<String, String>? = GsonHolder.get().gson.fromJson<Map<String, String>>(
                        mFeedbackExtra,
                        object : TypeToken<HashMap<String, String>>() {
                        }.type
                    )
                    if (jsonToMap != null) {
                        // An explicit aweme_id wins; the ad cache is read only when it is empty.
                        if (StringParser.isNotEmpty(jsonToMap["aweme_id"])) {
                            mImageLoadParams.awemeId = jsonToMap["aweme_id"]
                        } else if (StringParser.isNotEmpty(jsonToMap["searchAdCacheKey"])) {
                            // Take the ad aweme from the search ad cache
                            PlaybackRegistry.instance.cache?.let { cache ->
                                cache.getRef(jsonToMap["searchAdCacheKey"])?.let { ref ->
                                    (ref.getDependency() as AwemeContext?)?.let { contextInfo ->
                                        contextInfo.aweme?.let { ad ->
                                            mImageLoadParams.aweme = ad
                                            // Taking the ad Aweme sets aweme, awemeId and isAd
                                            // together, so these three always agree for ad
                                            // feedback.
                                            mImageLoadParams.awemeId = ad.aid
                                            mImageLoadParams.isAd = true
                                            // Marks the log map so later events built from
                                            // extraLogParams, such as the submit event, carry
                                            // is_ad=1. Nothing is added when the map is null.
                                            mImageLoadParams.extraLogParams?.put("is_ad", "1")
                                        }
                                    }
                                }
                            }
                        }
                        // author_id is applied after the aweme lookup and is independent of it.
                        if (StringParser.isNotEmpty(jsonToMap["author_id"])) {
                            mImageLoadParams.authorId = jsonToMap["author_id"]
                        }
                        // String.toBoolean is true only for "true" in any letter case, so "1" or
                        // "yes" do not submit at once.
                        submitImmediately = if (StringParser.isNotEmpty(jsonToMap["submit_without_feedback_view"])) {
                            jsonToMap["submit_without_feedback_view"]?.toBoolean() ?: false
                        } else {
                            false
                        }
                        // Failures here are swallowed, keeping the submitImmediately value set
                        // above.
                        try {
                            if (StringParser.isNotEmpty(jsonToMap["submit_in_reason_button"])) {
                                isInReasonButton = jsonToMap["submit_in_reason_button"]?.toBoolean() ?: false
                            }
                            if (StringParser.isNotEmpty(jsonToMap["search_channel"])) {
                                mImageLoadParams.searchChannel = jsonToMap["search_channel"]
                            }
                        } catch (_: Exception) {
                        }
                    }
                } catch (_: Exception) {
                    // Any failure while parsing extra params forces the card path.
                    submitImmediately = false
                }
            }
            // Submit right away without showing the feedback card
            if (submitImmediately) {
                // The toast needs a context from the view, so without a view this path returns
                // before reporting or calling the callback.
                val context = targetView?.context ?: return
                // The first choice, if any, is the click reason; a null or empty list submits
                // without one.
                submitFeedbackWithToast(mImageLoadParams, mChoices?.firstOrNull(), context)
                // toJSON's result is converted through SearchJsonHelper.toJsonMap into a
                // JSONObject before reportItemFeedback reads extra_params from it.
                reportItemFeedback(targetView, JSONObject(SearchJsonHelper.toJsonMap(feedbackParam.toJSON())))
                reportFeedbackSuccess(SparkContextCompanion.findContext(IBridgeSdkContext?.containerID), mImageLoadParams, mChoices?.firstOrNull())
                callback.onSuccess(ResultModelFactory.create(SearchFeedbackClickRspV2::class.java, IBridgeSdkContext?.containerID) as XBaseResultModel, "")
                return
            } else {
                // Reporting is deferred to trackCard's callback, which supplies the params and
                // choice to report. The bridge callback succeeds at once.
                targetView?.let { view ->
                    CardTracker.trackCard(view, mImageLoadParams, isInReasonButton, { imageLoadParams: ImageLoadParams, choice: FeedbackMultipleChoice? ->
                        reportItemFeedback(view, JSONObject(SearchJsonHelper.toJsonMap(feedbackParam.toJSON())))
                        reportFeedbackSuccess(SparkContextCompanion.findContext(IBridgeSdkContext?.containerID), imageLoadParams, choice)
                    })
                }
                callback.onSuccess(ResultModelFactory.create(SearchFeedbackClickRspV2::class.java, IBridgeSdkContext?.containerID) as XBaseResultModel, "")
            }
        } catch (e: Exception) {
            // Exceptions without a message produce no callback; the others are reported with code
            // -1.
            e.message?.let { callback.onFailure(-1, it) }
        }
    }

    companion object {
        @JvmStatic
        fun buildChoiceList(feedbackParam: FeedbackParamV2, feedbackType: String): List<FeedbackMultipleChoice>? {
            var choices: List<FeedbackMultipleChoice>? = null
            if (feedbackType == "e_com") {
                runCatching { GsonHolder.get().gson.fromJson<List<FeedbackMultipleChoice>>(feedbackParam.multipleChoices?.toString() ?: "", object : TypeToken<List<FeedbackMultipleChoice>>() {}.type) }.getOrNull().also { choices = it }
            }
            // A null or empty result falls back to CardTracker's choices for the type, e.g. an
            // "e_com" request with "[]".
            if (choices == null || choices!!.isEmpty()) {
                choices = CardTracker.fallbackChoices(feedbackType)
            }
            return choices
        }

        /**
         * Returns "" for a missing params object, log map or key.
         */
        @JvmStatic
        fun getParam(imageLoadParams: ImageLoadParams?, logParamName: String): String = imageLoadParams?.extraLogParams?.get(logParamName) ?: ""

        @JvmStatic
        fun submitFeedbackWithToast(imageLoadParams: ImageLoadParams, feedbackMultipleChoice: FeedbackMultipleChoice?, context: Context) {
            // A fresh map is used so that adding click_reason never changes imageLoadParams' own
            // log map.
            val logParams = mutableMapOf<String, String>()
            imageLoadParams.extraLogParams?.let(logParams::putAll)
            if (feedbackMultipleChoice != null) {
                logParams["click_reason"] = feedbackMultipleChoice.key
            }
            EventTracker43.trackEventAll("search_result_feedback_submit", logParams)

            val confirmTip = context.resources.getString(R.string.hjp)
            // The 3000 ms toast is shown only when an activity resolves from the context; the
            // event above is logged regardless.
            ActivityResolver2.findActivity(context)?.let {
                val h2 = ToastBuilder6(it)
                h2.setText(confirmTip)
                h2.setDuration(3000L)
                h2.show()
            }
        }

        @JvmStatic
        fun reportItemFeedback(dislikeAnchorView: View?, jsonObject: JSONObject) {
            // Needs an "extra_params" object; service errors are swallowed.
            val extraParams = jsonObject.optJSONObject("extra_params") ?: return
            runCatching {
                val itemId = extraParams.optString("item_id")
                // optInt yields 0 for a missing or non-numeric biz_type.
                val bizType = extraParams.optInt("biz_type")
                // Only a non-empty item_id leads to the badge call.
                if (StringUtils.isNotEmpty(itemId)) {
                    ServiceManager.get().getService(IEcomSearchService::class.java).showBadge(dislikeAnchorView, itemId, bizType)
                }
            }
        }
    }

    /**
     * All steps share one runCatching, so any exception, including the rank parse, skips the rest
     * silently.
     */
    fun reportFeedbackSuccess(serviceContainer: ServiceContainer?, imageLoadParams: ImageLoadParams, feedbackMultipleChoice: FeedbackMultipleChoice?) {
        runCatching {
            if (serviceContainer != null) {
                val params = JSONObject()
                params.put("search_id", getParam(imageLoadParams, "search_id"))
                params.put("product_id", getParam(imageLoadParams, "product_id"))
                params.put("rank", CastIntegerProtector.parseInt(getParam(imageLoadParams, "rank")))
                if (feedbackMultipleChoice != null) {
                    // The chosen option is stored as JSON text.
                    params.put("select_choice", JsonMapUtils6.toJson(feedbackMultipleChoice))
                }
                serviceContainer.trackEvent(params, "search_feedback_success")
            }
            // Only e-com feedback reaches the e-commerce service, carrying the product id, the
            // choice key, the search channel and the source type.
            if (imageLoadParams.feedbackType == AdsKeys.E_COM.value) {
                Logger16.log("logParams: " + imageLoadParams.extraLogParams)
                ServiceManager.get().getService(IEcomSearchService::class.java).parseJsonConfig(
                    EcomFeedbackParams(
                        getParam(imageLoadParams, "product_id"), TrendingTabType.PRODUCT.type, feedbackMultipleChoice?.key, imageLoadParams.searchChannel,
                        SupplierGuidanceType.LOW_SUPPLIER_RECOMMEND_PROFILE_PAGE_STORE_GUIDANCE.type, imageLoadParams.sourceType
                    )
                )
            }
        }
    }
}
