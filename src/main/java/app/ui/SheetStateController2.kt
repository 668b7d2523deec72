package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.poi.detail.container.action.sheet.`PoiOpenSheetActionManager$registerFragmentLifecycle$observer$1`
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS200S0000000_22

public class SheetStateController2(val fragment: Fragment) : SheetLifecycleCallback, TempInterceptor {
    val state = AtomicReference(SheetState.CLOSED)
    val onClose: AtomicReference<Function0<Unit>?> = AtomicReference<Function0<Unit>?>(null)
    var released = false

    init {
        this.fragment.lifecycle.addObserver(`PoiOpenSheetActionManager$registerFragmentLifecycle$observer$1`(this))
    }

    override fun onHalfScreen() {
        AFwS200S0000000_22.`get$arr$`(183)
        this.state.set(SheetState.HALF_SCREEN)
    }

    override fun onFullScreen() {
        AFwS200S0000000_22.`get$arr$`(182)
        this.state.set(SheetState.FULL_SCREEN)
    }

    override fun onOpened() {
        AFwS200S0000000_22.`get$arr$`(184)
        this.state.set(SheetState.OPENED)
    }

    override fun onRelease() {
        AFwS200S0000000_22.`get$arr$`(181)
        this.state.set(SheetState.CLOSED)
        this.onClose.getAndSet(null)?.invoke()
    }

    override fun getBlockInfo(): BlockInfo2 = BlockInfo2.BLOCKED_BY_SHEET

    override fun setOnCloseCallback(action: Function0<Unit>) {
        this.onClose.set(action)
    }

    override fun isActiveFor(fragment: Fragment): Boolean {
        if (fragment != this.fragment) {
            return false
        }
        val activeState = this.state.get()
        if (activeState != null) {
            return when (activeState) {
                SheetState.HALF_SCREEN -> true
                SheetState.FULL_SCREEN -> true
                SheetState.OPENED -> true
                SheetState.CLOSED -> false
            }
        }
        throw NoWhenBranchException()
    }
}
