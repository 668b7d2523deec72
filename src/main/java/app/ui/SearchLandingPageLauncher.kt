package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.getActivityFromContext
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.ui.SearchSimpleLandingPageFragment
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.landingpage.vm.SearchTextLandingPageContentViewModel
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.nimble.landingpage.vm.SearchNimbleLandingPageVM
import com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui.SearchPovCardLandingPageFragment
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS220S0300000_9
import kotlin.jvm.internal.AwS368S0200000_9
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS536S0100000_9
import kotlin.jvm.internal.AwS571S0100000_9
import kotlin.jvm.internal.AwS88S1000000_9

object SearchLandingPageLauncher {

    /**
     * Replace the existing container fragment with the landing page fragment in the main container.
     * 用落地页 Fragment 替换容器里已存在的 Fragment。
     *
     * @param hostFragment Fragment used to look up the fragment manager.
     *                     用于查找 FragmentManager 的 Fragment。
     * @param landingPageFragment Fragment to show in the container.
     *                            要显示到容器中的落地页 Fragment。
     * @param context Host activity, also used for the RTL check.
     *                宿主 Activity，同时用于判断 RTL。
     * 根据 RTL 配置选择进出场动画。
     */
    @JvmStatic
    fun replaceContainerFragment(
        hostFragment: Fragment?, landingPageFragment: Fragment, context: HostActivity
    ) {
        val fragmentManager = SAFHelper.findFragmentManager(hostFragment, context) ?: return
        val currentFragment = fragmentManager.findFragmentByTag("container")
        currentFragment ?: return
        fragmentManager.beginTransaction().apply {
            if (context.isRtl()) {
                setCustomAnimations(
                    R.anim.fo,
                    R.anim.fr
                )
            } else {
                setCustomAnimations(
                    R.anim.fp,
                    R.anim.fq
                )
            }
            setMaxLifecycle(currentFragment, Lifecycle.State.STARTED)
            LIZJ(R.id.i4p, landingPageFragment, "search_landing_fragment_tag")
            LJIILL(currentFragment)
        }.LJIIJ()
    }

    /**
     * Shows the landing page, switching the half-screen or split-screen host to full screen first.
     * 展示落地页，必要时先把半屏或分屏宿主切到全屏。
     */
    @JvmStatic
    fun showLandingPage(hostFragment: Fragment?, landingPageFragment: Fragment, context: HostActivity) {
        val isInHalfScreen = VisualSearchHalfScreenHelper.getHalfScreenAbility(context)?.isShowing() ?: false
        if (isInHalfScreen) {
            val halfScreenFragment = VisualSearchHalfScreenHelper.getHalfScreenAbility(context)
            if (halfScreenFragment != null) {
                if (halfScreenFragment.isFullScreen()) {
                    replaceContainerFragment(hostFragment, landingPageFragment, context)
                    setupImmersionBar(hostFragment, context)
                } else {
                    halfScreenFragment.observeDismiss(
                        hostFragment,
                        AwS220S0300000_9(hostFragment, landingPageFragment, context, 23)
                    )
                    halfScreenFragment.addStateListener(FullScreenState.STATE_FULL_SCREEN, ClickSource3.OTHER)
                }
                return
            }
        }
        val ability =
            getAbility(hostOf(context, null), ISearchSevenSplitScreenRootFragmentAbility::class.java, null)
        ability?.attachHierarchy(FullScreenState.STATE_FULL_SCREEN, SearchMiniCloseSource.OTHER)
        replaceContainerFragment(hostFragment, landingPageFragment, context)
        if (FullScreenChecker.isSevenSplitActive(context)) {
            val isHalfScreenFragment =
                getAbility(hostOf(context, null), ISearchSevenSplitScreenRootFragmentAbility::class.java, null)
            isHalfScreenFragment?.setOnStateChangeListener(AwS368S0200000_9(hostFragment, context, 130))
        } else {
            setupImmersionBar(hostFragment, context)
        }
    }

