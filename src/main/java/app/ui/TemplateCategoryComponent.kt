/*
 * Acts as its own TemplateCategoryApi, which is returned both by getTemplateCategoryApi and as the
 * API component. It turns item changes into template-show reports unless a lazily obtained
 * MvTemplateStore says the template has already been shown. Applied-template and category events
 * are accepted but ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import kotlin.jvm.internal.AwS548S0100000_21

class TemplateCategoryComponent(
    private val diContainer: DiContainer,
    private val context: ShortVideoContext
) : BaseComponent(), TemplateCategoryApi {

    private val apiComponentSelf: TemplateCategoryApi = this
    private val templateStore = Lazies.create(AwS548S0100000_21(this, 954))

    /**
     * The lazy value is cast to a nullable store, so callers must handle an absent store.
     */
    private fun getTemplateStore(): MvTemplateStore? = templateStore.getValue() as MvTemplateStore?

    fun getTemplateCategoryApi(): TemplateCategoryApi = apiComponentSelf

    override fun getApiComponent(): ApiComponent = apiComponentSelf

    override fun onTemplateApplied(
        params: EventParams7,
        category: TemplateCategoryData,
        position: Int?,
        mvDetail: MixAsset2,
        source: String
    ) {
    }

    /**
     * Synchronized, so calls on this component pass through the check and the report one at a
     * time. With a null store, every change is reported.
     */
    @Synchronized
    override fun onItemChanged(pos: Int, collage: ItemViewInfo) {
        val store = getTemplateStore()
        if (store != null && store.isTemplateShown(collage)) return
        LoadEventReporter.reportMvShow(context, pos, collage.index, collage.mvDetail, collage.category, this)
    }

    override fun onCategoryEvent(event: CategoryEvent) {
    }

    companion object
}
