/*
 * Attaches shop tab load callbacks for a tab index to a hybrid container. A Lynx template context
 * gets a view client. A shop tab web client holder gets a web client callback, either through a
 * registered factory or by direct assignment, depending on an experiment flag.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.ug.popup.libra.EcUgResumeLoadShopTabExperiment

class ShopTabLoadListener(
    val sparkContext: SparkContext,
    val tabIndex: Int
) : KitAbsNode() {
    override fun applyParams(holder: HybridParamsHolder) {
        when (holder) {
            is LynxTemplateContext -> holder.addViewClient(ShopTabLoadCallback(sparkContext, tabIndex))
            is ShopTabWebClientHolder -> {
                // The comparison with true treats a null flag as false, so the delegate is then
                // assigned directly.
                if ((EcUgResumeLoadShopTabExperiment.model.value as EcUgResumeLoadShopTabExperiment.EcUgResumeLoadShopTabModel).optWebClientLister == true) {
                    holder.register(
                        ResultHolder9::class.java
                    ) {
                        ShopTabWebClientCallback(tabIndex)
                    }
                } else {
                    holder.webClientDelegate = ShopTabWebClientCallback(tabIndex)
                }
            }
        }
    }
}
