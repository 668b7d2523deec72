/*
 * Runs the search field of the share panel. The constructor keeps the params, prepares a lazy
 * hidden flag and asks the social search service for an optional text watcher. onViewCreated binds
 * the views, may warm up the search service depending on settings and the startup phase, and then
 * either hides the search container or sets up the input's hint, keyboard, key, touch, focus and
 * text listeners. Last, it observes the view model's search state. onDestroy undoes the focus and
 * keyboard, records a pending search-user click, and removes the watcher under the same MusicGate
 * check that decided whether to add it.
 */
package app.ui

import listeners.SimpleObserver
import listeners.TouchListener
import listeners.ViewClickListener
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.internalshare.impl.experiment.SocialShareSearchDebuggingConfig
import com.ss.android.ugc.aweme.socialsharesearch.api.ISocialSearchService
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS541S0100000_14

class ShareSearchFragment(w9a: SharePanelParams2) : ShareBaseFragment(w9a) {
    var searchContainer: View? = null
    var searchInput: EditText? = null
    var clearButton: ImageView? = null
    var searchUserPending: Boolean = false
    val panelParams: SharePanelParams2
    val isSearchHidden: DeferredValue2<Boolean>
    val searchWatcher: SearchTextWatcher5?
    val searchStateHolder: SocialSearchWarmup = SocialSearchWarmup()
    var keyboardState: AnimationType = AnimationType.HIDE
    init { this.panelParams = w9a
        this.isSearchHidden = LazyFactory2.create(AwS541S0100000_14(this, 2061))
        val service: ISocialSearchService? = SocialSearchServiceHolder.getSearchService()
        // If no search service is available, this is null, and later code then neither adds nor
        // removes the watcher.
        this.searchWatcher = service?.createSearchWatcher()
    }

