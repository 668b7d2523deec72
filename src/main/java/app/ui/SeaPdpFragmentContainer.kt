/*
 * Creates and owns the per-fragment set of PDP services and contexts and publishes them into the
 * fragment's SeaPdpFragmentScope as abilities keyed by class, which is how handlers such as
 * RealTimeVoucherAction find them through findScope and getAbility. Every collaborator is built
 * eagerly during construction, in declaration order, against the scope owner and host lifecycle.
 * The communication service and action manager share the same page state context, and the
 * communication service also shares the track and common params contexts. bindAbilities and
 * unbindAbilities handle the same fifteen instances under identical keys.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.SeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.CommonParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.GroupManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.ItemModuleManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.ItemViewModelManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PdpViewModelDelegate
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpBodyListHelper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.TrackParamsContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.register.CardRegisterProvider
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.ISeaPdpMediaControlService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.player.SeaPdpMediaControlService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.action.ISeaPdpActionManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.action.SeaPdpActionManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.myna.ISeaPdpPageService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.myna.SeaPdpMynaService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import java.lang.ref.WeakReference

internal class SeaPdpFragmentContainer(fragment: SeaPdpFragment, lifecycle: Lifecycle, widget: SeaPdpBodyWidget) :
    ViewModelHost, AbilityLoadable {

    /**
     * Kept as the base Fragment type; SeaPdpFragment-specific members are not reachable through
     * it.
     */
    internal val fragment: Fragment = fragment
    private val hostLifecycle: Lifecycle = lifecycle

    /**
     * Built on the first getViewModelStoreOwner call by adapting the scope owner.
     */
    private val viewModelStoreLazy = LazyFactory.createLazy {
        ViewModelStores.adapt(getScopeOwner())
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return viewModelStoreLazy.value
    }

    override fun getScopeOwner(): SearchTreeEntry {
        // Called separately by each collaborator below during construction, and each relies on it
        // resolving to this fragment's scope entry.
        return AbilityScope.forFragment(fragment, null)
    }

    override fun getLifecycle() = hostLifecycle


    private val arrayLazy = LazyFactory.createLazy {
        val array = arrayOfNulls<Any>(7)
        array[0] = Unit
        array[1] = Unit
        array[4] = Unit
        array[5] = Unit
        array[6] = Unit
        array[2] = SeaPdpFragmentScopeCardPoolProducer(fragment)
        array[3] = SeaPdpFragmentScopeCardRegisterProducer(getScopeOwner())
        array
    }
    /**
     * Reads the fragment's context at construction; if the fragment is not attached yet the
     * context is null and PdpContext receives null.
     */
    private val pdpContext = PdpContext(fragment.context?.toLifecycleOwner())
    private val pdpViewModelDelegate = PdpViewModelDelegate()
    private val cardRegisterProvider =
        CardRegisterProvider(getScopeOwner())
    private val itemViewModelManager = ItemViewModelManager()
    private val itemModuleManager = ItemModuleManager()
    private val groupManager = GroupManager()
    private val commonParamsContext = CommonParamsContext()
    private val trackParamsContext = TrackParamsContext()
    private val pageStateContext = PageStateContext()
    private val goda = SeaGodaManagerV2(getScopeOwner())

    private val mediaControlService =
        SeaPdpMediaControlService()
    /**
     * Receives fragment.context as it is at construction, which may be null.
     */
    private val mynaService = SeaPdpMynaService(fragment.context, getScopeOwner())
    private val eventCenter: PdpEventCenter = PdpEventCenter()
    /**
     * Declared after the contexts it takes, because property initializers run top to bottom; the
     * host context is held only weakly.
     */
    private val communicationService = SeaPdpCommunicationService(
        scopeOwner = getScopeOwner(),
        hostContext = WeakReference(fragment.context),
        eventCenter = eventCenter,
        trackParamsContext = trackParamsContext,
        pageStateContext = pageStateContext,
        commonParamsContext = commonParamsContext,
        mynaService = mynaService,
        lifecycle = lifecycle
    )

    /**
     * Gets the same communicationService and pageStateContext instances, so it must stay below
     * both declarations.
     */
    private val actionManager = SeaPdpActionManager(
        scopeOwner = getScopeOwner(),
        fragment = fragment,
        host = lifecycle,
        communicationService = communicationService,
        pageStateContext = pageStateContext,
    )

    /**
     * Wraps the widget passed to the constructor.
     */
    private val bodyListHelper = SeaPdpBodyListHelper(widget)


    /**
     * Several abilities are keyed by an interface rather than their class, so lookups must use
     * ISeaPdpCommunicationService, ISeaPdpMediaControlService, ISeaPdpActionManager and
     * ISeaPdpPageService. PdpViewModelDelegate and PageStateContext are keyed by their own
     * classes, matching what the action handlers request.
     */
    override fun bindAbilities(mne: SearchTreeEntry) {
        ScopeChecker.ensureScope(mne, SeaPdpFragmentScope::class.java).apply {
            bindAbility(
                communicationService,
                ISeaPdpCommunicationService::class.java
            )
            bindAbility(commonParamsContext, CommonParamsContext::class.java)
            bindAbility(groupManager, GroupManager::class.java)
            bindAbility(itemModuleManager, ItemModuleManager::class.java)
            bindAbility(itemViewModelManager, ItemViewModelManager::class.java)
            bindAbility(pageStateContext, PageStateContext::class.java)
            bindAbility(pdpContext, PdpContext::class.java)
            bindAbility(pdpViewModelDelegate, PdpViewModelDelegate::class.java)
            bindAbility(
                bodyListHelper,
                SeaPdpBodyListHelper::class.java
            )

            bindAbility(
                trackParamsContext,
                TrackParamsContext::class.java
            )
            bindAbility(
                cardRegisterProvider,
                CardRegisterProvider::class.java
            )
            bindAbility(goda, SeaGodaManagerV2::class.java)
            bindAbility(
                mediaControlService,
                ISeaPdpMediaControlService::class.java
            )
            bindAbility(actionManager, ISeaPdpActionManager::class.java)
            bindAbility(mynaService, ISeaPdpPageService::class.java)
        }

    }

    /**
     * Each ability is unbound with the same instance and key used in bindAbilities; adding or
     * changing one list without the other leaves an ability registered in the scope.
     */
    override fun unbindAbilities(mne: SearchTreeEntry) {
        ScopeChecker.ensureScope(mne, SeaPdpFragmentScope::class.java).apply {
            unbindAbility(
                communicationService,
                ISeaPdpCommunicationService::class.java
            )
            unbindAbility(commonParamsContext, CommonParamsContext::class.java)
            unbindAbility(groupManager, GroupManager::class.java)
            unbindAbility(itemModuleManager, ItemModuleManager::class.java)
            unbindAbility(itemViewModelManager, ItemViewModelManager::class.java)
            unbindAbility(pageStateContext, PageStateContext::class.java)
            unbindAbility(pdpContext, PdpContext::class.java)
            unbindAbility(pdpViewModelDelegate, PdpViewModelDelegate::class.java)
            unbindAbility(
                bodyListHelper,
                SeaPdpBodyListHelper::class.java
            )

            unbindAbility(
                trackParamsContext,
                TrackParamsContext::class.java
            )
            unbindAbility(
                cardRegisterProvider,
                CardRegisterProvider::class.java
            )
            unbindAbility(goda, SeaGodaManagerV2::class.java)
            unbindAbility(
                mediaControlService,
                ISeaPdpMediaControlService::class.java
            )
            unbindAbility(actionManager, ISeaPdpActionManager::class.java)
            unbindAbility(mynaService, ISeaPdpPageService::class.java)
        }

    }
}
