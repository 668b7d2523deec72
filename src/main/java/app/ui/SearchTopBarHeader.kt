package app.ui

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.viewmodel.SearchHubNativeViewModel
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.viewmodel.SearchTopBarAssemViewModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS605S0100000_9

class SearchTopBarHeader : SearchTopBarComponent, ActualLifecycleHost {

    private var headerView: View? = null
    private var topBarAssemViewModel: SearchTopBarAssemViewModel? = null
    private var hubViewModel: SearchHubNativeViewModel? = null
    private var subscription: Subscription3? = null
    var entityCardTitle: EntityCardTitle? = null
    var fragment: Fragment? = null

    private val componentLazy: LazyHolder = LazyHolders.create(AFwS179S0000000_5.`get$arr$`(479))

    override val contentView: View?
        get() = headerView
    override val height: Int
        get() = headerView?.height ?: 0

    override fun createView(
        context: Context,
        fragment: Fragment,
        assemVM: SearchTopBarAssemViewModel,
        container: ViewGroup?,
        contentView: ViewGroup?
    ): View? {
        this.fragment = fragment
        topBarAssemViewModel = assemVM
        hubViewModel = EntityRouter.hubViewModelOf(fragment)
        val component = componentLazy.value as TopBarHeaderComponent?
        headerView = component?.createComponentView(context, fragment, contentView, AwS567S0100000_5(this, 1052))
        return headerView
    }

    override fun release() {
        (componentLazy.value as TopBarHeaderComponent?)?.release()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) { }

    override fun onHide() {
        val model = topBarAssemViewModel
        subscription = if (model != null) {
            SubscribeHelper.selectSubscribeDefault(
                this, model, HeaderComponentStateSelector.INSTANCE, null,
                AwS605S0100000_9(this, 175), 6
            )
        } else {
            null
        }
    }

    override fun detach() {
        subscription?.dispose()
        subscription = null
        (componentLazy.value as TopBarHeaderComponent?)?.clear()
    }

    override fun onNullified() { }

    override fun handleTitleClick(enabled: Boolean, entityCardTitle: EntityCardTitle?): Boolean = false

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): PagingMarker = this

    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    // Falls back to the app-wide lifecycle when the fragment lifecycle is disabled or not yet known.
    override val lifecycle: Lifecycle
        get() {
            val lifecycle: Lifecycle? = if (HeaderLifecycleConfig.useFragmentLifecycle) {
                val hostFragment = fragment ?: return AppLifecycleOwner.INSTANCE.lifecycleRegistry
                hostFragment.lifecycle
            } else {
                AppLifecycleOwner.INSTANCE.lifecycleRegistry
            }
            return lifecycle ?: AppLifecycleOwner.INSTANCE.lifecycleRegistry
        }

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): PagingMarker? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        selectors: StateSelector3<S, out A>,
        keys: SubscribeCallback3<Tuple12<A>>?,
        onError: Function1<Throwable, Unit>?,
        action: Function2<PagingMarker, A, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeLogged(this, viewModel, selectors, keys, onError, action)

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        keys: SubscribeCallback3<PairTuple<A, B>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction2<in PagingMarker, in A, in B, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribePair(viewModel, this, keys, onError, action, prop1, prop2)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        keys: SubscribeCallback3<TripleTuple<A, B, C>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction3<in PagingMarker, in A, in B, in C, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeTriple(this, viewModel, prop1, prop2, prop3, keys, onError, action)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        keys: SubscribeCallback3<QuadTuple<A, B, C, D>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction4<in PagingMarker, in A, in B, in C, in D, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeQuad(this, viewModel, prop1, prop2, prop3, prop4, keys, onError, action)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, out A>,
        prop2: StateSelector3<S, out B>,
        prop3: StateSelector3<S, out C>,
        prop4: StateSelector3<S, out D>,
        prop5: StateSelector3<S, out E>,
        keys: SubscribeCallback3<QuintTuple<A, B, C, D, E>>?,
        onError: Function1<Throwable, Unit>?,
        action: ReceiverAction5<in PagingMarker, in A, in B, in C, in D, in E, Unit>,
    ): Subscription3 =
        SubscribeHelper.selectSubscribeQuint(this, viewModel, prop1, prop2, prop3, prop4, prop5, keys, onError, action)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        selectors: StateSelector3<S, out A>,
        keys: SubscribeCallback3<Tuple12<A>>?,
        onError: Function1<Throwable, Unit>?,
        action: Function2<PagingMarker, A, Unit>,
    ): Subscription3 = SubscribeHelper.selectSubscribeOnAsync(this, viewModel, selectors, keys, onError, action)

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        keys: SubscribeCallback3<S>?,
        onError: Function1<Throwable, Unit>?,
        action: Function2<PagingMarker, S, Unit>,
    ): Subscription3 = SubscribeHelper.subscribe(this, viewModel, keys, onError, action)
}
