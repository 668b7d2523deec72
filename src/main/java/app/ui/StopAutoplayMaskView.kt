/*
 * Mask view that inflates a layout holding one button and styles the button from the model's
 * action button. Clicks on both the button and the inflated root go to the same action trigger
 * through ClickTrigger8. bind applies a new model by calling bindModel again.
 */
package app.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * 停止自动播放蒙层视图，负责展示按钮并处理点击。
 */
class StopAutoplayMaskView(
    context: Context,
    model: StopAutoplayMaskModel,
    config: ComponentSpec3<StopAutoplayMaskModel>
) : ConstraintLayout(context, null), Component4<StopAutoplayMaskModel> {
    /**
     * 按钮控件。
     */
    private val button: TuxButton

    /**
     * 组件配置。
     */
    val config = config

    /**
     * config is already set when this block runs, because property initializers and init blocks
     * run in declaration order, and bindModel reads it.
     */
    init {
        val inflated = ViewUtils5.inflate(R.layout.i1b, ViewUtils5.layoutInflater(context), this)
        val view = findViewById<TuxButton>(R.id.hc7)
        this.button = view
        bindModel(model)
        val actionButton = model.button
        ViewUtils5.setClickListenerOn(
            { clickView ->
                ClickTrigger8.setupClick(
                    clickView,
                    actionButton.actionTrigger,
                    config,
                    true
                )
            },
            inflated
        )
    }

    /**
     * 绑定数据模型。
     */
    fun bindModel(model: StopAutoplayMaskModel) {
        setBackgroundResource(R.drawable.ffe)
        isClickable = true
        ViewUtils5.setVisible(button, 0)
        val button = button
        val actionButton = model.button
        button.setText(actionButton.title)
        // PRIMARY buttons use variant 0 and all other styles use variant 2; later variant changes
        // are reported back to the model's action button.
        if (actionButton.style == ButtonStyle15.PRIMARY) {
            button.setButtonVariant(0)
        } else {
            button.setButtonVariant(2)
        }
        val config = config
        ViewUtils5.setViewClickListener(button) { clickContext ->
            ClickTrigger8.setupClick(clickContext, actionButton.actionTrigger, config, true)
        }
        button.setOnVariantChangedListener { variant ->
            actionButton.onStateChanged(variant)
        }
    }

    override fun bind(props: ComponentSpec3<*>, model: MaskCard) {
        // Any MaskCard that is not a StopAutoplayMaskModel makes this cast throw
        // ClassCastException.
        bindModel(model as StopAutoplayMaskModel)
    }
}
