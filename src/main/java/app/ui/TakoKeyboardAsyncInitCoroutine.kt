/*
 * Fills in the Tako keyboard custom button. It builds the text layout and outline provider on the
 * view model's dispatcher, then applies them on the calling context. The measured text width is
 * used to calculate the button width passed to the content view's bind.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui.TakoKeyboardCustomButtonAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

/**
 * [TakoKeyboardCustomButtonAssem.asyncInitView]$1
 */
internal class TakoKeyboardAsyncInitCoroutine(
    private val assem: TakoKeyboardCustomButtonAssem,
    private val view: View,
) {
    suspend fun run() {
        TraceLogger.begin("TakoKeyboardCustomButtonAssem@7e7.asyncInitView\$1")
        assem.textLayoutView = view.findViewById(R.id.wiy)
        val buttonText = assem.context?.getString(R.string.cc8).orEmpty()
        val textLayout = withContext(assem.viewModel().dispatcher) {
            TakoTextLayoutCoroutine(buttonText, assem).run()
        }
        // The width is stored on the assem and read back below to calculate the button width.
        val textWidth = textLayout.width
        assem.textWidth = textWidth
        val outlineProvider = withContext(assem.viewModel().dispatcher) {
            TakoKeyboardOutlineProviderContinuation(assem).run()
        }

        assem.textLayoutView?.textLayout = textLayout
        assem.iconView?.setIconRes(assem.getIconResId())
        val buttonWidth = TakoKeyboardCustomButtonAssem.calculateTextButtonWidth(assem.textWidth)
        assem.contentView?.clipToOutline = true
        assem.contentView?.outlineProvider = outlineProvider
        assem.contentView.bind { buttonWidth }
        // Completed only after all view setup, so code awaiting jobScope sees a fully initialised
        // button.
        assem.jobScope.complete(Unit)
        TraceLogger.end("TakoKeyboardCustomButtonAssem@7e7.asyncInitView\$1")
    }
}
