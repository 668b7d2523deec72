/*
 * Handles a bridge call for search-result feedback by unpacking FeedbackParam into an
 * ImageLoadParams, then either submitting at once or handing the params to CardTracker.trackCard
 * together with a callback. Both paths end in the same helpers. submitFeedbackWithToast logs the
 * submit and shows a confirmation toast. reportItemFeedback asks the e-commerce search service to
 * badge the item. reportFeedbackSuccess sends a success event to the container and, for e-com
 * feedback, an EcomFeedbackParams. The bridge callback gets a SearchFeedbackClickRsp on success,
 * or code -1 with the exception message when the outer try catches.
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
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class SearchFeedbackMethod : SearchFeedbackMethodBase() {

    override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, contextProvider: BridgeContext2) {
        val feedbackParam = params as FeedbackParam
        // The container is found by the bridge's container ID. When it is missing, vfBridgeContext
        // and therefore targetView are null, so no card is tracked and the immediate path returns
        // early.
        val serviceContainer = SparkContextCompanion.findContext(IBridgeSdkContext?.containerID)
        val vfBridgeContext = serviceContainer?.getService(BridgeContext::class.java)
        try {
            val feedbackTypeExt = feedbackParam.feedbackType.orEmpty()
            val imgCoverExt = feedbackParam.imgCover
            val titleExt = feedbackParam.title.orEmpty()
            val logParamsExt = feedbackParam.extraLogParams
            // A missing needMarkdownParse counts as false.
            val needKeywordHighLightExt = feedbackParam.needMarkdownParse ?: false
            var mImUrlModel: UrlModel?
            mImUrlModel = if (StringParser.isNotEmpty(imgCoverExt)) {
                // The cover is parsed only when non-empty. A malformed cover throws here, reaches
                // the outer catch and is reported through callback.onFailure.
                GsonHolder.get().gson.fromJson<UrlModel>(
                    imgCoverExt,
                    object : TypeToken<UrlModel>(){}.type
                )
            } else {
                null
            }
            // Log params are read as a flat string-to-string map; malformed JSON throws to the
            // outer catch.
            val mHashMapParams: MutableMap<String, String>? = GsonHolder.get().gson.fromJson<MutableMap<String, String>>(logParamsExt, object : TypeToken<MutableMap<String, String>>(){}.type)
            // Resolves to null whenever the bridge context, its View entry or the referenced view
            // is absent.
            val targetView = vfBridgeContext?.get(View::class.java)?.get() as View?
            val mChoices = buildChoiceList(feedbackParam, feedbackTypeExt)
            // A null extraParams turns into the text "null", which JSONObject rejects, so this
            // yields null. A missing or non-object key also gives null, and takeIf drops an empty
            // {}.
            val mAdReportParams: JSONObject? = try {
                JSONObject(feedbackParam.extraParams.toString())
                    .optJSONObject("ec_ad_report_params")?.takeIf { it.length() > 0 }
            } catch (_: Exception) {
                null
            }
            // Arguments are positional in ImageLoadParams' constructor order; awemeId, authorId
            // and searchChannel are filled in below from the extra params.
            val mImageLoadParams = ImageLoadParams(feedbackTypeExt, mImUrlModel, titleExt, mChoices, mHashMapParams, null, null, false, needKeywordHighLightExt, false, false, null, mAdReportParams, null, false)
            // extraParams is serialized back to JSON text so it can be re-read as a string map
            // below.
            val mFeedbackExtra = feedbackParam.extraParams?.let { t -> JsonMapUtils6.toJson(t) }
            var submitImmediately = false
            var isInReasonButton = false
            if (StringParser.isNotEmpty(mFeedbackExtra)) {
                try {
                    // Each value must be readable as a string. A nested object makes Gson throw,
                    // which falls to the catch below and leaves every flag at its default.
                    val jsonToMap: Map<String, String>? = GsonHolder.get().gson.fromJson<Map<String, String>>(
                        mFeedbackExtra,
                        object : TypeToken<HashMap<String, String>>(){}.type
                    )
                    if (jsonToMap != null) {
                        if (StringParser.isNotEmpty(jsonToMap["aweme_id"])) {
                            mImageLoadParams.awemeId = jsonToMap["aweme_id"]
                        }
                        if (StringParser.isNotEmpty(jsonToMap["author_id"])) {
                            mImageLoadParams.authorId = jsonToMap["author_id"]
                        }
                        // String.toBoolean accepts only "true" in any letter case, so "TRUE"
                        // submits at once while "1" or "yes" do not.
                        submitImmediately = if (StringParser.isNotEmpty(jsonToMap["submit_without_feedback_view"])) {
                            jsonToMap["submit_without_feedback_view"]?.toBoolean() ?: false
                        } else {
                            false
                        }
                        // Failures in this block are swallowed, so submitImmediately keeps the
                        // value already set above.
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
                    // Any parse failure forces the card path.
                    submitImmediately = false
                }
            }
            // Submit right away without showing the feedback card
            if (submitImmediately) {
                // The toast needs a context taken from the view, so without a view this path
                // returns before any reporting or callback.
                val context = targetView?.context ?: return
                // The first choice, if any, becomes the click reason; a null or empty list submits
                // without one.
                submitFeedbackWithToast(mImageLoadParams, mChoices?.firstOrNull(), context)
                reportItemFeedback(targetView, feedbackParam.toJSON())
                reportFeedbackSuccess(SparkContextCompanion.findContext(IBridgeSdkContext?.containerID), mImageLoadParams, mChoices?.firstOrNull())
                callback.onSuccess(ResultModelFactory.create(SearchFeedbackClickRsp::class.java, IBridgeSdkContext?.containerID) as XBaseResultModel, "")
                return
            } else {
                // On this path reporting happens later, inside the trackCard callback, with the
                // params and choice it supplies. The bridge callback succeeds right away without
                // waiting for it.
                targetView?.let { view ->
                    CardTracker.trackCard(view, mImageLoadParams, isInReasonButton, { imageLoadParams: ImageLoadParams, choice: FeedbackMultipleChoice? ->
                        reportItemFeedback(view, feedbackParam.toJSON())
                        reportFeedbackSuccess(SparkContextCompanion.findContext(IBridgeSdkContext?.containerID), imageLoadParams, choice)
                    })
                }
                callback.onSuccess(ResultModelFactory.create(SearchFeedbackClickRsp::class.java, IBridgeSdkContext?.containerID) as XBaseResultModel, "")
            }
        } catch (e: Exception) {
            // Only exceptions with a message are passed back, always with code -1.
            e.message?.let { callback.onFailure(-1, it) }
        }
    }

    companion object {
        @JvmStatic
        fun buildChoiceList(feedbackParam: FeedbackParam, feedbackType: String): List<FeedbackMultipleChoice>? {
            // Choices from the request are used only for feedback type "e_com"; parse errors
            // become null through runCatching.
            var choices: List<FeedbackMultipleChoice>? = if (feedbackType == "e_com") {
                val outcome = runCatching {
                    GsonHolder.get().gson.fromJson<List<FeedbackMultipleChoice>>(
                        feedbackParam.multipleChoices?.toString(),
                        object : TypeToken<List<FeedbackMultipleChoice>>() {}.type
                    )
                }
                outcome.getOrNull()
            } else {
                null
            }
            // A null or empty list, e.g. an "e_com" request with "[]", falls back to CardTracker's
            // choices for the type.
            if (choices.isNullOrEmpty()) {
                choices = CardTracker.fallbackChoices(feedbackType)
            }
            return choices
        }

        /**
         * Returns "" when the params, their log map or the key is missing, so callers never see
         * null.
         */
        @JvmStatic
        fun getParam(imageLoadParams: ImageLoadParams?, logParamName: String): String = imageLoadParams?.extraLogParams?.get(logParamName) ?: ""

        @JvmStatic
        fun submitFeedbackWithToast(imageLoadParams: ImageLoadParams, feedbackMultipleChoice: FeedbackMultipleChoice?, context: Context) {
            // The log map is copied so that adding click_reason leaves imageLoadParams' map
            // unchanged. For example, {search_id=s1} plus choice key k is logged as {search_id=s1,
            // click_reason=k}.
            val logParams = mutableMapOf<String, String>().apply {
                imageLoadParams.extraLogParams?.let(::putAll)
                if (feedbackMultipleChoice != null) {
                    put("click_reason", feedbackMultipleChoice.key)
                }
            }
            EventTracker43.trackEventAll("search_result_feedback_submit", logParams)
            val confirmTip = context.resources.getString(R.string.hjp)
            // The toast, shown for 3000 ms, appears only when an activity can be resolved from the
            // context; the event above is logged either way.
            ActivityResolver2.findActivity(context)?.let {
                val h2 = ToastBuilder6(it)
                h2.setText(confirmTip)
                h2.setDuration(3000L)
                h2.show()
            }
        }

        @JvmStatic
        fun reportItemFeedback(dislikeAnchorView: View?, jsonObject: JSONObject) {
            // Nothing happens without an "extra_params" object. Service errors are swallowed by
            // runCatching.
            val extraParams = jsonObject.optJSONObject("extra_params") ?: return
            runCatching {
                val itemId = extraParams.optString("item_id")
                // optInt gives 0 when biz_type is missing or not numeric.
                val bizType = extraParams.optInt("biz_type")
                // Only a non-empty item_id triggers the badge call.
                if (StringUtils.isNotEmpty(itemId)) {
                    ServiceManager.get().getService(IEcomSearchService::class.java).showBadge(dislikeAnchorView, itemId, bizType)
                }
            }
        }
    }

    /**
     * Every step sits in one runCatching, so an exception, including one from the rank parse,
     * skips the steps after it without reaching the caller.
     */
    fun reportFeedbackSuccess(serviceContainer: ServiceContainer?, imageLoadParams: ImageLoadParams, feedbackMultipleChoice: FeedbackMultipleChoice?) {
        runCatching {
            if (serviceContainer != null) {
                val params = JSONObject().apply {
                    // Missing log keys are sent as "" through getParam.
                    put("search_id", getParam(imageLoadParams, "search_id"))
                    put("product_id", getParam(imageLoadParams, "product_id"))
                    put("rank", CastIntegerProtector.parseInt(getParam(imageLoadParams, "rank")))
                    if (feedbackMultipleChoice != null) {
                        // The whole chosen option is stored as a JSON string, not as a nested
                        // object.
                        put("select_choice", JsonMapUtils6.toJson(feedbackMultipleChoice))
                    }
                }
                serviceContainer.trackEvent(params, "search_feedback_success")
            }
            // Only e-com feedback is forwarded to the e-commerce service, with the product id, the
            // chosen key, the search channel and the source type.
            if (imageLoadParams.feedbackType == AdsKeys.E_COM.value) {
                Logger16.log("logParams: " + imageLoadParams.extraLogParams)
                ServiceManager.get().getService(IEcomSearchService::class.java).parseJsonConfig(
                    EcomFeedbackParams(
                        getParam(imageLoadParams, "product_id"),
                        TrendingTabType.PRODUCT.type,
                        feedbackMultipleChoice?.key,
                        imageLoadParams.searchChannel,
                        SupplierGuidanceType.LOW_SUPPLIER_RECOMMEND_PROFILE_PAGE_STORE_GUIDANCE.type,
                        imageLoadParams.sourceType
                    )
                )
            }
        }
    }
}
