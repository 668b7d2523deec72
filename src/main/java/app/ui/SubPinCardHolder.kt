/*
 * Presents a sub pin card with a cover image, a badge image, a count line prefixed by an icon, and
 * a secondary line. createView inflates the layout and bindViews looks up the child views. render
 * then fills those views from a PinCardConfig and keeps that config, which onCardUpdated reuses to
 * refresh the count when a larger value arrives. Type 6 cards use a taller cover and a visible
 * badge, and fold the count into the title after the valid-video text. Other types show the count
 * on its own line. Both paths end by posting a MainImageHeightAdjuster for this holder on the root
 * view.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.chatroom.api.SubPinCard
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsPinCardMarginTestSetting
import com.bytedance.android.livesdk.dataChannel.RoomUserChannel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

internal class SubPinCardHolder(
    cd: PinCardType,
    card: SubPinCard,
    map: Map<String, String>,
    dataChannel: DataChannel,
    lifecycleOwner: LifecycleOwner
) : PinCardUpsellPresenter(cd, card, map, dataChannel, lifecycleOwner) {
    companion object {
        /**
         * These two characters are the range 0 to 2 that the icon ImageSpan covers.
         */
        private const val SPAN_ICON_Z = "  "
        private const val ICON_W = 12f
        /**
         * A null input gives an empty builder. If the drawable is null or loading it throws, the
         * text is returned without the icon.
         */
        private fun prependIcon(raw: Spannable?): Spannable {
            if (raw == null) return SpannableStringBuilder("")
            val sp = SpannableStringBuilder()
            try {
                val icon = DisplayUtils.getDrawableResource(R.drawable.faa)
                if (icon != null) {
                    sp.append(SPAN_ICON_Z)
                    // The icon is drawn as a 12 dp square.
                    val sz = DisplayUtils.dp2px(ICON_W).toInt()
                    icon.setBounds(0, 0, sz, sz)
                    // DynamicDrawableSpan.ALIGN_CENTER exists only from API 29, so older devices
                    // align the icon to the baseline.
                    val span = ImageSpan(icon, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)
                    try {
                        // A failure to attach the span is swallowed; the placeholder, a space and
                        // the text are still appended.
                        sp.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } catch (_: Throwable) {
                        // do nothing
                    }
                    sp.append(" ")
                    sp.append(raw)
                    return sp
                }
            } catch (e: Exception) {
                e.logException()
            }

            sp.append(raw)
            return sp
        }
    }

    private var primaryTextView: ScalableTextView? = null
    private var secondaryTextView: ScalableTextView? = null
    private var avatarView: AvatarView? = null
    private var badgeView: AvatarView? = null

    private var avatarContainer: ViewGroup? = null
    private var rootLayout: ConstraintLayout? = null
    /**
     * Holds the config from the last render; while it is null, onCardUpdated does nothing.
     */
    private var pinCardData: PinCardConfig? = null

    override fun showsInlineHeader(): Boolean = true

    override fun createView(context: Context): View {
        val view = inflate(getLayoutInflater(context), R.layout.hdz, null, false)
        rootView = view
        return view
    }

    /**
     * Accepts only the same card id with the same last pin timestamp, so a re-pin carrying a new
     * timestamp is rejected.
     */
    override fun canShowCard(card: SubPinCard): Boolean {
        if (!cardEnabled) {
            return false
        }
        return subPinCard.id == card.id && subPinCard.lastPinTimestamp == card.lastPinTimestamp
    }

    override fun bindViews() {
        super.bindViews()
        rootView?.let {
            primaryTextView = it.findViewById(R.id.c3f)
            secondaryTextView = it.findViewById(R.id.c5g)
            avatarView = it.findViewById(R.id.nb_)
            badgeView = it.findViewById(R.id.uob)
            rootLayout = it.findViewById(R.id.efv)
            avatarContainer = it.findViewById(R.id.k19)
        }
        if (LivePcsPinCardMarginTestSetting.getValue() > 0) {
            CommonParams.params
        }
    }

    /**
     * Admin status comes from the room's aggregated audience attributes when present, otherwise
     * from RoomUserChannel; a null result counts as not admin.
     */
    override fun isAnchorMode(): Boolean {
        val roomObject = featureLazy.value
        val audienceAttr = roomObject?.aggregationData?.audience?.userAttr
        val userInRoom = if (audienceAttr != null) {
            audienceAttr.isAdmin
        } else {
            dataChannel.cd0(RoomUserChannel::class.java)?.userAttr?.isAdmin
        }
        val isAdmin = userInRoom == true
        return isAnchor() || isAdmin
    }

    override fun reportShow() {
        extraParams["metrics"] = subPinCard.highlightTextNum.toString()
        super.reportShow()
    }

    override fun onCardUpdated(card: SubPinCard) {
        val eo = pinCardData ?: return
        val highlightTextNum = card.highlightTextNum
        // Counts that do not grow are ignored; with 5 stored, an update of 5 or 3 changes nothing,
        // while 7 refreshes the text and metrics.
        if (highlightTextNum <= subPinCard.highlightTextNum) {
            return
        }
        subPinCard.highlightTextNum = highlightTextNum
        eo.leadsCount = card.highlightTextNum.toInt()
        extraParams["metrics"] = highlightTextNum.toString()
        val text = pinCardData?.buildSpannableText()
        // Type 6 puts the count into the title as "valid-video text · icon + count", matching how
        // render builds it.
        if (subPinCard.type == 6) {
            val textSpan = prependIcon(text)
            titleView?.apply {
                val sb = SpannableStringBuilder()
                sb.append(eo.validVideoText)
                sb.append(" · ")
                sb.append(textSpan)
                setText(sb)
            }
        } else {
            primaryTextView?.text = prependIcon(text)
            primaryTextView?.let { setVisible(it) }
            // 把 j5v 置于顶部，标题接在 j5v 下方
            val set = ConstraintSetBuilder().apply {
                clone(rootLayout)
                clear(R.id.j5v, ConstraintSet.TOP)
                clear(R.id.j5v, ConstraintSet.BOTTOM)
                clear(R.id.title, ConstraintSet.TOP)
                clear(R.id.title, ConstraintSet.BOTTOM)
                connect(R.id.j5v, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                setMargin(R.id.j5v, ConstraintSet.TOP, DisplayUtils.dp2px(8f).toInt())
                connect(R.id.title, ConstraintSet.TOP, R.id.j5v, ConstraintSet.BOTTOM)
                setMargin(R.id.title, ConstraintSet.TOP, DisplayUtils.dp2px(2f).toInt())
            }
            set.applyTo(rootLayout)
        }

        rootView?.let { HandlerHook.viewPost(it, MainImageHeightAdjuster(this)) }
    }

    override fun render(eo: PinCardConfig) {
        // The config is filled from the card before super.render receives it.
        eo.leadsCount = subPinCard.highlightTextNum.toInt()
        eo.coverImage = subPinCard.icons.toList()

        val rootContext = rootView?.context
        var themeColor = resolveThemeColor(R.attr.eqy, rootContext)
        val useDoubleBorder = subPinCard.type == 9
        // The config is stored so onCardUpdated can later rebuild the count text from it.
        pinCardData = eo
        super.render(eo)
        // Type 6 widens the cover to 52 dp inside a 63 by 71 dp container with a 5 dp bottom
        // margin. It loads the cover URL into the avatar at 52 by 68 dp and the icon list into the
        // badge at 28 dp square.
        if (subPinCard.type == 6) {
            avatarView?.layoutParams?.let {
                it.width = DisplayUtils.dp2px(52f).toInt()
                avatarView?.applyLayoutParams(it)
            }

            (avatarContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.width = DisplayUtils.dp2px(63f).toInt()
                params.height = DisplayUtils.dp2px(71f).toInt()
                params.bottomMargin = DisplayUtils.dp2px(5f).toInt()
                avatarContainer?.let { applyMarginLayoutParams(params, it) }
            }

            ImageLoader.newBuilder().setUrl(eo.coverUrl).apply {
                withAspectRatio(DisplayUtils.dp2px(6f))
                width = DisplayUtils.dp2px(52f).toInt()
                height = DisplayUtils.dp2px(68f).toInt()
                placeholder = ColorDrawable(resolveThemeColor(R.attr.eqz, rootView?.context))
                into(avatarView)
            }

            ImageLoader.newBuilder().withModel(eo.coverImage).apply {
                withAspectRatio(DisplayUtils.dp2px(8f))
                width = DisplayUtils.dp2px(28f).toInt()
                height = DisplayUtils.dp2px(28f).toInt()
                placeholder = ColorDrawable(resolveThemeColor(R.attr.eqz, rootView?.context))
                progressiveEnabled = true
                // Type 9 cards get a 1 dp overlay in the resolved theme color.
                if (useDoubleBorder) {
                    overlayColor = themeColor
                    overlayWidth = DisplayUtils.dp2px(1f)
                }
                into(badgeView)
            }

            setVisible(badgeView)
        } else {
            // Other types load the icon list as a 68 dp square cover in the avatar view.
            ImageLoader.newBuilder().withModel(eo.coverImage).apply {
                withAspectRatio(DisplayUtils.dp2px(8f))
                placeholder = ColorDrawable(resolveThemeColor(R.attr.eqz, rootView?.context))
                width = DisplayUtils.dp2px(68f).toInt()
                height = DisplayUtils.dp2px(68f).toInt()
                if (useDoubleBorder) {
                    overlayColor = themeColor
                    overlayWidth = DisplayUtils.dp2px(1f)
                }
                into(avatarView)
            }
        }

        // Type 6 shows the price on the secondary line and hides the primary line, because the
        // count goes into the title instead.
        if (subPinCard.type == 6) {
            secondaryTextView?.text = eo.priceText
            secondaryTextView?.let { setVisible(it) }
            primaryTextView?.let { setGone(it) }
            val rawText = eo.buildSpannableText()
            // With no count text, the title shows only the valid-video text.
            if (rawText != null && isNonEmptyText(rawText)) {
                val textSpan = prependIcon(eo.buildSpannableText())
                titleView?.apply {
                    val sb = SpannableStringBuilder()
                    sb.append(eo.validVideoText)
                    sb.append(" · ")
                    sb.append(textSpan)
                    setText(sb)
                }
            } else {
                titleView?.text = eo.validVideoText
            }
        } else {
            secondaryTextView?.let { setVisible(it) }
            val rawText = eo.buildSpannableText()
            // Other types show the icon-prefixed count on the primary line when there is count
            // text.
            if (rawText != null && isNonEmptyText(rawText)) {
                primaryTextView?.text = prependIcon(eo.buildSpannableText())
                primaryTextView?.let { setVisible(it) }
            } else {
                // When the primary line is hidden, a barrier is built from j5v and title on the
                // cloned constraints and applied to the root layout.
                primaryTextView?.let { setGone(it) }
                val cs = ConstraintSetBuilder().apply {
                    clone(rootLayout)
                    createBarrier(intArrayOf(R.id.j5v, R.id.title))
                    setBarrierDirection(R.id.j5v, 2)
                }
                cs.applyTo(rootLayout)
            }
        }

        rootView?.let { HandlerHook.viewPost(it, MainImageHeightAdjuster(this)) }
    }
}
