package app.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import app.ui.click.EditorClickHandler
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * 文字编辑底部工具栏
 */
class StickerToolbar(
    container: ViewGroup,
    presenter: TextStickerEditPresenter
) : TextIndexHandler(presenter) {
    val container: ViewGroup = container
    val presenter: TextStickerEditPresenter = presenter
    val context: Context = container.context
    val themeContextLazy =
        LazyFactory.createLazy(AwS535S0100000_8(this, 1167))
    val tintLazy =
        LazyFactory.createLazy(AwS535S0100000_8(this, 1180))
    val paddingLazy =
        LazyFactory.createLazy(AwS535S0100000_8(this, 1173))
    val iconSizeLazy =
        LazyFactory.createLazy(AwS535S0100000_8(this, 1181))

    init {

        val color = themeContextLazy.value.resolveColor(R.attr.a0k)
        if (color != null) {
            setBarColor(color)
        } else {
            setBarColor(Color.BLACK)
        }

        addButtonIfEnabled<AtMentionAbility>(
            AtMentionAbility(presenter),
            AwS535S0100000_8(this, 1168)
        )


        addButtonIfEnabled<AddYoursAbility>(
            AddYoursAbility(presenter),
            AwS535S0100000_8(this, 1169)
        )


        addButtonIfEnabled<TextEditBottomHintAbility>(
            TextEditBottomHintAbility(presenter),
            AwS535S0100000_8(this, 1170)
        )


        addButtonIfEnabled<TextEditAiAbility>(
            TextEditAiAbility(presenter),
            AwS535S0100000_8(this, 1172)
        )

        presenter.editStateHolder.select(BottomButtonUIStateProperty).observeWithState(
            presenter.lifecycleOwner,
            Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 941)
        )

    }

    override fun onStart() {
        presenter.editStateHolder.update(AwS570S0100000_8(this, 942), true)
    }

    override fun onStop() {
        presenter.editStateHolder.update(AFwS230S0000000_8.`get$arr$`(555), true)
    }

    override fun setBarColor(color: Int) {
        container.setBackgroundColor(color)
    }

    fun <T> addButtonIfEnabled(
        ability: T,
        do_add: () -> Boolean
    ) where T : TextEditPageCallbacks, T : ButtonAction {
        if (do_add()) {
            val button = AddYoursIconTextView(themeContextLazy.value)
            val layoutParams = LinearLayout.LayoutParams(0, -1, 1f)

            prepareView(button)
            button.layoutParams = layoutParams
            button.setIcon(ability.maxLength)
            button.setText(ability.label)
            button.setClick(EditorClickHandler(ability, 41))
            ability.setListener(button)


            if (container.childCount > 0) {
                val divider = View(context)
                val dividerLayoutParams = LinearLayout.LayoutParams(
                    pxToDimen(dpToPx(1)),
                    pxToDimen(dpToPx(20))
                )

                divider.applyLayoutParams(dividerLayoutParams)

                themeContextLazy.value.resolveColor(R.attr.zb)?.let {
                    divider.setBackgroundColor(
                        it
                    )
                }

                ability.attachView(divider)

                container.addView(divider)
            }

            container.addView(button)
            presenter.registerChild(ability as TextEditHandler)
        }
    }

    companion object {
        @JvmStatic
        fun setTintRecursive(color: Int, view: View) {
            if (view is ViewGroup) {
                for (child in view.views) {
                    setTintRecursive(color, child)
                }
            }
            view.setTint(color)
        }
    }

}
