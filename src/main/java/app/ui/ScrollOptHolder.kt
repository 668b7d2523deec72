/*
 * Supplies a scroll option model whose lazy value is the shared default with all four flags false,
 * so getScrollOpt returns that same instance on every call.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.ECMixMallScrollOptModel

public object ScrollOptHolder {
    @JvmField
    public val defaultScrollOpt: ECMixMallScrollOptModel = ECMixMallScrollOptModel(false, false, false, false)

    @JvmField
    public val scrollOptLazy: Lazy<ECMixMallScrollOptModel> = lazy { defaultScrollOpt }

    @JvmStatic
    public fun getScrollOpt(): ECMixMallScrollOptModel {
        return scrollOptLazy.value
    }
}
