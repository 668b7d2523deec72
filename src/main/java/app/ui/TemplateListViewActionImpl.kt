package app.ui

import android.graphics.Bitmap
import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS105S0110000_21
import kotlin.jvm.internal.AwS218S0300000_7
import kotlin.jvm.internal.AwS43S0301000_21
import kotlin.jvm.internal.AwS583S0100000_21

class TemplateListViewActionImpl(
    val templateSource: MvTemplateRepository? = null,
    val viewport: TemplateViewport? = null,
    val eventListener: TemplateEventListener2? = null,
    val shortVideoContextProvider: Function0<ShortVideoContext?> = AFwS199S0000000_21.`get$arr$`(532)
) {

    val categoryLoadTimes: MutableMap<TemplateCategoryData, Long> = LinkedHashMap()

    fun markCategoryLoaded(loadStartTimes: Map<TemplateCategoryData, Long>, category: TemplateCategoryData) {
        if (loadStartTimes[category] == null) {
            return
        }
        categoryLoadTimes[category] = System.currentTimeMillis()
        withShortVideoContext(AwS218S0300000_7(this, loadStartTimes, category, 29))
    }

    fun notifyItemChanged(
        state: TemplateListState,
        searchTabSelected: Boolean
    ) {
        if (!searchTabSelected) {
            val repo = templateSource
            if (repo != null && repo.currentCategory() != null && state.category != repo.currentCategory()) return
        }
        eventListener?.onItemChanged(0, state)
    }

    fun onTemplateItemClicked(
        asset: MixAsset,
        view: View,
        position: Int,
        progress: Float,
        cover: Bitmap?
    ) {
        val repo = templateSource
        if (repo != null) {
            val currentCategory = repo.currentCategory()
            if (currentCategory != null) {
                withShortVideoContext(AwS43S0301000_21(position, asset, currentCategory, this, 2))
            }
        }
        val vp = viewport
        if (vp != null) {
            val globalBounds = ViewBoundsHelper.getScreenBounds(view)
            vp.showPreview(globalBounds, asset, position, progress, cover)
        }
    }

    fun loadMoreTemplates(showLoading: Boolean) {
        ToolsLog.info(LogTags6.TEMPLATE, "TemplateListViewActionImpl", "loadMoreTemplates")
        val repo = templateSource
        if (repo != null) {
            val currentCategory = repo.currentCategory()
            if (currentCategory != null) {
                withShortVideoContext(AwS105S0110000_21(currentCategory, showLoading, 7))
                repo.loadTemplates(currentCategory, false, true, showLoading, 0, StudioTemplateConfig.tabListCount())
            }
        }
    }

    fun refreshTemplates() {
        val repo = templateSource
        if (repo != null) {
            val currentCategory = repo.currentCategory()
            if (currentCategory != null) {
                withShortVideoContext(AwS583S0100000_21(currentCategory, 522))
                repo.loadTemplates(currentCategory, true, false, false, 0, StudioTemplateConfig.tabListCount())
            }
        }
    }

    // Runs the action only when a ShortVideoContext is available
    fun withShortVideoContext(function: Function1<in ShortVideoContext, Unit>) {
        val ctx = shortVideoContextProvider.invoke()
        if (ctx != null) {
            function.invoke(ctx)
        }
    }
}
