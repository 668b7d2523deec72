/*
 * Holds one shared instance whose getDataVM resolves an IncentiveShortcutViewModel through
 * TouchPointViewModelLazy, using TouchPointViewModelOwner for both the store and the factory.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.IncentiveShortcutViewModel

class ShortcutViewModelHolder private constructor() : BaseBubbleVM() {

    /**
     * The delegate sits in the companion object, so every holder returns the same lazily created
     * view model.
     */
    override fun getDataVM(): BaseTouchPointDataVM {
        return viewModelDelegate.value
    }

    companion object {
        private var initialized = false

        private val viewModelDelegate = TouchPointViewModelLazy(
            IncentiveShortcutViewModel::class,
            null,
            ViewModelKeyProvider(),
            storeProducerOf(TouchPointViewModelOwner),
            factoryProducerOf(TouchPointViewModelOwner as? HasDefaultViewModelProviderFactory),
            { },
            null,
            null,
            null
        )

        @JvmField
        val instance = ShortcutViewModelHolder()
    }

}
