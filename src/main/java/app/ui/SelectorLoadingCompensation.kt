package app.ui

import com.ss.android.ugc.tiktok.im.contact.selector.impl.assem.SelectorStatusAssem
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that collects the selector's selection flow, if there is one.
 */
fun SelectorStatusAssem.loadingViewCompensation(): suspend CoroutineScope.() -> Unit = {
    im().getSelectionFlow()?.collect { state -> updateLoadingView(state) }
}
