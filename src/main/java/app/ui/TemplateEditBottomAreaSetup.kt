/*
 * Configures an assem transaction to place TemplateEditBottomAreaAssem in the R.id.hm0 container.
 * It then passes assembler.ZF2 a state update for the fragment that wraps the template item and
 * its visibility flag in CommonDataUpdated.
 */
package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.TemplateEditFragment
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.assem.TemplateEditBottomAreaAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.tiktok.lite.R

class TemplateEditBottomAreaSetup(
    private val assembler: Assembler,
    private val fragment: TemplateEditFragment,
    private val item: TemplateItem,
    private val isVisible: Boolean
) : (AssemTxConfig2<*>) -> Unit {

    override fun invoke(config: AssemTxConfig2<*>) {
        config.containerId = R.id.hm0
        config.assemClass = TemplateEditBottomAreaAssem::class
        assembler.ZF2(fragment) {
            // isVisible is fixed at construction, so every invocation sends the same pair.
            copy(itemAndState = CommonDataUpdated(item to isVisible))
        }
    }
}
