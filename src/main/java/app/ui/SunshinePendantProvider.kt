/*
 * Registers sunshine pendants with a TouchPointHandler rather than a list loader. It returns the
 * single SunshinePendant model class instead of an array class and the fixed type id 80.
 * createViewModel resolves a SunshinePendantViewModel from the TouchPointStoreOwner store, and
 * needsFallbackRefresh is always true.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.SunshinePendant
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.SunshinePendantViewModel

class SunshinePendantProvider : TouchPointHandler<SunshinePendant>() {
    override fun createViewModel(): BaseTouchPointDataVM {
        val owner = TouchPointStoreOwner
        return TouchPointViewModelLazy(
            SunshinePendantViewModel::class,
            null,
            ViewModelLazyConfig(),
            StoreProducers.from(owner),
            FactoryProducers.from(owner as? HasDefaultViewModelProviderFactory),
            { },
            null,
            null,
            null,
        ).value
    }

    /**
     * This is the only provider shown that overrides this flag, and it answers true
     * unconditionally.
     */
    override fun needsFallbackRefresh(): Boolean {
        return true
    }

    override fun getTypeId(): Int {
        return 80
    }

    override fun getModelClass(): Class<SunshinePendant> {
        return SunshinePendant::class.java
    }
}