    /**
     * Configure the system bars for landing pages.
     *
     * @param hostFragment Fragment from which the SAF scene host is looked up.
     *                     用于查找 SAF 场景宿主的 Fragment。
     * @param context Host activity used when SAF is off.
     *                未开启 SAF 时使用的宿主 Activity。
     */
    @JvmStatic
    fun setupImmersionBar(hostFragment: Fragment?, context: HostActivity) {
        if (!SAFHelper.isSafEnabled()) {
            val immersionBar = ImmersionBar.with(context)
            val immersionBarUX = TuxImmersionBar(context, immersionBar)
            immersionBarUX.navigationBarColor(R.attr.bw)
            immersionBarUX.applyBar()
            return
        }
        val hostActivity = hostFragment?.context?.getActivityFromContext() ?: return
        val safActivity =
            if (SafConfig.isEnabled()) hostActivity as? SafActivity
            else (hostActivity as? SafActivity)?.takeIf { it.enableSAF }
        safActivity ?: return
        var safFragment = hostFragment
        while (safFragment != null) {
            if (safFragment is SceneHost) {
                break
            }
            safFragment = safFragment.parentFragment
        }
        val fragmentImmersionBar = ImmersionBarManager.getFragmentBar(safFragment ?: return)
        fragmentImmersionBar.navigationBarColor(R.attr.bw)
        fragmentImmersionBar.applyBar()
    }


    /**
     * Show the Point of View landing page inside the provided host.
     * 在指定宿主中展示“Point of view”落地页。
     *
     * @param context Context hosting the fragments.
     *                承载 Fragment 的 Context。
     * @param hostFragment Fragment from which the SAF scene host is looked up.
     *                     用于查找 SAF 场景宿主的 Fragment。
     * @param feedItem Model carrying the search feed and the summary index.
     *                 包含搜索 feed 与摘要下标的模型。
     * @param childKeyword Key of the shared view model.
     *                     共享 ViewModel 的 key。
     */
    @JvmStatic
    fun showPovLandingPage(
        hostFragment: Fragment?, context: HostActivity, feedItem: SearchViewAllLandingPageModel, childKeyword: String
    ) {
        val mHostFragment = hostFragment?.context
            ?.getActivityFromContext()
            .let { hostActivity ->
                (if (SafConfig.isEnabled()) {
                    hostActivity as? SafActivity
                } else {
                    (hostActivity as? SafActivity)?.takeIf { it.enableSAF }
                }) ?: return@let null
                var safFragment = hostFragment
                while (safFragment != null) {
                    if (safFragment is SceneHost) {
                        return@let safFragment
                    }
                    safFragment = safFragment.parentFragment
                }
                null
            }
        val mAssemViewModelLazy = if (!SafFeature.isEnabled() || mHostFragment == null) {
            SearchVMLazy(
                SearchNimbleLandingPageVM::class,
                AwS88S1000000_9(childKeyword, 14),
                DefaultVMArgs(),
                AssemOwners.storeOwner(context),
                VMScopeOwners.of(context),
                AFwS231S0000000_9.`get$arr$`(505),
                ActivityVMStoreProducer(context),
                ActivityVMExtrasProducer(context),
                ActivityVMFactoryProducer(context)
            )
        } else {
            SearchVMLazy(
                SearchNimbleLandingPageVM::class,
                AwS88S1000000_9(childKeyword, 13),
                DefaultVMArgs(),
                AssemOwners.storeOwner(mHostFragment),
                VMScopeOwners.of(mHostFragment),
                AFwS231S0000000_9.`get$arr$`(504),
                FragmentVMStoreProducer(mHostFragment, false),
                FragmentVMExtrasProducer(mHostFragment, true),
                FragmentVMFactoryProducer(mHostFragment)
            )
        }
        mAssemViewModelLazy.value.updateFeedState(feedItem.searchMixFeed)
        mAssemViewModelLazy.value.setStateImmediate(AwS571S0100000_9(feedItem.multiSummaryIndex, 691))
        val landingPageFragment: Fragment = SearchPovCardLandingPageFragment()
        val bundle = Bundle()
        putStringArg("shared_vm_key", childKeyword, bundle)
        landingPageFragment.arguments = bundle
        showLandingPage(mHostFragment, landingPageFragment, context)
    }

