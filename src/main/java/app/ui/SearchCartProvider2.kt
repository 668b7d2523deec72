package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.search.cart.SearchCartAssem
import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartVM
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentNew
import kotlin.jvm.internal.AFwS231S0000000_9
import kotlin.jvm.internal.AwS528S0100000_1
import kotlin.jvm.internal.AwS536S0100000_9

class SearchCartProvider2 : SearchCartProvider {

    override fun isCartEnabled(entranceFrom: Int): Boolean {
        return SearchCartConfigHolder.config.enable && SearchCartConfigHolder.config.list.contains(entranceFrom)
    }

    override fun cartAssemKClass(): KClassRef2 = ReflectionFactory.createKClass(SearchCartAssem::class.java)

    override fun createCartVM(srfn: SearchResultFragmentNew): SearchCartVM {
        val scope = SAFHelper.getScope()
        val vmClass = ReflectionFactory.createKClass(SearchCartVM::class.java)
        val lambda = AwS528S0100000_1(vmClass, 540)
        val viewModelArr = AFwS231S0000000_9.`get$arr$`(526)
        val vmLazy = when (scope) {
            ActivityScope -> {
                val factory = ViewModelScopeFactory.createVmResolver(srfn, vmClass)
                val assemDependencies = AssemDependencies()
                val viewModelScope = LifecycleActivityProvider(srfn, true)
                val storeProvider2 = ViewModelStoreLookup(srfn, true)
                val rebindCallback = AwS536S0100000_9((srfn as HasDefaultViewModelProviderFactory), 1547)
                val vmGetter = FragmentActivityViewModelGetter(srfn, true)
                val storeProvider = ViewModelStoreProvider(srfn, true)
                val factoryProvider = FactoryProvider(srfn, true)
                AssemVMLazy(factory, lambda, assemDependencies, viewModelScope, storeProvider2, rebindCallback, vmGetter, storeProvider, factoryProvider, viewModelArr)
            }
            is ParentScope -> {
                AssemVMFactory.createAssemVmLazy(srfn, scope, ViewModelScopeFactory.createVmResolver(srfn, vmClass), lambda, AwS536S0100000_9(srfn, 1548), viewModelArr, null, null, null)
            }
            VMScope -> {
                val factory = ViewModelScopeFactory.createVmResolver(srfn, vmClass)
                val assemDependencies = AssemDependencies()
                val viewModelScope = ViewModelScopeFactory.createLifecycleScopeUncached(srfn)
                val storeProvider2 = ViewModelScopeFactory.createStoreScopeUncached(srfn)
                val rebindCallback = AwS536S0100000_9((srfn as HasDefaultViewModelProviderFactory), 1549)
                val vmGetter = FragmentActivityViewModelGetter(srfn, false)
                val storeProvider = ViewModelStoreProvider(srfn, false)
                val factoryProvider = FactoryProvider(srfn, false)
                AssemVMLazy(factory, lambda, assemDependencies, viewModelScope, storeProvider2, rebindCallback, vmGetter, storeProvider, factoryProvider, viewModelArr)
            }
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        return vmLazy.value as SearchCartVM
    }
}
