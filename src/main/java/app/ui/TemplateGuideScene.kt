package app.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import androidx.lifecycle.Lifecycle
import app.lambda.GuideRunnable
import com.ss.android.ugc.effectmanager.effect.model.FilterReason
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS650S0100000_21

class TemplateGuideScene : BaseFragment2<TemplateFeedSceneStates, TemplateFeedSceneActions>() {

    var currentIndex = -1
    var isGuideVisible = false
    var isLoading = false
    var isDismissed = false
    var isExiting = false
    val handler: LazyValue<*> = LazyFactory2.create(AwS548S0100000_21(this, 999))
    
    var bannerView: View? = null
    var backButton: View? = null
    var useTemplateButton: View? = null
    var viewPager: TemplatePager? = null
    var scrollView: RefreshLayout2? = null
    var loadingView: LoadingDotsView? = null
    var errorView: LoadingDotsView? = null
    var closeButton: View? = null
    var tipView: View? = null
    var overlayView: View? = null
    var titleView: View? = null
    var primaryAction: View? = null
    var secondaryAction: View? = null
    var tertiaryAction: View? = null
    var titleSwitcher: AnimatedTextSwitcher? = null
    
    var hideAnimation: AnimationSet? = null
    var showAnimation: AnimationSet? = null
    var toast: ToastBuilder7? = null
    var skipOnResume = false

    val guidanceStore = TemplateFeedGuidanceStore()

