package app.ui

import listeners.ContactObserver
import listeners.ModelObserver
import listeners.ShareRunnable
import listeners.SimpleObserver
import listeners.ViewClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.more.ShareMoreViewModel
import com.ss.android.ugc.aweme.internalshare.impl.more.components.`ContactsListComponent$setupRecyclerView$1$1`
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS408S0200000_14
import kotlin.jvm.internal.AwS541S0100000_14

class ShareMoreFragment2(w9a: SharePanelParams2) : ShareBaseFragment(w9a), ActivityStatusParamsProvider {
    var recyclerView: RecyclerView? = null
    var footerView: View? = null
    var scrollRunnable: ShareRunnable? = null
    val panelAdapter: DeferredValue2<ShareMoreAdapter>
    val batchModeEnabled: DeferredValue2<Boolean> = LazyFactory2.create(AwS541S0100000_14(this, 2060))
    val shareChatController: DeferredValue2<ShareChatController?> = LazyFactory2.create(AFwS190S0000000_14.`get$arr$`(471))
    var isFirstLoad: Boolean = true

    init {
        panelAdapter = LazyFactory2.create(AwS408S0200000_14(this, w9a, 81))
    }

    fun contactsAdapter(): ShareMoreAdapter {
        return panelAdapter.value
    }

    fun isBatchMode(): Boolean {
        return batchModeEnabled.value
    }

    override fun getActivityStatusParams(): ActivityStatusParams {
        val mr = ActivityStatusParams(fragment)
        mr.setSource(ActivityStatusSource.MORE_PANEL)
        mr.pageName = "more_panel"
        mr.pageCategory = "homepage_hot"
        return mr
    }

    override fun setSharePackage(bsp: SharePackage) {
        panelAdapter.value.sharePackage = bsp
    }

    override fun onCreate(bundle: Bundle?) {
        shareMoreViewModel.refresh()
    }

    override fun onDestroy() {
        KeyboardUtils.hideKeyboard(rootView as View?)
        isBatchMode()
        ClickGuard.lastClickTimes.clear()
        val view = recyclerView
        if (view != null) {
            ViewClickHelper2.release(view)
        }
        val runnable = scrollRunnable
        if (runnable != null) {
            val view2 = recyclerView
            if (view2 != null) {
                HandlerHook.viewRemoveCallbacks(view2, runnable)
            }
        }
        val value = shareChatController.value
        if (value != null) {
            value.destroy()
        }
    }

    override fun onStart() {
        val value = shareChatController.value
        if (value != null) {
            value.onResume()
        }
    }

    override fun onStop() {
        val value = shareChatController.value
        if (value != null) {
            value.onStop()
        }
    }

    override fun onViewCreated(view: View?, bundle: Bundle?) {
        rootView = view
        if (isPanelHidden) {
            val view2 = rootView
            if (view2 != null) {
                val refreshLayout = view2.findViewById<View?>(R.id.efo)
                if (refreshLayout != null) {
                    ViewVisibilityUtils.hide(refreshLayout)
                }
            }
            return
        }
        val view1 = rootView
        val recycler = view1?.findViewById<View?>(R.id.efn) as RecyclerView?
        recyclerView = recycler
        if (recycler != null) {
            recycler.setHasFixedSize(true)
            val context: Context = recycler.context
            val layoutManager: RecyclerView.LayoutManager = `ContactsListComponent$setupRecyclerView$1$1`(this, context)
            recycler.setLayoutManager(layoutManager)
            recycler.setAdapter(panelAdapter.value)
            recycler.addOnScrollListener(ShareScrollListener(recycler.context, recycler))
        }
        val view2 = rootView
        if (view2 != null) {
            val refreshLayout = view2.findViewById<View?>(R.id.efo) as RefreshLayout2?
            if (refreshLayout != null) {
                refreshLayout.setOverScrollMode(OverScrollMode.ONLY_BOTTOM)
            }
        }
        val layoutInflater: LayoutInflater = ViewUtils5.layoutInflater(context)
        val view3 = rootView
        val footerView3: View? = ViewUtils5.inflate(layoutInflater, R.layout.cxg, view3?.findViewById<View?>(R.id.efo) as ViewGroup?, false)
        val view4: View? = if (footerView3 != null) {
            val footerTitle: TuxTextView? = footerView3.findViewById<View?>(R.id.z09) as TuxTextView?
            if (footerTitle != null) {
                AppStringLoader.setText(footerTitle, R.string.qv1)
            }
            footerView3.findViewById<View?>(R.id.n9t)
        } else {
            null
        }
        footerView = view4
        if (view4 != null) {
            ViewUtils5.setClickListener(ViewClickListener(this, 86), view4)
        }
        if (footerView3 != null) {
            val fx: ShareMoreAdapter = panelAdapter.value
            val view5: View? = fx.headerView
            if (view5 == null) {
                fx.headerView = footerView3
                fx.headerAttached = true
                fx.notifyItemInserted(0)
            } else {
                view5 == footerView3
            }
        }
        val model: ShareMoreViewModel = shareMoreViewModel
        val dataSource: ContactDataSource5 = model.dataSource
        dataSource.load()
        val liveData1 = model.contacts
        liveData1.observe(fragment, ModelObserver(this, model, 7))
        val liveData2 = model.loading
        liveData2.observe(fragment, SimpleObserver(this, 44))
        val liveData3 = model.emptyState
        liveData3.observe(fragment, SimpleObserver(this, 45))
        val liveData4 = model.sharedState
        liveData4.observe(fragment, SimpleObserver(this, 46))
        val liveData5 = model.errorState
        liveData5.observe(fragment, SimpleObserver(this, 47))
        val liveData6 = model.tabChanges
        liveData6.observe(fragment, ContactObserver(this, 83))
        val set: Set<IMContact>? = sharePanelParams.selectedContacts
        val list: List<IMContact> = if (set != null) {
            ListUtils17.toList(set)
        } else {
            EmptyList2
        }
        model.addContacts(list)
        if (batchModeEnabled.value) {
            val vyc: BatchContactHolder? = sharePanelParams.batchContactHolder
            val batchContacts: List<IMContact> = vyc?.batchContacts ?: EmptyList2
            model.addContacts(batchContacts)
        }
        model.scrollPosition.setValue(0)
    }

    override fun setSearchEnabled(z: Boolean) {
        val fx: ShareMoreAdapter = panelAdapter.value
        if (z != fx.searchEnabled) {
            fx.searchEnabled = z
        }
    }

    override fun setTabEnabled(z: Boolean) {
        val fx: ShareMoreAdapter = panelAdapter.value
        if (z != fx.tabEnabled) {
            fx.tabEnabled = z
            fx.viewModel.tabEnabledData.setValue(z)
        }
    }

    override fun onBottomSheetStateChanged(z: Boolean) {
    }

    override fun onPanelVisibilityChanged(it: Boolean) {}
}