    override fun onDestroy() {
        // Focus is cleared and the keyboard hidden only when the panel has no batch holder.
        if (sharePanelParams.batchContactHolder == null) {
            val editText: EditText? = searchInput
            if (editText != null) {
                editText.clearFocus()
            }
            KeyboardUtils.hideKeyboard(searchInput as View?)
        }
        // The flag is reset after the click type is appended, so it is recorded at most once. If
        // the click list is null, the click is dropped but the flag is still reset.
        if (searchUserPending) {
            val list: ArrayList<Int>? = ShareClickReporter.clickList
            list?.add(ShareClickType.SEARCH_USER.value)
            searchUserPending = false
        }
        // This check mirrors the one that adds the watcher in onViewCreated, so the watcher is
        // removed only under the condition it was added.
        if (!MusicGate.isEnabled()) {
            return
        }
        val watcher = searchWatcher
        if (watcher != null) {
            val editText2: EditText? = searchInput
            if (editText2 != null) {
                editText2.removeTextChangedListener(watcher)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        rootView = view
        // Returning here leaves the view fields unset and registers no search-state observer.
        if (isPanelHidden) {
            return
        }
        var container: View? = view.findViewById(R.id.tm8)
        this.searchContainer = container
        val input = view.findViewById<View>(R.id.tkp) as EditText?
        this.searchInput = input
        val clearView = view.findViewById<View>(R.id.ccx) as ImageView?
        this.clearButton = clearView
        // Warm-up is considered only when this setting is on and the debugging config does not
        // report a failed fetch. If the settings lookup returns null, the default config decides.
        if (ZephyrSetting.getSetting().value) {
            val manager = SettingsManager.LIZLLL()
            val configClass = SocialShareSearchDebuggingConfig::class.java
            val defaultConfig: SocialShareSearchDebuggingConfig = SocialShareSearchSettings.getConfig()
            val config = manager.LJIIIIZZ("social_share_search_debugging", configClass, defaultConfig) as SocialShareSearchDebuggingConfig?
            if (!(config ?: defaultConfig).configFetchFail) {
                val cm = StartupPhase2.SATRTUP
                var currentPhaseMonitor: NamedThreadFactory?
                if (DebugSwitch2.isDebugEnabled()) {
                    currentPhaseMonitor = null
                } else {
                    currentPhaseMonitor = MonitorRegistry.getMonitor(cm)
                }
                val cq = currentPhaseMonitor?.getState() as LifecycleEvent?
                // A null result means nothing was warmed up or scheduled yet.
                val handled: Unit? = if (cq != null) {
                    // If the phase is connected, the service is warmed up now. Otherwise the
                    // warm-up holder is scheduled for the startup phase and Unit is returned, so
                    // the fallback below is skipped. For example, a phase that is not yet
                    // connected gives a scheduled task and no immediate warm-up.
                    if (cq.isConnected()) {
                        val searchService = SocialSearchServiceHolder.getSearchService()
                        searchService?.warmUp()
                    } else {
                        TaskScheduler2.scheduleOnPhase(cm, this.searchStateHolder)
                        Unit
                    }
                } else {
                    null
                }
                // This also runs when the warm-up above found no service, because that call then
                // returns null. The retry fetches the service again and does nothing if it is
                // still missing.
                if (handled == null) {
                    val searchService = SocialSearchServiceHolder.getSearchService()
                    if (searchService != null) {
                        searchService.warmUp()
                    }
                }
            }
        }
        // When this is true, only the container is hidden, and none of the input listeners below
        // are installed.
        if (isSearchHidden.value) {
            container = searchContainer
            if (container != null) {
                ViewVisibilityUtils.hide(container)
            }
        } else {
            val innerView = searchContainer?.findViewById<View?>(R.id.to5)
            if (innerView != null) {
                // The inner view's top margin is set to 0.
                ViewLayoutUtils4.setTopMargin(0, innerView, false)
            }
            val editText3 = searchInput
            if (editText3 != null) {
                // The hint is set only when the string resolves to a non-null value; otherwise the
                // layout's own hint stays.
                val appString: String? = AppStringLoader.getAppString(R.string.jnx)
                if (appString != null) {
                    editText3.setHint(appString)
                }
                val wgi = SearchPanelCallback3(this, editText3)
                KeyBoardMonitor(fragment).attach(editText3 as View?, wgi)
                editText3.setOnKeyListener(SearchKeyListener(this, editText3))
                editText3.setOnTouchListener(TouchListener(this, 5))
                PanelWindowHelper.setupWindow(editText3.context, editText3 as View)
                ViewUtils5.setFocusChangeListener(editText3 as View, ViewClickListener(this, 85))
                // This watcher is always added. The service watcher is added only when MusicGate
                // is enabled.
                editText3.addTextChangedListener(MultiTextWatcher(this, 9))
                if (MusicGate.isEnabled()) {
                    val watcher2 = searchWatcher
                    if (watcher2 != null) {
                        editText3.addTextChangedListener(watcher2)
                    }
                }
            }
            val imageView = clearButton
            if (imageView != null) {
                ViewUtils5.setIconClickListener(imageView, ViewClickListener(this, 90))
            }
            // The layout listener is installed only when the params ask for it and a root view and
            // observer exist. It is both added to the observer and recorded in
            // ViewTreeObserverRegistry with its listener type.
            if (sharePanelParams.useGlobalLayoutListener) {
                val view3 = rootView
                if (view3 != null) {
                    val viewTreeObserver: ViewTreeObserver? = view3.viewTreeObserver
                    if (viewTreeObserver != null) {
                        val oo: ViewTreeObserver.OnGlobalLayoutListener = LayoutChangeListener19(this, 5)
                        viewTreeObserver.addOnGlobalLayoutListener(oo)
                        ViewTreeObserverRegistry.registerObserver(viewTreeObserver, oo, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }
            }
        }
        // This is reached in both the hidden and the visible search branch, but not when the panel
        // itself is hidden.
        val liveData = shareMoreViewModel.searchStateLiveData
        liveData.observe(fragment, SimpleObserver(this, 40))
    }
}