    /**
     * Show the text-only landing page with plain text content.
     * 显示纯文本内容的落地页。
     *
     * @param spanClick Callback triggered when span links are clicked.
     *                  处理富文本中链接点击的回调。
     * @param onLandingPageShow Optional callback when the page is shown.
     *                          页面显示时触发的可选回调。
     * @param onLandingPageDismiss Optional callback when the page is dismissed.
     *                             页面关闭时触发的可选回调。
     */
    @JvmStatic
    fun showTextLandingPage(
        hostFragment: Fragment?, context: HostActivity, childKeyword: String,
        textContent: String, spanClick: FourArgCallback,
        onLandingPageShow: ((Any?, Any?) -> Unit)? = null, onLandingPageDismiss: ((Any?) -> Unit)? = null
    ) {
        val mHostFragment = hostFragment?.context
            ?.getActivityFromContext()
            .let { hostActivity ->
                (if (SafConfig.isEnabled()) {
                    hostActivity as? SafActivity
                } else {
                    (hostActivity as? SafActivity)?.takeIf { it.enableSAF }
                }) ?: return@let null
                var safFragment = hostFragment
                while (safFragment != null) {
                    if (safFragment is SceneHost) {
                        return@let safFragment
                    }
                    safFragment = safFragment.parentFragment
                }
                null
            }
        val landingPageModel = SearchViewAllLandingPageModel(
            textContent,
            childKeyword,
            null,
            spanClick,
            onLandingPageShow,
            onLandingPageDismiss,
            null, null, null, null, null, null, null, null, null
        )
        val mAssemViewModelLazy = if (!SafFeature.isEnabled() || mHostFragment == null) {
            val viewModelClass = SearchTextLandingPageContentViewModel::class
            AssemVMLazy(
                AssemOwners.vmClassOf(context, viewModelClass),
                AwS528S0100000_1(viewModelClass, 475),
                DefaultVMArgs(),
                AssemOwners.storeOwner(context),
                AssemOwners.lifecycleOwner(context),
                AwS536S0100000_9(context, 1440),
                AFwS231S0000000_9.`get$arr$`(507)
            )
        } else {
            val viewModelClass = SearchTextLandingPageContentViewModel::class
            AssemVMLazy(
                AssemOwners.vmClassOf(mHostFragment, viewModelClass),
                AwS528S0100000_1(viewModelClass, 474),
                DefaultVMArgs(),
                AssemOwners.storeOwner(mHostFragment),
                AssemOwners.lifecycleOwner(mHostFragment),
                AwS536S0100000_9(mHostFragment, 1439),
                AFwS231S0000000_9.`get$arr$`(506)
            )
        }
        mAssemViewModelLazy.value.apply {
            setState(AwS571S0100000_9(landingPageModel, 583))
            onSpanClick = landingPageModel.onSpanClick
            this.onLandingPageShow = landingPageModel.onLandingPageShow
            this.onLandingPageDismiss = landingPageModel.onLandingPageDismiss
        }
        mAssemViewModelLazy.value.setState(AwS571S0100000_9(CardListener.FINISH, 584))
        val landingPageFragment: Fragment = SearchSimpleLandingPageFragment()
        val bundle = Bundle()
        putStringArg(SearchSimpleLandingPageFragment.ARG_TEXT, landingPageModel.text, bundle)
        putStringArg(SearchSimpleLandingPageFragment.ARG_TITLE, landingPageModel.title, bundle)
        landingPageFragment.arguments = bundle
        showLandingPage(mHostFragment, landingPageFragment, context)
    }
}
