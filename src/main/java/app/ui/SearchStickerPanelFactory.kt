/*
 * Builds the search page and the search tab item of a sticker panel. The constructor keeps the
 * presenter, config, close callback, lifecycle owner and panel type, and creates fragmentLazy and
 * viewContainerLazy from the host activity through Lazies.create. createFragment gives each new
 * SearchStickerFragment the same presenter, callback and dataLiveData plus the value of
 * viewContainerLazy. createItemView builds an image-only tab whose click goes through an
 * EffectClickListener wrapping the caller's clickAction.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerFragment
import com.ss.android.ugc.aweme.sticker.view.internal.search.SearchStickerViewContainer
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS146S0201000_21
import kotlin.jvm.internal.AwS267S0300000_21
import kotlin.jvm.internal.AwS529S0100000_2
import listener.EffectClickListener

class SearchStickerPanelFactory(
    hostActivity: HostActivity,
    presenter: SearchStickerPresenter,
    panelContext: StickerPanelContext,
    panelConfig: StickerPanelConfig,
    callback: () -> Unit,
    lifecycleOwner: StickerLifecycleOwner,
    panelType: Int,
) : StickerPanelFactory<FilterBoxTabView, Fragment> {
    @JvmField
    val presenter: SearchStickerPresenter = presenter

    @JvmField
    val panelConfig: StickerPanelConfig = panelConfig

    @JvmField
    val callback: () -> Unit = callback

    /**
     * Stored under the wider LifecycleOwner type although the constructor takes a
     * StickerLifecycleOwner.
     */
    @JvmField
    val lifecycleOwner: LifecycleOwner = lifecycleOwner

    @JvmField
    val panelType: Int = panelType

    @JvmField
    val fragmentLazy: LazyValue

    /**
     * One instance handed to every fragment this factory creates, so all pages see the same
     * updates.
     */
    @JvmField
    val dataLiveData: MutableLiveData<Unit>

    @JvmField
    val viewContainerLazy: LazyValue

    /**
     * Both values use the same LazyMode; viewContainerLazy also gets this factory and the panel
     * context given here, not the one later passed to createFragment.
     */
    init {
        val mode = LazyMode.NONE
        fragmentLazy = Lazies.create(mode, AwS529S0100000_2(hostActivity, 1327))
        dataLiveData = MutableLiveData()
        viewContainerLazy = Lazies.create(mode, AwS267S0300000_21(hostActivity, this, panelContext, 10))
    }

    override fun spanSizes(): List<Int> {
        return StickerPanelHelper.getStandardSpanSize()
    }

    override fun createFragment(
        index: Int,
        panelContext: StickerPanelContext,
        pageConfig: StickerPageConfig,
        pool: RecyclerView.RecycledViewPool,
    ): StickerPage<Fragment> {
        val stickerPresenter = presenter
        val closeCallback = callback
        // Cast to SearchStickerViewContainer; any other type held by viewContainerLazy would throw
        // ClassCastException here.
        val viewContainer = viewContainerLazy.value as SearchStickerViewContainer
        val readyData = dataLiveData
        val searchStickerFragment = SearchStickerFragment()
        // Page setup comes first, then the shared collaborators are attached before the fragment
        // is returned to the caller.
        searchStickerFragment.setupPage(index, panelContext, pageConfig, pool)
        searchStickerFragment.callback = closeCallback
        searchStickerFragment.presenter = stickerPresenter
        searchStickerFragment.container = viewContainer
        searchStickerFragment.readyData = readyData
        return searchStickerFragment
    }

    override fun createItemView(
        hostActivity: HostActivity,
        effectCategoryModel: EffectCategoryModel,
        tabContext: StickerTabContext,
        panelContext: StickerPanelContext,
        clickAction: AwS146S0201000_21,
    ): FilterBoxTabView {
        val itemView = StickerPanelHelper.createStickerItem(
            hostActivity,
            panelContext.dataManager.getStickerConfig().categoryKey,
        )
        // Text is hidden so the tab shows only the R.drawable.c9x image.
        itemView.setTextVisibility(false)
        itemView.setImage(R.drawable.c9x)
        CommonHelpers.setClickListener(itemView, EffectClickListener(clickAction, this, 13))
        return itemView
    }
}