    val durationScaleValue: LazyValue<*> = LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(650))

    val pagerAdapterHolder: LazyValue<*> = LazyFactory2.create(AwS548S0100000_21(this, 998))

    val callbackAdapter = TemplateCallbackAdapter(this)

    val pagerAdapter: GuidePagerAdapter get() = pagerAdapterHolder.value as GuidePagerAdapter
    val durationScale: Float get() = (durationScaleValue.value as Number).toFloat()

    val currentAsset: AssetItem? get() = viewPager?.let { 
        pagerAdapter.assets.getOrNull(it.currentItem) 
    }

    fun notifyVideoProgress() {
        val pager = viewPager
        val videoProgress: Float
        if (pager != null) {
            val itemView = pagerAdapter.findViewByPosition(pager.currentItem)
            if (itemView != null) {
                itemView.isProgressTracking = false
                ItemViewHelper.release(itemView.progressTask)
                videoProgress = itemView.videoProgress
            } else {
                videoProgress = 0.0F
            }
        } else {
            videoProgress = 0.0F
        }
        (actions() as TemplateFeedSceneActions).onVideoProgress.invoke(videoProgress)
        toast?.dismiss()
    }

    fun handleAssetFilter(item: AssetItem) {
        val filteredAsset: FilteredAsset? = (actions() as TemplateFeedSceneActions).checkFavoriteFiltered.invoke(item)
        if (filteredAsset != null) {
            useTemplateButton?.let { ViewUtils5.setViewAlpha(it, 0.4F) }
            val filterReason: FilterReason? = filteredAsset.filter_reason
            if (filterReason != null) {
                showToast(filterReason.filter_reason)
                return
            }
        }
        toast?.dismiss()
        useTemplateButton?.let { ViewUtils5.setViewAlpha(it, 1.0F) }
    }

    fun stopAnimations() {
        isExiting = true
        closeButton?.let { ViewUtils5.applyVisibility(8, it) }
        showAnimation?.cancel()
        hideAnimation?.cancel()
        closeButton?.clearAnimation()
        tipView?.clearAnimation()
    }

    // An existing toast is reused as it is; only a new one takes the message.
    fun showToast(message: String) {
        var toastObj = toast
        if (toastObj == null) {
            toastObj = ToastBuilder7(requireActivity())
            toastObj.setMessage(message)
            toastObj.setDuration(3000L)
            toast = toastObj
        }
        toastObj.show()
    }

    fun showLoading(show: Boolean, updateState: Boolean) {
        if (updateState) {
            isLoading = show
        }
        if (show) {
            loadingView?.let { ViewUtils5.updateVisibility(it, 0) }
            loadingView?.startLoading()
        } else {
            loadingView?.stopLoading()
            loadingView?.let { ViewUtils5.updateVisibility(it, 8) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        bannerView = findViewById(R.id.bdt)
        backButton = findViewById(R.id.h1_)
        useTemplateButton = findViewById(R.id.use_template)
        viewPager = findViewById<TemplatePager>(R.id.viewpager)
        scrollView = findViewById<RefreshLayout2>(R.id.v9y)
        loadingView = findViewById<LoadingDotsView>(R.id.n40)
        errorView = findViewById<LoadingDotsView>(R.id.ns3)
        closeButton = findViewById(R.id.ivl)
        tipView = findViewById(R.id.eke)
        overlayView = findViewById(R.id.gxa)
        titleView = findViewById(R.id.spt)
        primaryAction = findViewById(R.id.tmh)
        secondaryAction = findViewById(R.id.teu)
        tertiaryAction = findViewById(R.id.th8)
        titleSwitcher = findViewById<AnimatedTextSwitcher>(R.id.tpf)

        useTemplateButton?.let { view ->
            ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 25), view)
        }

        bannerView?.let { view ->
            ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 26), view)
        }

        backButton?.let { view ->
            ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 27), view)
        }

        titleView?.let { view ->
            ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 28), view)
        }

        val isSearchEnabled = FeatureFlagChecker3.isEnabled()

        titleSwitcher?.setTuxFont(42)
        titleSwitcher?.setTextSizeSp(15.0F)
        titleSwitcher?.setTextColorAttr(R.attr.e6)

        if (!isSearchEnabled) {
            primaryAction?.let { view ->
                ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 22), view)
            }
        } else {
            secondaryAction?.let { view ->
                ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 23), view)
            }
            tertiaryAction?.let { view ->
                ViewUtils5.setOnClickListener(TemplateGuideClickListener(this, 24), view)
            }
        }

        scrollView?.setMaxOverScrollDistance(ScreenUtils10.dpToPx(70.0F, sceneContext))
        scrollView?.setOnScrollChangeListener(AwS650S0100000_21(this, 25))

        viewPager?.setAdapter(pagerAdapter)
        viewPager?.let { pager ->
            val listener = TemplateGuidePageListener(this, 2)
            (pager.pageChangeListeners as ArrayList<Any>).add(listener)
        }

        observe(stateHolder(), DiContainerGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 723))
        observe(stateHolder(), TemplateGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 726))
        observe(stateHolder(), DisableOverScrollGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 728))
        observe(stateHolder(), ExitIconStyleGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 730))
        observe(stateHolder(), ShowMidLoadingViewGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 729))
        observe(stateHolder(), ShowFullErrorViewGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 731))
        bindState(stateHolder(), ShowPreviewEventGetter, AwS583S0100000_21(this, 732))
        bindState(stateHolder(), TemplateListGetter, AwS583S0100000_21(this, 734))
        bindState(stateHolder(), ErrorEventGetter2, AwS583S0100000_21(this, 735))
        bindState(stateHolder(), BackEventGetter, AwS583S0100000_21(this, 736))
        bindState(stateHolder(), TemplateFavoriteResultEventGetter, AwS583S0100000_21(this, 716))
        observe(stateHolder(), ShowTemplateSearchIconGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 717))
        observe(stateHolder(), TemplateTrendingStateGetter, Lifecycle.State.STARTED, AwS583S0100000_21(this, 722))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.pk, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager?.let { pager ->
            val currentView = pagerAdapter.findViewByPosition(pager.currentItem)
            currentView?.stopVideo(false)
        }
    }

    override fun onPause() {
        super.onPause()
        TemplateStyles.statusBarController.applyStatusBar(this, null)
        viewPager?.let { pager ->
            val currentView = pagerAdapter.findViewByPosition(pager.currentItem)
            currentView?.pauseVideo(true)
        }
    }

    override fun onResume() {
        super.onResume()
        TemplateStyles.statusBarController.applyStatusBar(this, true)
        if (!SettingsHolderT.isEnabled() || !skipOnResume) {
            viewPager?.let { pager ->
                val currentView = pagerAdapter.findViewByPosition(pager.currentItem)
                currentView?.tryResumeVideo(true)
            }
        }
    }

    override fun onShow() {
        val schemaTag = stateHolder().selectLive(SchemaTagGetter).value
        if ("template_schema" != schemaTag && !isExiting) {
            if (guidanceStore.repo.getBoolean("template_guidance_should_show", true)) {
                (handler.value as Handler).postDelayed(GuideRunnable(this, 103), 1350L)
            }
        }
    }
}
