package app.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.ecommerce.clicks.ClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BannerComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ExplainInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ReminderButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS377S0200000_18
import kotlin.jvm.internal.AwS580S0100000_18

class SeaWaistView(context: Context) : FrameLayout(context, null, 0), TimeTickListener, SeaWaistViewContract {

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun canViewReuse(origin: BannerComponent?, new: BannerComponent?): Boolean {
            if (origin != null && new != null
                && BannerComponent.contentKey(origin) == BannerComponent.contentKey(new)
            ) {
                if (!ReminderButton.Companion.isSameButton(origin.reminderButton, new.reminderButton)) {
                    return false
                }
            }

            return true
        }
    }

    @JvmField
    var headComponentContainer: FrameLayout? = null

    @JvmField
    var tailComponentContainer: FrameLayout? = null

    @JvmField
    var backgroundImage: SmartImageView? = null

    @JvmField
    var countdownSuffixIcon: SmartImageView? = null

    @JvmField
    var waistContainer: ConstraintLayout? = null

    @JvmField
    var divideLine: View? = null

    @JvmField
    val headContainer = LinearLayout(context).apply {
        ViewUtils5.setLinearLayoutParams(
            this,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.START
    }

    @JvmField
    var currentWaist: PromotionWaist? = null

    @JvmField
    var timer: TimeTickListener? = null

    @JvmField
    var priceBanner: ReminderButtonController? = null
    override fun setRemindButtonClick(action: Function1<BannerComponent, Unit>?) {
        remindButtonClick = action
        priceBanner?.setRemindButtonClick(action)
    }

    @JvmField
    var remindButtonClick: Function1<BannerComponent, Unit>? = null

    @JvmField
    var infoClickListener: Function1<ExplainInfo, Unit>? = null

    @JvmField
    var prefixText: String = ""

    @JvmField
    var countdownMillis: Long = -1L

    init {
        PdpLayoutInflater.inflate(context, R.layout.ax7, this, true)
    }

    var headComponentContainerFromXml: FrameLayout
        get() {
            var view: View? = headComponentContainer
            if (view == null) {
                view = findViewById<View>(R.id.j2w)
                headComponentContainer = view as FrameLayout?
            }
            return view as FrameLayout
        }
        set(value) {
            headComponentContainer = value
        }

    var tailComponentContainerFromXml: FrameLayout
        get() {
            var view: View? = tailComponentContainer
            if (view == null) {
                view = findViewById<View>(R.id.wf0)
                tailComponentContainer = view as FrameLayout?
            }
            return view as FrameLayout
        }
        set(value) {
            tailComponentContainer = value
        }

    var backgroundImageFromXml: SmartImageView
        get() {
            var view: View? = backgroundImage
            if (view == null) {
                view = findViewById<View>(R.id.bf1)
                backgroundImage = view as SmartImageView?
            }
            return view as SmartImageView
        }
        set(value) {
            backgroundImage = value
        }

    var countdownSuffixIconFromXml: SmartImageView
        get() {
            var view: View? = countdownSuffixIcon
            if (view == null) {
                view = findViewById<View>(R.id.epz)
                countdownSuffixIcon = view as SmartImageView?
            }
            return view as SmartImageView
        }
        set(value) {
            countdownSuffixIcon = value
        }

    var waistContainerFromXml: ConstraintLayout
        get() {
            var view: View? = waistContainer
            if (view == null) {
                view = findViewById<View>(R.id.waist_container)
                waistContainer = view as ConstraintLayout?
            }
            return view as ConstraintLayout
        }
        set(value) {
            waistContainer = value
        }

    var divideLineFromXml: View
        get() {
            var view: View? = divideLine
            if (view == null) {
                view = findViewById<View>(R.id.fm2)
                divideLine = view
            }
            return view as View
        }
        set(value) {
            divideLine = value
        }

    fun withEvent(
        waist: PromotionWaist,
        fragmentContext: ECBaseFragment,
        vm: SeaPdpViewModel
    ) {
        ViewUtils5.setClickListener(ClickListener(waist, fragmentContext, this, vm, 8), this)

        setRemindButtonClick(AwS377S0200000_18(this, vm, 208))

        setInfoClickListener(AwS229S0300000_18(vm, this, fragmentContext, 65))
    }

    private fun setInfoClickListener(listener: Function1<ExplainInfo, Unit>?) {
        infoClickListener = listener
    }

    fun createComponentView(component: BannerComponent?): View? {
        if (component == null) return null

        when (component.componentType) {
            1 -> {
                if (component.bannerText == null
                    && component.bannerTextECRichText == null
                ) {
                    return null
                }

                return if (component.bannerTextECRichText != null) {
                    TuxTextView(context, null, 6, 0).apply {
                        ViewUtils5.setTextLayoutParams(
                            this,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )

                        RichTextViews.bindRichText(
                            this, component.bannerTextECRichText!!, "UniversalWaistView", null
                        )
                    }
                } else {
                    LinkRichTextView(context, null, 6).apply {
                        val params = FrameLayout.LayoutParams(
                            -2,
                            -2
                        )
                        ViewAttachTracker.track(this)
                        layoutParams = params

                        LinkRichTextView.setBannerText(this, component.bannerText, DimensionUtils.dpToPx(4), 4)
                    }
                }
            }
            2 -> {
                return if (component.bannerCountdown != null) {
                    val countdownView = CountdownBannerView(context, null, 6).apply {
                        bind(component.bannerCountdown!!, prefixText)
                        if (countdownMillis > 0L) onTick(countdownMillis)
                    }

                    timer = countdownView

                    countdownView
                } else {
                    null
                }
            }
            3 -> {
                if (component.bannerCountdown == null
                    || component.reminderButton == null
                ) {
                    return null
                }

                val controller = ReminderButtonController(context)
                val prefix = prefixText
                if (component.bannerCountdown != null && component.reminderButton != null) {
                    controller.bannerComponent = component
                    val richText = component.bannerTextECRichText
                    if (richText != null) {
                        val richTextView = controller.richTextView
                        RichTextViews.bindRichText(richTextView, richText, "CountDownRemindView", null)
                        ViewVisibility.show(richTextView)
                    } else {
                        val bannerTextView = controller.bannerTextView
                        LinkRichTextView.setBannerText(bannerTextView, component.bannerText, 0, 6)
                        ViewVisibility.show(bannerTextView)
                    }
                    controller.countdownView.bind(component.bannerCountdown!!, prefix)
                    val reminderButton = component.reminderButton!!
                    controller.bindReminderButton(reminderButton, reminderButton.buttonStatus)
                }

                priceBanner = controller

                timer = controller

                remindButtonClick?.let {
                    controller.setRemindButtonClick(it)
                }
                if (countdownMillis > 0L) controller.onTick(countdownMillis)

                ViewEventBinder.bindExposureWithCallback(
                    controller,
                    ExposureListener3(),
                    AFwS195S0000000_18.`get$arr$`(692),
                    AwS580S0100000_18(this, 772)
                )

                return controller
            }
        }

        return null
    }

    override
    fun onTick(millis: Long) {
        if (millis < 0) return
        countdownMillis = millis

        timer?.onTick(millis)
    }
}
