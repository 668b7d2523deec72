package app.ui

import android.content.Context
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS196S0000000_19

class SourceListAssem(context: NimbleTemplateContext) : NimbleComponent<View>(context) {
    override fun createAssemFactory(): Function0<ReusedUIAssem<*>> {
        return AFwS196S0000000_19.`get$arr$`(772)
    }

    public override fun buildCardModel(): LiveMessageMarker {
        val isEnabled: Boolean = TakoFeatureSwitch.isEnabled()
        val params = this.beginningLayout
        val unit = params?.props?.sourceReference
        val prop: Any? = unit?.let { getProp(it) }
        val sorted: List<*>? = prop as? List<*>

        if (isEnabled) {
            // Only a list made up entirely of strings is passed on
            if (sorted?.all { it is String } == true) {
                return AwemeListHolderImpl(sorted, null)
            }
            return AwemeListHolderImpl(null, null)
        }

        // A list made up entirely of integers is dropped; anything else is passed on as is
        if (sorted?.all { it is Int } == true) {
            return AwemeListHolderImpl(null, null)
        }
        return AwemeListHolderImpl(null, sorted)
    }

    override fun createView(context: Context): View {
        return NimbleViewFactory.createSourceListView(context, listOf(12, 12, 12, 0))
    }
}
