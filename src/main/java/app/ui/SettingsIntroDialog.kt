/*
 * Shows an intro sheet with a themed illustration, a title, a subtitle and two buttons. The sheet
 * is kept in tuxPanel so dismissDialog can close it. showDialog inflates the illustration and
 * tints its parts for dark or light mode. It then builds a non-cancelable panel with no handle and
 * no swipe, and shows it under TAG on the activity's fragment manager.
 */
package app.ui

import android.app.Activity
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS610S0100000_14

class SettingsIntroDialog(@JvmField val activity: Activity) : DialogCallbackBase() {
    companion object {
        private const val TAG = "fyp_open_settings_intro"

        /**
         * Gives the two child views of the given view their dark- or light-mode backgrounds. A
         * null view does nothing, and a missing child is skipped.
         */
        @JvmStatic
        fun applyIconBackgrounds(view: View?, isDarkMode: Boolean) {
            if (view == null) return
            val background2 = view.findViewById<View?>(R.id.iab)
            val second = view.findViewById<View?>(R.id.iac)
            background2?.setBackground(
                RoundedSquareIcon(
                    isDarkMode
                )
            )
            second?.setBackground(
                PillBarIcon(
                    isDarkMode
                )
            )
        }
    }

    @JvmField
    var tuxPanel: TuxPanel? = null

    init {
        DimensionUtils2.roundToPx(DpConverter2.dpToPx(186))
    }

    override fun showDialog(
        onPrimaryClick: ActionCallback38?,
        onSecondaryClick: ActionCallback38?,
        title: String?,
        subTitle: String?,
        extra: String?

    ) {
        val inflater = ViewUtils5.layoutInflaterFrom(activity)
        val contentView = ViewUtils5.inflateLayout(R.layout.do3, inflater, null)
        // If the layout root is not a LinearLayout, an empty View becomes the content and the
        // theming below is skipped.
        val container = contentView as? LinearLayout ?: View(activity)
        if (contentView is LinearLayout) {
            val icon = container.findViewById<TuxIconView>(R.id.ia8)
            val badge = container.findViewById<ImageView>(R.id.ia9)
            val firstRing = container.findViewById<View>(R.id.ia_)
            val secondRing = container.findViewById<View>(R.id.iaa)
            // Only UI_MODE_NIGHT_YES counts as dark, so an undefined night mode is treated as
            // light.
            val isDarkMode = (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

            icon.setImageDrawable(IconTintDrawable(isDarkMode))
            badge.setImageResource(if (isDarkMode) R.drawable.co9 else R.drawable.co_)
            applyIconBackgrounds(firstRing, isDarkMode)
            applyIconBackgrounds(secondRing, isDarkMode)
        }

        val panel = PanelBuilder2().also {
            it.contentView = container
            it.panelType = 2
            // Falls back to a built-in string when no title is given. The subtitle is passed on
            // even when null.
            it.titleText = title
                ?: activity.getString(R.string.j9w)
            it.subtitleText = subTitle
            it.setPrimaryButton(
                activity.getString(R.string.j9u),
                AwS610S0100000_14(onPrimaryClick, 157)
            )
            it.setSecondaryButton(
                activity.getString(R.string.j9v),
                AwS610S0100000_14(onSecondaryClick, 158)
            )
            it.showCloseButton = true
            it.isCancelable = false
        }.build()
        // The panel is stored before the show checks below, so dismissDialog can reach it even if
        // showing stops early.
        panel.panel.let {
            it.isHandleVisible = false
            it.isSwipeEnabled = false
            // The cancel listener receives the secondary-button callback.
            it.cancelListener = CancelListener3(onSecondaryClick, 3)
            tuxPanel = it
        }
        // Returns without showing anything when no fragment activity or fragment manager is found.
        val baseActivity = TuxDialogHelper.findFragmentActivity(activity) ?: return
        val fragmentManager = baseActivity.supportFragmentManager ?: return
        tuxPanel?.show(fragmentManager, TAG)
    }

    override fun dismissDialog() {
        tuxPanel?.dismiss()
    }
}
