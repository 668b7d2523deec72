/*
 * Function object that resolves the fragment's SkuPanelAssemVM through the assemViewModel delegate
 * each time it is invoked.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM

internal class SkuPanelVmLazy(
    private val fragment: BaseSkuFragment
) : () -> SkuPanelAssemVM {
    override fun invoke(): SkuPanelAssemVM {
        val assemVM: SkuPanelAssemVM by fragment.assemViewModel()
        return assemVM
    }
}
