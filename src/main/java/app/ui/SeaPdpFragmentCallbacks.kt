/*
 * Watches fragment attach and detach events to treat the PDP page as hidden while other fragments
 * are attached, reporting changes to the scroll controller reached through the weakly held view
 * model. Attached fragments are kept in attach order as weak references, and only detaching the
 * newest one can change visibility. Once the PDP fragment itself has been collected, the next
 * event calls release, which unregisters from every recorded FragmentManager and drops all
 * references.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.CancellationException

/**
 * PDP Fragment 生命周期监听回调
 *
 * 核心逻辑：
 * - 有 Fragment attach 时，PDP 视为不可见；
 * - 最后 attach 的 Fragment detach 后，若已没有其他 Fragment，PDP 恢复可见；
 * - PDP Fragment 已不存在时，调用 release() 注销所有监听器。
 */
class SeaPdpFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

    var pdpFragmentRef: WeakReference<SeaPdpFragment>? = null
    var viewModelRef: WeakReference<SeaPdpViewModel>? = null
    /**
     * Ordered from oldest to newest attach; entries whose fragment was collected are pruned on
     * each detach.
     */
    val fragmentRefs: LinkedList<WeakReference<Fragment>> = LinkedList()
    val registeredOnFragmentManagers: MutableList<WeakReference<FragmentManager>> =
        ArrayList()

    fun release() {
        // The host service is resolved differently depending on whether MonitorPluginHub is
        // attached; either result is then cast to IApplicationDependencyService.
        val hostService: IECommerceHostService? = if (MonitorPluginHub.isAttached()) {
            ServiceBootstrap.Companion.ensureInitialized()
            val start = SystemClock.elapsedRealtime()
            val service =
                ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            Reporter.indexSystemApi(
                start, 1,
                IApplicationDependencyService::class.java.getName(),
                service?.javaClass?.getName(),
                service != null
            )
            service
        } else {
            ServiceBootstrap.Companion.ensureInitialized()
            ServiceBootstrap.Companion.services.resolve(IApplicationDependencyService::class.java)
        }

        // In local tests unregister errors propagate; otherwise they go to ErrorReporter, while
        // CancellationException is rethrown.
        if ((hostService as IApplicationDependencyService).isLocalTest()) {
            registeredOnFragmentManagers.forEach { ref ->
                ref.get()?.unregisterFragmentLifecycleCallbacks(this)
            }
        } else {
            try {
                registeredOnFragmentManagers.forEach { ref ->
                    ref.get()?.unregisterFragmentLifecycleCallbacks(this)
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ErrorReporter.dispatch(e)
            }
        }
        // State is cleared even when unregistering failed in the non-test branch.
        registeredOnFragmentManagers.clear()
        pdpFragmentRef = null
        viewModelRef = null
        fragmentRefs.clear()
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        val pdpFragment = pdpFragmentRef?.get()
        if (pdpFragment == null) {
            release()
        } else {
            fragmentRefs.removeAll { it.get() == null }
            // Searches newest first and stops at the first match; a detached fragment that was
            // never recorded changes nothing.
            fragmentRefs.descendingIterator().let { iterator ->
                while (iterator.hasNext()) {
                    val ref = iterator.next()
                    if (ref.get() == f) {
                        val isLast = ref == fragmentRefs.lastOrNull()
                        fragmentRefs.remove(ref)

                        // Detaching an older fragment only removes it. For example, after
                        // attaching A then B, detaching A reports nothing, and then detaching B
                        // leaves the list empty and reports visible.
                        if (isLast) {
                            val isVisible = fragmentRefs.isEmpty()
                            viewModelRef?.get()
                                ?.pageComponentManager
                                ?.scrollController
                                ?.let { scrollCtrl ->
                                    if (!isVisible) {
                                        fragmentRefs.lastOrNull()?.get()
                                    }
                                    scrollCtrl.onVisibilityChanged(isVisible)
                                }
                        }
                        return
                    }
                }
            }
        }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        val pdpFragment = pdpFragmentRef?.get()
        if (pdpFragment == null) {
            release()
        } else {
            // Every attach, including a repeat of the same fragment, appends an entry and reports
            // the page as not visible.
            fragmentRefs.add(WeakReference<Fragment>(f))
            viewModelRef?.get()
                ?.pageComponentManager
                ?.scrollController
                ?.onVisibilityChanged(false)
        }
    }
}
