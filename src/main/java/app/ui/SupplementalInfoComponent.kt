/*
 * Renders an ad component with a title and an optional small icon, using supplemental info data
 * obtained through bindData. initView inflates its layout only when that data has a title. It then
 * limits the title's lines, either starts an asynchronous 14dp icon load or sets the title text,
 * and wires click handling and margins. Show events are logged through a lazily built
 * ComponentLogEventFull, and the component always reports ready and refuses touch events.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.component.supplementalinfocomponent.model.AnoleSupplementalInfoData
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException

class SupplementalInfoComponent(
    definition: AnoleComponentModel,
    config: AnoleAdModel,
    context: ComponentContext,
    appContext: Context
) : AnoleComponentBase(definition, config, context, appContext) {

    var titleView: TuxTextView? = null
    /**
     * Lazy, so initView's repeated reads return the same value.
     */
    val supplementalData: AnoleSupplementalInfoData? by lazy { bindData(AnoleSupplementalInfoData::class.java) }

    val logEvent: ComponentLogEventFull by lazy {
        // The id and type strings name the event, while config and definition go to the logger as
        // extra arguments.
        ComponentLogEventFull(definition.id.toString(), definition.type.toString(), config, definition)
    }

    val extraLogParams: HashMap<String, Any?> by lazy { HashMap() }

    override fun logComponentType() {
        "AnoleSupplementalInfoComponent,type:${componentModel.type}"
    }

    override fun isReady(): ReadyResult {
        return ReadyResult(true, null)
    }

    @Throws(JSONException::class)
    override fun logInnerShow(event: AnoleComponentAppearModel) {
        super.logInnerShow(event)
        val logEvent = logEvent
        // Logged after the superclass show handling, using the summary payload and the component's
        // log info.
        logEvent.logAd(logEvent.logSummary) { componentModel.logInfo }
    }

    override fun initView(root: ViewGroup?, data: LifecycleInfo?) {
        super.initView(root, data)
        // Set before the data check, so this card size applies even when no view is inflated.
        cardSize = AnoleCardSize(-1.0, -2.0)
        val info = supplementalData
        if (info == null || info.title == null) return

        val view: View? = ViewHooks.inflate(ViewHooks.layoutInflaterFrom(itemContext), R.layout.na, containerView, false)
        itemView = view
        titleView = view?.findViewById(R.id.zkx)
        // Falls back to two lines when the data gives no limit.
        titleView?.maxLines = supplementalData?.maxLines ?: 2

        val icon: UrlModel? = supplementalData?.icon
        if (icon != null) {
            val request = ImageLoaderBuilder.create(icon.toImageUrlModel())
            // The drawable and the decoded image are both requested at 14dp square, rounded to
            // whole pixels.
            val drawableWidth = NumberUtils.roundToInt(Dimens.dp(14))
            val drawableHeight = NumberUtils.roundToInt(Dimens.dp(14))
            request.drawableWidth = drawableWidth
            request.drawableHeight = drawableHeight
            val imageWidth = NumberUtils.roundToInt(Dimens.dp(14))
            val imageHeight = NumberUtils.roundToInt(Dimens.dp(14))
            request.imageWidth = imageWidth
            request.imageHeight = imageHeight
            request.asyncLoadDrawable(ImageLoadListener(this))
        } else {
            // The title text is assigned here only when there is no icon.
            val textView: TextView? = titleView
            textView?.text = supplementalData?.title
        }

        itemView?.let { rootView ->
            ViewHooks.setOnClickListener(ComponentClickListener { handleClick() }, rootView)
        }

        ViewMarginUtils.applyMargin(itemView, MarginConfigs.defaultMargin.value)
    }

    override fun supportTouchEvent() = false
}
