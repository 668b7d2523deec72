/*
 * Adapts one icon-and-text option into a share panel item. Its key, enabled flag, sort weight and
 * icon come from itemData. A lazily built sheet info, when present, takes priority for the icon
 * and title ids. Three keys get a toggle switch: createView builds it once, and bindCheckChange
 * then sets its state and listener, so createView must run first. Clicks, icon binding and release
 * go to the option's action handler; cancel, long click, preview, label and ordering go to
 * ShareActions.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

class SharePanelOptionItem(val itemData: IconTextItem?) : SharePanelItem, ViewCreator2 {
    /**
     * Cached switch; stays null for keys without a toggle.
     */
    var checkableView: CheckableView? = null
    /**
     * Evaluated on first use. A null value lets the itemData fallbacks apply.
     */
    val sheetInfo = LazyFactory2.create(
        LazyInitializer2(this, 38)
    )

    override fun key(): String {
        // Empty when itemData or its descV2 is missing, so no toggle key matches.
        return itemData?.descV2?.key ?: ""
    }

    override fun getDefaultPosition(): Int {
        return 0
    }

    override fun getPlatform(): ItemStyle2 {
        return ItemStyle2.NORMAL
    }

    override fun onShareStart(context: Context, bsp: BaseSharePackage) {
    }

    override fun onShareDispatch(context: Context, bsp: BaseSharePackage) {
    }

    override fun onShareCancel(context: Context, bsp: BaseSharePackage) {
        ShareActions.cancelShare(context, bsp, this)
    }

    override fun createView(group: ViewGroup?, context: Context, l: ShareStateHolder?): View? {
        // Runs only with a state holder and no cached view. A non-toggle key caches null, so later
        // calls repeat the check and still return null.
        if (l != null && checkableView == null) {
            // Only toggle-style options get a switch view
            val needsCheckable = key() == "auto_scroll" || key() == "bcg_audio" || key() == "auto_dubbing"
            val view = if (needsCheckable) {
                val cv = CheckableView(context, null, 6)
                // The switch is sized 48 by 28 dp, converted to pixels. With a null group it is
                // still returned and cached but not attached.
                group?.addView(
                    cv,
                    ViewGroup.LayoutParams(
                        DimensionUtils2.pixels(DpConverter2.dp(48)),
                        DimensionUtils2.pixels(DpConverter2.dp(28))
                    )
                )
                cv
            } else {
                null
            }
            checkableView = view
        }
        return checkableView
    }

    override fun getIconRes(): Int {
        // Sheet info first, then the itemData icon, then -1 when neither exists.
        val info = sheetInfo.value as SheetActionInfo?
        if (info != null) {
            return info.textRes
        }
        return itemData?.descV2?.tuxIcon?.resId ?: -1
    }

    override fun getTitleRes(): Int {
        // Same order as getIconRes: sheet info first, then the itemData icon, then -1.
        val info = sheetInfo.value as SheetActionInfo?
        if (info != null) {
            return info.icon
        }
        return itemData?.descV2?.tuxIcon?.resId ?: -1
    }

    override fun label(): String {
        return ""
    }

    override fun getLabelRes(): Int {
        return if (!enable()) 1 else 0
    }

    override fun isSelected(): Boolean {
        return false
    }

    override fun enable(): Boolean {
        // Missing itemData counts as enabled here, while isEnabledForShare treats a missing
        // handler as disabled.
        return itemData?.enabled ?: true
    }

    override fun isEnabledForShare(): Boolean {
        return itemData?.actionHandler?.isEnabled() ?: false
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getExtraText(): String {
        return ""
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun getShareTarget(): ShareChannelType2 {
        return ShareChannelType2.LongPress
    }

    override fun getAlpha(): Float {
        return -1.0f
    }

    override fun getPriority(): Int {
        return 100
    }

    override fun getSortWeight(): Int {
        // Orders by the text resource id, or -1 when it is absent.
        return itemData?.descV2?.textResId ?: -1
    }

    override fun isRecommended(): Boolean {
        return false
    }

    override fun compareWith(wn: Orientation4): Int {
        return ShareActions.compareOrientation(wn)
    }

    override fun bindLabel(view: TextView) {
        ShareActions.bindLabel(this, view)
    }

    override fun prepareView(context: Context, group: ViewGroup?) {
    }

    /**
     * Does nothing until createView has made a switch. The switch is checked only when the handler
     * is an AutoDubbingAction with dubbing on; any other handler leaves it unchecked. The change
     * listener is attached only when wod is given.
     */
    override fun bindCheckChange(i: Int, wod: ItemActionListener2?, function: (() -> Unit)?) {
        val cv = checkableView
        if (cv != null) {
            val needsCheckable = key() == "auto_scroll" || key() == "bcg_audio" || key() == "auto_dubbing"
            if (needsCheckable) {
                val handler = itemData?.actionHandler
                cv.setChecked(handler is AutoDubbingAction && handler.isDubbingOn())
                if (wod != null) {
                    ViewUtils5.setOnCheckedListener(
                        cv,
                        ItemCheckChangeListener(function,wod,this,i)
                    )
                }
            }
        }
    }

    override fun bindIcon(view: ImageView, view1: View, i: Int) {
        itemData?.actionHandler?.bindIcon(view, view1, i)
    }

    override fun onItemClick(view: View, bsp: BaseSharePackage) {
        // A tap goes to the action handler; with no itemData or handler, nothing happens.
        itemData?.actionHandler?.onClick(view)
    }

    override fun onItemLongClick(view: View, bsp: BaseSharePackage) {
        ShareActions.handleShareClick(this, view, bsp)
    }

    override fun onItemPreview(view: View, bsp: BaseSharePackage) {
        ShareActions.previewItem(this, view, bsp)
    }

    override fun onDetach() {
        // Releases the action handler when the item detaches.
        itemData?.actionHandler?.release()
    }

    override fun onReset() {
    }
}
