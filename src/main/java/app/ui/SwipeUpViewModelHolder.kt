/*
 * Keeps process-wide state for the swipe-up touch point. It holds a lazily resolved
 * IncentiveSwipeUpViewModel delegate sourced from TouchPointViewModelOwner, creation and
 * visibility flags, and a weak reference to the container.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.data.parser.notify.IncentiveSwipeUpViewModel
import java.lang.ref.WeakReference

object SwipeUpViewModelHolder {
    @JvmField
    val lazyValue = lazy {
    }

    val viewModelDelegate = TouchPointViewModelLazy(
        IncentiveSwipeUpViewModel::class,
        null,
        ViewModelKeyProvider(),
        storeProducerOf(TouchPointViewModelOwner),
        factoryProducerOf(TouchPointViewModelOwner as? HasDefaultViewModelProviderFactory),
        { },
        null,
        null,
        null
    )

    /**
     * Plain mutable flags, set and read by callers; this object never changes them itself.
     */
    var isCreated = false
    var isVisible = false

    // 容器引用
    var containerRef: WeakReference<ViewGroup?>? = null
}
