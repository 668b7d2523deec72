/*
 * Bridge method that shows a sheet with a TuxTextView holding the content, under a sticky nav bar
 * with the title and a close-icon header. The bridge callback completes through the dismiss
 * listener. It returns without any callback when no context or host activity is found.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Shows a text sheet with title and content
 */
class ShowTextSheetMethod : ECommonDialogMethod() {

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<XBaseResultModel>,
        type: BridgeContext?,
    ) {
        // The cast throws ClassCastException if params is not ECommonDialogParams.
        val shareParams = params as ECommonDialogParams
        val title = shareParams.title
        val content = shareParams.content

        // Get context
        val context = IBridgeSdkContext?.getContext() ?: return

        // Create TuxTextView
        val tuxTextView = TuxTextView(context).apply {
            text = content
            setTuxFont(31)
            // dp values are converted and rounded, giving 23dp padding on three sides and 99dp at
            // the bottom.
            val paddingPx = NumberUtils.roundToInt(ScreenUnits.dpToPx(23))
            val bottomPaddingPx = NumberUtils.roundToInt(ScreenUnits.dpToPx(99))
            setPadding(paddingPx, paddingPx, paddingPx, bottomPaddingPx)
        }

        // Get FragmentManager from context
        val fragmentManager = TuxDialogHelper.findHostActivity(context)?.supportFragmentManager ?: return

        // Build sheet
        val sheetConfig = SheetConfig(false, 0)

        val builder = ModelBuilder().apply {
            isSticky = true
            this.title = NavTitle().apply {
                text = title
            }
            addHeaders(
                TuxIconConfig().apply {
                    iconBuilder = IconDrawableBuilder().apply {
                        iconRes = R.raw.icon_x_mark_fill_small
                        attr = R.attr.a0r
                        // The icon is 24dp square after rounding.
                        mWidth = NumberUtils.roundToInt(ScreenUnits.dpToPx(24))
                        mHeight = NumberUtils.roundToInt(ScreenUnits.dpToPx(24))
                    }
                    onClick = {
                        tuxTextView
                    }
                }
            )
        }

        // The sheet comes from SheetConfig(false, 0), and its builder, content and listener are
        // set before show.
        val sheet = sheetConfig.sheet
        sheet.navBarBuilder = builder
        sheet.alignment = null
        sheet.contentView = tuxTextView
        // The bridge caller receives its completion only when the sheet is dismissed, with 19
        // passed unchanged.
        sheet.dismissListener = CompletionDismissListener(callback, 19)

        // Show sheet
        sheet.show(fragmentManager, getName())
    }
}
