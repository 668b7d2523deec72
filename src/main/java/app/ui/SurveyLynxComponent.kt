/*
 * Shows a survey card inside a feed item. It builds a Lynx container view from the survey's
 * template, places it in an inflated stub, and hides or restores the feed's prompt, hint and
 * footer views around it. inflateOverlay does the setup: it stops early when the survey is
 * missing, in a search feed, already shown or in default mode, then syncs the cached question,
 * assembles container parameters and swaps in a new SparkView. Event-bus registration is switched
 * on and off by init, onAwemeBound, onUnbind and onCellReleased, and onRemoveCurrentFeedEvent only
 * fires while the component is registered.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.ss.android.ugc.aweme.IEcosystemService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getMainSurveyKey
import com.ss.android.ugc.aweme.feed.model.isSubAweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import org.json.JSONObject

class SurveyLynxComponent : BaseSurveyCard() {

    /**
     * Stays null until the stub is first inflated. After that the same view is shown or hidden
     * rather than inflated again.
     */
    var surveyView: View? = null
    var promptView: View? = null
    var stickyView: View? = null
    var hintView: View? = null
    var footerView: View? = null
    var sparkView: SparkView? = null
    var context: Context? = null
    /**
     * DEFAULT means no Lynx card is built, and inflateOverlay returns before inflating anything.
     */
    var renderMode = CardStyle6.DEFAULT
    var surveyContainer: View? = null
    /**
     * Queues the question-sync and option-update steps that inflateOverlay posts.
     */
    val lynxTaskQueue = DebugLogger9("commonForceVideoLynx")

    init {
        EventBusHelper.register(this)
    }

    /**
     * The SparkView is recycled and dropped here only when DebugFlags2.enabled; otherwise it
     * survives until the next inflateOverlay recycles it.
     */
    override fun onUnbind() {
        super.onUnbind()
        EventBusHelper.unregister(this)
        if (DebugFlags2.enabled) {
            sparkView?.recycle(true)
            sparkView = null
        }
    }

    /**
     * Acts only when visible and a background-scene survey exists for the already bound aweme's
     * id; the aweme parameter is not read. The tracked flag keeps the first start time from being
     * overwritten.
     */
    override fun onAwemeChanged(aweme: Aweme?, visible: Boolean) {
        if (visible) {
            val surveyMgr = SurveyManager.get()
            val awemeId = this.aweme?.getAid()
            if (surveyMgr.hasSurvey(SurveyScene.BACKGROUND.getType(), awemeId) &&
                !CardInsertTracker.tracked
            ) {
                CardInsertTracker.startTime = System.currentTimeMillis()
                CardInsertTracker.tracked = true
            }
        }
    }

    /**
     * Registration resumes in onCellReleased.
     */
    override fun onAwemeBound(payload: SurveyAction?, aweme: Aweme?, visible: Boolean) {
        EventBusHelper.unregister(this)
    }

    override fun onItemUnbound() {
    }

    override fun inflateOverlay(
        stub: ViewStub?,
        context: Context?,
        aweme: Aweme?,
        promptView: View?,
        stickyView: View?,
        hintView: View?,
        footerView: View?,
        isLandscape: Boolean,
        cardViews: FloatCallbackHolder?
    ) {
        // Missing context, aweme, survey or questions, or a search-feed aweme, ends setup before
        // any view is stored.
        if (context == null) return
        if (aweme == null) return
        bindAweme(aweme)
        val survey = feedSurvey ?: return
        if (survey.questions == null) return
        if (SearchPlayStats.isSearchFeed(aweme)) return

        // Runs before the shown check, so an already-shown survey still leaves the prompt, hint
        // and footer visible.
        showPrompt()

        val surveyKey = feedSurvey?.surveyKey ?: ""
        if (ShownSurveyRegistry.isShown(surveyKey)) return

        this.context = context
        this.aweme = aweme
        this.promptView = promptView
        this.stickyView = stickyView
        this.hintView = hintView
        this.footerView = footerView

        // Only sub awemes get a scene-dependent panel type; any other aweme falls back to DEFAULT
        // with the survey hidden and the prompt shown, then returns below.
        if (isSubAweme(aweme)) {
            renderMode = SurveyDispatcher.panelTypeOf(surveyScene)
        } else {
            renderMode = CardStyle6.DEFAULT
            if (surveyView != null) {
                ViewUtils5.setVisibility(View.GONE, surveyView)
            }
            if (promptView != null) {
                ViewUtils5.setVisibility(View.VISIBLE, promptView)
            }
        }

        if (renderMode == CardStyle6.DEFAULT) return

        if (surveyView == null) {
            surveyView = stub?.inflate()
            surveyContainer = surveyView?.findViewById<View>(R.id.elz)
        } else {
            ViewUtils5.setVisibility(View.VISIBLE, surveyView)
        }

        // The state string is "1" here, "3" in showPrompt and "2" in hideSurveyViews, so each
        // transition tags the views with its own key.
        val trackLabel = "survey_lynx"
        val state = "1"
        val pairKey = EventKeyFactory.ofPair("PGC", trackLabel, state, null)

        if (this.promptView != null) {
            ViewTagBinder.setVisibilityTracked(this.promptView!!, View.GONE, pairKey)
        }
        if (this.hintView != null) {
            ViewUtils5.setVisibility(View.GONE, this.hintView)
        }
        if (this.footerView != null) {
            ViewTagBinder.setVisibilityTracked(this.footerView!!, View.GONE, pairKey)
        }

        if (SurveyHelper.hasSurveyQuestion(this.aweme)) {
            lynxTaskQueue.post(::syncSurveyQuestion)

            val question = SurveyHelper.getSurveyQuestion(this.aweme)
            if (question != null) {
                val options = question.options
                if (options != null && this.context != null) {
                    val savedQuestion = cachedQuestion
                    val savedTitle = savedQuestion?.title

                    // With a cached question whose title is non-empty, only its options are
                    // replaced, bracketed by begin and end update posts. Otherwise the fresh
                    // question replaces the survey's first question and becomes the cache.
                    if (savedQuestion != null && savedTitle != null && StringParser.isNotEmpty(savedTitle)) {
                        lynxTaskQueue.post(::beginOptionsUpdate)
                        cachedQuestion?.options = options
                        lynxTaskQueue.post(::endOptionsUpdate)
                    } else {
                        val questions = feedSurvey?.questions
                        if (questions != null) {
                            questions[0] = question
                        }
                        cachedQuestion = question
                    }
                }
            }
        }

        val awemeId = OptionsSerializer.serialize(aweme!!.aid)
        // The previous container is recycled before a new one is created, so only one SparkView is
        // live per component.
        if (sparkView != null) {
            sparkView!!.recycle(true)
        }

        val service = ServiceManager.get()
            .getService(IEcosystemService::class.java)
        val templateUrl = feedSurvey?.templateUrl ?: ""

        val rawAd = JSONObject()
        val adId = aweme.awemeRawAd?.adId ?: ""
        rawAd.put("adid", adId)
        val advId = aweme.awemeRawAd?.advId ?: ""
        rawAd.put("adv_id", advId)

        val builder = ContainerBuilder(null, rawAd, 29)
        builder.params.put("aweme_id", awemeId ?: "")
        builder.params.put("survey_id", getMainSurveyKey(aweme) ?: "")
        builder.params.put("survey_key", getMainSurveyKey(aweme) ?: "")

        // Tab-bar height converted from px to dp plus 58; a 48 dp tab bar yields 106.0.
        val tabHeight = DensityUtils3.pxToDp(DimenPairHelper.getTabBarHeight(context))
        builder.params.put("tt_tab_height", (tabHeight + 58.0))

        // A positive override in px wins; otherwise the configured dp value is turned into px.
        // Either way the result is converted back to dp, so an override of 0 with a 60 dp setting
        // sends roughly 60.
        val heightOverride = FeatureFlags136.bottomHeightOverride
        val bottomHeightPx = DimensionUtils2.toPx(
            DpConverter2.toDp(FeatureFlags136.bottomHeightDp)
        )
        val bottomHeightDp = DensityUtils3.pxToDp(
            if (heightOverride > 0) heightOverride else bottomHeightPx
        )
        builder.params.put("tt_bottom_height", bottomHeightDp)

        val mainKey = getMainSurveyKey(aweme) ?: ""
        var extra = ""
        // Topics are sent only when the compliance service's survey id equals the non-empty main
        // key, and submitSurvey is called for that key at the same time; otherwise "topics" is an
        // empty string.
        val pnsService = ComplianceServiceProvider.getPNSSurveyService()
        if (pnsService != null) {
            if (mainKey.length != 0) {
                val surveyId = pnsService.surveyId
                if (surveyId == mainKey) {
                    extra = ListUtils17.join(pnsService.topics, ",")
                    pnsService.submitSurvey(mainKey)
                }
            }
        }
        builder.params.put("topics", extra)

        builder.params.put("roma_enable_with_param", "1")
        builder.monitors = Collections.singletonList(LynxEventMonitor::class.java)
        // Registers LynxEventMonitor as the only monitor and marks the container reusable.
        builder.needReuse = true

        val inflated = service.createLynxView(
            context!!,
            templateUrl,
            "commonForceVideoLynx",
            builder.build(),
            null as Any?
        )
        // A result that is not a SparkView leaves sparkView null.
        sparkView = inflated as? SparkView

        // The container is cleared before the new view is added with both dimensions at -1
        // (MATCH_PARENT), so cards never stack.
        if (surveyContainer is ViewGroup) {
            ViewUtils5.clearChildren(surveyContainer as ViewGroup?)
        }

        if (surveyContainer is ViewGroup) {
            (surveyContainer as ViewGroup?)!!.addView(
                sparkView,
                ViewGroup.LayoutParams(-1, -1)
            )
        }
    }

    /**
     * Only sub awemes record a show, register for events and mark the survey as shown.
     */
    override fun onCellReleased() {
        if (aweme == null) return
        if (!isSubAweme(aweme!!)) return

        val surveyKey = feedSurvey?.surveyKey ?: ""
        val awemeId = aweme?.getAid() ?: ""
        val requestId = aweme?.requestId

        OutreachRecorder.recordShow(surveyKey, awemeId, requestId)

        val surveyMgr = SurveyManager.get()
        val trackAwemeId = this.aweme?.getAid()

        if (surveyMgr.hasSurvey(SurveyScene.BACKGROUND.getType(), trackAwemeId) &&
            !CardInsertTracker.tracked
        ) {
            val survey = feedSurvey
            // "-4" is the key tracked when no survey is bound.
            val trackKey = survey?.surveyKey ?: "-4"
            CardInsertTracker.trackCard(this.aweme, trackKey)
            CardInsertTracker.startTime = System.currentTimeMillis()
            CardInsertTracker.tracked = true
        }

        // After this, inflateOverlay for the same survey stops at the shown check.
        ShownSurveyRegistry.recordShown(this.aweme)
        EventBusHelper.register(this)
    }

    override fun isShowing(): Boolean {
        // 0 is View.VISIBLE.
        return surveyView != null && surveyView!!.getVisibility() == 0
    }

    companion object {
        const val UNSET = 0
    }

    /**
     * Restores the feed views hidden by inflateOverlay and hides the survey card.
     */
    override fun showPrompt() {
        val trackLabel = "survey_lynx"
        val state = "3"
        val pairKey = EventKeyFactory.ofPair("PGC", trackLabel, state, null)

        if (surveyView != null) {
            ViewUtils5.setVisibility(View.GONE, surveyView)
        }
        if (promptView != null) {
            ViewTagBinder.setVisibilityTracked(promptView!!, View.VISIBLE, pairKey)
        }
        if (hintView != null) {
            ViewUtils5.setVisibility(View.VISIBLE, hintView)
        }
        if (footerView != null) {
            ViewTagBinder.setVisibilityTracked(footerView!!, View.VISIBLE, pairKey)
        }
    }

    /**
     * Unlike showPrompt, this leaves surveyView's visibility unchanged.
     */
    override fun hideSurveyViews() {
        val trackLabel = "survey_lynx"
        val state = "2"
        val pairKey = EventKeyFactory.ofPair("PGC", trackLabel, state, null)

        if (promptView != null) {
            ViewTagBinder.setVisibilityTracked(promptView!!, View.GONE, pairKey)
        }
        if (hintView != null) {
            ViewUtils5.setVisibility(View.GONE, hintView)
        }
        if (footerView != null) {
            ViewTagBinder.setVisibilityTracked(footerView!!, View.GONE, pairKey)
        }
    }

    /**
     * Posts a delete request for the current aweme, recycles its container and records its id. It
     * then marks both the survey key and the aweme id as shown and stores a not-shown flag for the
     * scene.
     */
    @Subscribe
    fun onRemoveCurrentFeedEvent(event: RemoveFeedEvent) {
        EventBus2.post(
            DeleteAwemeEvent(
                "homepage_hot",
                "FUNCTION_FROM_DEFAULT",
                "lynx_common_force_video",
                aweme
            )
        )
        sparkView?.recycle(true)
        RecordedAwemeIds.record(aweme)

        val key = aweme?.surveyInfo?.surveyKey ?: ""
        ShownSurveyRegistry.markShown(key)

        val mgr = SurveyManager.get()
        mgr.putFlag(aweme?.aid, ShowState2(surveyScene, false))

        ShownSurveyRegistry.markShown(aweme?.aid ?: "")
        SurveyManager.get().putFlag(aweme?.aid, ShowState2(surveyScene, false))
    }
}
