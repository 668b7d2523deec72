/*
 * Shows a style picker: a navigation bar with a cancel header, a title and a done footer above a
 * three-column grid of style items. The click handlers read onCancelClick and onDoneClick at click
 * time, so they can be set after construction. Assigning styleData pushes the list into the grid's
 * state, which redraws the cells.
 */
package app.ui

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.tako.otherpage.image.style.TakoImageStyleItemCell
import com.ss.android.ugc.tiktok.lite.R

class StyleSelectorView(context: Context) : FrameLayout(context, null, 0) {

    private val recyclerView: PowerList?

    init {
        inflate(context, R.layout.fro, this)
        findViewById<TuxNavBar>(R.id.wlt).apply {
            setNavActions(NavActions().apply {
                headers(NavAction2().apply {
                    text = context.getString(R.string.ekj)
                    buttonStyle = ButtonStyle6.SECONDARY
                    // Evaluated at click time through a safe call, so a click with no handler set
                    // does nothing.
                    onClick {
                        onCancelClick?.invoke()
                    }
                })
                title = NavTitle().apply {
                    text = context.getString(R.string.tg5)
                }
                footers(NavAction2().apply {
                    text = context.getString(R.string.he8)
                    buttonStyle = ButtonStyle6.PRIMARY
                    onClick {
                        onDoneClick?.invoke()
                    }
                })
                // Falls back to 0 when the tint attribute does not resolve in this theme.
                tintColor = ThemeAttrResolver2.resolveColor(R.attr.a0l, context) ?: 0
            })
        }
        recyclerView = findViewById<PowerList>(R.id.wls).apply {
            updateMarginStart(dp(16).px, this)
            updateMarginEnd(dp(16).px, this)
            updateMarginTop(dp(8).px, this)
            updateMarginBottom(dp(8).px, this)
            overScrollMode = OVER_SCROLL_NEVER
            layoutManager = GridLayoutManager(context, 3)
            registerCellTypes(TakoImageStyleItemCell::class.java)
            // Both view and item animations are turned off, so updates from styleData appear
            // without animation.
            animation = null
            itemAnimator = null
            addItemDecoration(SpacingDecoration2(context, 10))
        }
    }

    var onDoneClick: (() -> Unit)? = null

    var onCancelClick: (() -> Unit)? = null

    var styleData: List<TakoImageStyleItem>? = null
        set(value) {
            field = value
            // Every assignment, null included, is forwarded to the list state.
            recyclerView?.state?.update(value, null)
        }
}
