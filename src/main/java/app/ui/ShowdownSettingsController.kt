/*
 * Binds a showdown settings sheet. bindViews finds six duration buttons (five fixed minute options
 * plus a custom one under key 0), the plus and minus buttons, and a count label. It then
 * preselects values from the given GuestShowdownConfig and attaches throttled clicks.
 * selectDuration and setLoserNum update durationMinutes and loserNum, and each reports to
 * onChanged with the duration in seconds and the loser count, so the callback fires during binding
 * as well as on taps. Before bindViews runs, these methods only update the fields and call the
 * callback, because the views are still null.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import webcast.data.multi_guest_play.GuestShowdownConfig

/**
 * 显示下战台效果的设置控制器
 */
class ShowdownSettingsController(
    private val context: Context?,
    private val channel: DataChannel,
    private val config: GuestShowdownConfig?,
    private val onChanged: ((duration: Long, loserNum: Int) -> Unit)?,
    private val maxLoserNum: Int
) {
    private var button3: ActionButton4? = null
    private var button5: ActionButton4? = null
    private var button10: ActionButton4? = null
    private var button15: ActionButton4? = null
    private var button20: ActionButton4? = null
    private var customButton: ActionButton4? = null
    /**
     * Minute value behind the custom button; when it is null, selecting key 0 falls back to 1
     * minute.
     */
    private var pendingMinute: Int? = null
    private var increaseButton: ActionButton4? = null
    private var decreaseButton: ActionButton4? = null
    private var countText: TextView? = null
    private var sheet: TuxSheet? = null

    private val buttonsByMinute = HashMap<Int, ActionButton4?>()
    /**
     * Kept in minutes; every onChanged call multiplies it by 60.
     */
    private var durationMinutes: Int = 1
    private var loserNum: Int = 1


    /**
     * Re-enables both buttons at full alpha, then disables one end: the plus button when num >=
     * maxLoserNum, or else the minus button when num < 1. For example, with maxLoserNum 3,
     * setLoserNum(3) dims plus to 0.4 while minus stays active.
     */
    fun setLoserNum(num: Int) {
        countText?.text = num.toString()
        increaseButton?.isEnabled = true
        decreaseButton?.isEnabled = true
        increaseButton?.let { ViewProxy.setAlpha(it, 1.0f) }
        decreaseButton?.let { ViewProxy.setAlpha(it, 1.0f) }


        if (num >= maxLoserNum) {
            increaseButton?.isEnabled = false
            increaseButton?.let { ViewProxy.setAlpha(it, 0.4f) }
        } else if (num < 1) {
            decreaseButton?.isEnabled = false
            decreaseButton?.let { ViewProxy.setAlpha(it, 0.4f) }
        }
        // The value is stored as given; the limits come only from the disabled buttons.
        loserNum = num
        onChanged?.invoke(durationMinutes * 60L, loserNum)
    }

    // 选择时长并更新状态
    fun selectDuration(minutes: Int) {
        for (button in buttonsByMinute.values) {
            button?.isSelected = false
        }
        buttonsByMinute[minutes]?.isSelected = true
        // For example, a config of 7 minutes sets pendingMinute to 7, so selecting key 0 gives
        // durationMinutes 7 and onChanged(420, loserNum).
        durationMinutes = if (minutes == 0) pendingMinute ?: 1 else minutes
        onChanged?.invoke(durationMinutes * 60L, loserNum)
    }

    // 绑定按钮点击事件
    fun bindOption(el: ActionButton4?, minutes: Int) {
        el?.apply {
            setTextColor(ThemeUtils.getThemeColor(R.attr.eps, this@ShowdownSettingsController.context))
            UiUtils.setThrottledClick(MIN_CLICK_INTERVAL_MS, this) {
                selectDuration(minutes)
            }
        }
    }

    // 绑定视图和事件
    fun bindViews(view: View) {
        button3 = view.findViewById(R.id.u9z)
        button5 = view.findViewById(R.id.u_0)
        button10 = view.findViewById(R.id.u9s)
        button15 = view.findViewById(R.id.u9t)
        button20 = view.findViewById(R.id.u9w)
        customButton = view.findViewById(R.id.u_2)

        button3?.text = ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 3, 3)
        button5?.text = ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 5, 5)
        button10?.text = ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 10, 10)
        button15?.text = ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 15, 15)
        button20?.text = ResourceUtils.getQuantityStringFormatted(R.plurals.n6, 20, 20)

        buttonsByMinute[3] = button3
        buttonsByMinute[5] = button5
        buttonsByMinute[10] = button10
        buttonsByMinute[15] = button15
        buttonsByMinute[20] = button20
        buttonsByMinute[0] = customButton // 自定义

        for (btn in buttonsByMinute.values) {
            btn?.run {
                abilityDelegate.setMode(0)
                val hostContext = this@ShowdownSettingsController.context
                // The background needs a non-null context, so it is skipped when context is null;
                // the text-color call below still receives the possibly null context.
                if (hostContext != null) {
                    setBackground(ShowdownBackgroundFactory.createSelectorBackground(hostContext))
                }
                setTextColor(ThemeUtils.getThemeColor(R.attr.epn, hostContext))
                isSelected = false
            }
        }

        bindOption(button3, 3)
        bindOption(button5, 5)
        bindOption(button10, 10)
        bindOption(button15, 15)
        bindOption(button20, 20)
        bindOption(customButton, 0)

        // Defaults to 3 minutes when no config is given.
        var init = 3
        if (config != null) {
            // Integer division truncates: 450 seconds gives 7, and anything under 60 gives 0,
            // which is then raised to 1.
            init = (config.duration / 60).toInt()
            if (init < 1) init = 1
        }
        if (buttonsByMinute[init] != null) {
            selectDuration(init)
        } else {
            customButton?.text = ResourceUtils.getQuantityStringFormatted(R.plurals.n6, init, init)
            // Must be set before selectDuration(0), which reads pendingMinute.
            pendingMinute = init
            selectDuration(0) // 选中自定义按钮
        }

        increaseButton = view.findViewById(R.id.u_g)
        increaseButton?.let {
            UiUtils.setThrottledClick(MIN_CLICK_INTERVAL_MS, it) {
                setLoserNum(loserNum + 1)
            }
        }
        decreaseButton = view.findViewById(R.id.u_7)
        decreaseButton?.let {
            UiUtils.setThrottledClick(MIN_CLICK_INTERVAL_MS, it) {
                setLoserNum(loserNum - 1)
            }
        }
        countText = view.findViewById(R.id.u_d)
        // Runs after the count views are found, so it can style them. onChanged fires twice during
        // binding: first from selectDuration with the field's loserNum of 1, then here with the
        // config's loser count, or 1 when there is no config.
        setLoserNum(config?.loserNum ?: 1)
    }

    companion object {
        private const val MIN_CLICK_INTERVAL_MS = 500L
    }
}
