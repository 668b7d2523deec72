package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS557S0100000_30

class ShowConfirmDialogMethod : DialogXBridgeMethod() {
    override fun handle(
        model: DialogParamModel,
        block: CompletionBlock<ConfirmDialogResultModel>,
        type: BridgePlatformType
    ) {
        val context = IBridgeSdkContext?.context
        if (context == null) {
            BridgeCallbacks.reportError(block, 0, "context is null")
            return
        }
        try {
            if (model.type == "confirm") {
                showDialog(model, context, block)
            } else {
                BridgeCallbacks.reportError(block, 0, "wrong type param")
            }
        } catch (e: Throwable) {
            BridgeCallbacks.reportError(block, 0, e.message ?: "")
            UGLogger.getInstance().printStackTrace(5, e.stackTrace)
        }
    }

    fun showDialog(
        model: DialogParamModel,
        context: Context,
        block: CompletionBlock<ConfirmDialogResultModel>
    ) {
        // Shared with the button listeners; replaced once the dialog has been built
        val dialogAction = ValueRef<Any?>()
        dialogAction.element = AFwS211S0000000_30.`get$arr$`(667)
        val b = MessageDialogBuilder(context).apply {
            model.title?.let { title = it }
            model.text?.let { contentText = it }
            model.cornerRadius?.let { cornerRadius = it.toInt() }
            cancelable = false
            model.rightButtonText?.takeIf { it.isNotEmpty() }?.let {
                val styledText = SpannableString(it).apply {
                    model.rightButtonTextColor?.let { color ->
                        val span = ForegroundColorSpan(ColorProtector.parseColor(color))
                        try {
                            setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {}
                    }
                }
                setPositiveButton(
                    DialogButtonListener(dialogAction, this@ShowConfirmDialogMethod, block, 1),
                    styledText, false
                )
            }

            model.leftButtonText?.takeIf { it.isNotEmpty() }?.let {
                val styledText = SpannableString(it).apply {
                    model.leftButtonTextColor?.let { color ->
                        val span = ForegroundColorSpan(ColorProtector.parseColor(color))
                        try {
                            setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Throwable) {}
                    }
                }
                setNegativeButton(
                    DialogButtonListener(dialogAction, this@ShowConfirmDialogMethod, block, 2),
                    styledText, false
                )
            }

            model.key?.let { key = it }
        }
        val dialog = b.build()
        dialog.ui()
        dialogAction.element = AwS557S0100000_30(dialog, 1719)
    }

    override fun shouldUseOriginalData(sdkContext: BridgeSdkContext?): Boolean {
        return sdkContext?.wrapper()?.let { it.info.config }?.contextType == BridgePlatformType.WEB
    }
}
