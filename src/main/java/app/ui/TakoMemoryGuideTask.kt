/*
 * Opens the memory guide when run, and the memory toggle decides whether it is a built panel or a
 * sheet fragment. The context is held weakly and must belong to a live activity. The panel branch
 * builds two descriptions, each with one clickable highlighted phrase. It shares one flag holder
 * among both buttons and the dismiss listener, and after showing it records the guide as shown and
 * sends exposure logs. The other branch passes the enter params and memoryOn to
 * TakoMemoryGuideSheetFragment and shows it in a draggable sheet. run wraps this in tracing and
 * rethrows any throwable the crash guard cannot ignore.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.memory.ui.TakoMemoryGuideSheetFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS163S0400000_19
import kotlin.jvm.internal.AwS581S0100000_19
import unnamed.MessageConfig

/**
 * 记忆功能引导页 Task
 */
class TakoMemoryGuideTask(
    val contextRef: WeakReference<Context>,
    val ability: IMessageAbility,
    val params: TakoEnterParams,
    val callback: MessageConfig,
    val memoryOn: Boolean
) : Runnable {

    /**
     * Returns without showing anything when the context is gone or its activity is not alive, and
     * in either branch when the activity is not a HostActivity or has no fragment manager.
     */
    fun openGuideSheet() {

        val context = contextRef.get()

        if (context == null || !ViewUtils.isActivityAlive(context)) return

        if (TakoMemoryToggle.enabled.value as Boolean) {

            val hostActivity = ContextUtils.findActivity(context) as? HostActivity ?: return
            val fragmentManager = hostActivity.supportFragmentManager ?: return

            val memoryHighlight = context.getString(R.string.tht)
            // The highlight is formatted into the description and then found with indexOf, so the
            // clickable span covers its first occurrence: for the text 'Use X here' with highlight
            // 'X', start is 4 and the span ends at 5.
            val memoryDescription = SpannableStringBuilder(
                SafeCalls.format(context.getString(R.string.thl), arrayOf<Any?>(memoryHighlight))
            )
            val memoryStart = memoryDescription.indexOf(memoryHighlight)
            ViewUtils.setClickableSpan(
                memoryDescription, memoryStart, memoryStart + memoryHighlight.length,
                ThemeAttrResolver.resolve(R.attr.a0r, context),
                TakoWebHelper.typefacePaint.typeface, AwS581S0100000_19(params, 36)
            )

            // Same pattern with the style strings; the two click handlers differ only in their
            // last constructor argument.
            val styleHighlight = context.getString(R.string.thu)
            val styleDescription = SpannableStringBuilder(
                SafeCalls.format(context.getString(R.string.thn), arrayOf<Any?>(styleHighlight))
            )
            val styleStart = styleDescription.indexOf(styleHighlight)
            ViewUtils.setClickableSpan(
                styleDescription, styleStart, styleStart + styleHighlight.length,
                ThemeAttrResolver.resolve(R.attr.a0r, context),
                TakoWebHelper.typefacePaint.typeface, AwS581S0100000_19(params, 37)
            )

            val memoryDataList = listOf(
                DefaultItemModel(
                    itemText = context.getString(R.string.thm),
                    iconResId = R.raw.icon_bulb,
                    description = memoryDescription
                ),
                DefaultItemModel(
                    itemText = context.getString(R.string.tho),
                    iconResId = R.raw.icon_control,
                    description = styleDescription
                )
            )

            // One holder passed to both button handlers and to the dismiss listener, so all three
            // act on the same instance.
            val isGuideDialogClicked = BooleanHolder()
            val style2Adapter = PanelBuilder().apply {
                style = 2
                title = context.getString(R.string.thv)
                items = memoryDataList
                showCloseButton = true
                setPrimaryButton(
                    primaryButtonText = context.getString(R.string.ths),
                    onClick = AwS163S0400000_19(callback, ability, isGuideDialogClicked, params, 0))
                setSecondaryButton(
                    secondaryButtonText = context.getString(R.string.thq),
                    onClick = AwS163S0400000_19(callback, ability, isGuideDialogClicked, params, 1))
                cancelable = false
            }.build()

            style2Adapter.panel.dismissListener = TakoLegacyMessageManager(isGuideDialogClicked, params, 0)

            style2Adapter.panel.show(fragmentManager, "TakoMemoryGuide")

            // Only the panel branch marks the guide as shown and logs event 7 here; the sheet
            // branch does neither.
            VoiceInputHelper.setMemoryGuideDialogShowed()
            ability.logEvent(7, 1, "", "")
            // 记录弹窗曝光埋点
            TakoRouter.sendPanelShowEvent(
                enterFrom = params.enterFrom,
                enterMethod = params.enterMethod,
                processId = params.processId,
                panelName = "memory_mode_available"
            )
        } else {

            // memoryOn is used only in this branch, where it reaches the fragment as is_memory_on
            // next to the enter params.
            ContextUtils.findActivity(context).let { it as? HostActivity }?.supportFragmentManager?.let { fragmentManager ->
                val sheetFragment = TakoMemoryGuideSheetFragment().apply {
                    arguments = Bundle().apply {
                        SafeCalls.putBundleValue(this, "tako_enter_param", params)
                        putBoolean("is_memory_on", memoryOn)
                    }
                }

                (sheetFragment.listeners as ArrayList<Any?>).add(TakoBizMonitor(ability, params, callback))

                // The sheet opens in builder state 1, draggable, with its own dismiss listener
                // built from the params.
                val sheetBuilder = SheetBuilder(false, 0)
                sheetBuilder.sheet.contentFragment = sheetFragment
                sheetBuilder.setState(1)
                val sheet = sheetBuilder.sheet
                sheet.isDraggable = true
                sheet.dismissListener = TakoMemoryLearnMoreRouter(params, 0)
                sheet.show(fragmentManager, "TakoMemoryGuide")
            }
        }
    }

    /**
     * The end marker follows the try block, so it is reached only when openGuideSheet returns or
     * the throwable is ignored.
     */
    override fun run() {
        RunnableTracer.begin("TakoMemoryFunctionHelper@f009.openMemoryGuideSheet\$1")
        try {
            openGuideSheet()
        } catch (e: Throwable) {
            if (!CrashGuard.canIgnore(e)) throw e
        }
        RunnableTracer.end("TakoMemoryFunctionHelper@f009.openMemoryGuideSheet\$1")
    }
}
