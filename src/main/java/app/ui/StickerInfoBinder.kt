/*
 * Binds a selected commerce sticker into a set of panels: an advertiser owner row, an ad tag line,
 * an expandable description, a disclaimer, an external link, a mission view and a contest rule
 * link. Each panel comes from a ViewStub. Most are inflated at construction and the mission panel
 * on the first selection; once a stub has been inflated, the view is looked up by id instead.
 * onStickerSelected runs the binders in a fixed order, and the owner row's result decides whether
 * the disclaimer may appear. Most binders hide their view first, then show it only when the
 * sticker carries non-empty data.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.DynamicLayout
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewStub
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.mission.ICommerceMissionService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.sticker.model.CommerceSticker
import com.ss.android.ugc.tiktok.lite.R

/**
 * effect sticker 信息绑定：AD 归属、商业任务视图、描述折叠、免责声明、外链、比赛链接。
 */
class StickerInfoBinder(
    adTagStub: ViewStub,
    adOwnerStub: ViewStub,
    expandableStub: ViewStub,
    disclaimerStub: ViewStub,
    linkStub: ViewStub,
    val missionStub: ViewStub,
    contestStub: ViewStub,
    val dismissCallback: () -> Unit
) : StickerSelectionCallback {

    /**
     * Resolved once during construction. The cast result is nullable, so every binder below
     * returns early when its view is absent.
     */
    val adTagLayout: AdTagLayout? = resolveInflated(
        adTagStub, R.layout.azm, R.id.a4k, R.id.a4k
    ) as AdTagLayout?
    val adOwnerView: AdOwnerView? = resolveInflated(
        adOwnerStub, R.layout.azo, R.id.a34, R.id.a34
    ) as AdOwnerView?
    val expandableTextHolder = ExpandableTextHolder().apply { bind(expandableStub) }
    val disclaimerView: DisclaimerView? = resolveInflated(
        disclaimerStub, R.layout.azs, R.id.vs_disclaimer_container, R.id.vs_disclaimer_container
    ) as DisclaimerView?
    val linkView: StickerLinkView? = resolveInflated(
        linkStub, R.layout.azu, R.id.lu8, R.id.lu8
    ) as StickerLinkView?
    var missionView: View? = null
    val contestView: TextStickerUrlLayout? = resolveInflated(
        contestStub, R.layout.azq, R.id.lu7, R.id.lu7
    ) as TextStickerUrlLayout?

    override fun onStickerSelected(stickerId: String, sticker: CommerceSticker) {
        // Runs first so missionView is set on every selection; only the first call inflates the
        // mission layout.
        bindMissionStub(missionStub, sticker)
        // True only when a non-empty owner name was shown, so the disclaimer is bound after this
        // with the negated result.
        val adShown = bindAdOwner(adOwnerView, sticker)
        // 免责声明只在没有展示 AD 归属时显示
        val showDisclaimer = !adShown
        bindAdTag(adTagLayout, sticker)
        bindExpandableDesc(sticker)
        bindDisclaimer(disclaimerView, sticker, showDisclaimer)
        bindStickerLink(linkView, sticker)
        bindContestLink(contestView, sticker, stickerId)
    }

    /**
     * A ViewStub keeps a parent until inflate() replaces it in the hierarchy, so a non-null parent
     * means first use: set the layout and the id the inflated root will take, then inflate.
     * Otherwise the view is looked up by fallbackId on the stub itself. Every caller passes the
     * same id for inflatedId and fallbackId.
     */
    private fun resolveInflated(stub: ViewStub, layoutResId: Int, inflatedId: Int, fallbackId: Int): View? {
        return if (stub.parent != null) {
            stub.setLayoutResource(layoutResId)
            stub.setInflatedId(inflatedId)
            stub.inflate()
        } else {
            stub.findViewById<View>(fallbackId)
        }
    }

    /**
     * Only the first call asks the mission service for a layout matching the sticker's mission
     * module, inflates it, and lets the service bind it with a StickerSendListener for that
     * sticker. Later calls only look the view up again by id and do not bind it to the new
     * sticker.
     */
    private fun bindMissionStub(missionStub: ViewStub, sticker: CommerceSticker) {
        if (missionStub.parent != null) {
            val missionService: ICommerceMissionService =
                ServiceManager.get().getService(ICommerceMissionService::class.java)
            missionStub.setLayoutResource(missionService.getMissionLayoutId(sticker.getHtcMissionModule()))
            missionStub.setInflatedId(R.id.lxj)
            val missionViewInflated = missionStub.inflate()
            missionService.bindMissionView(
                missionViewInflated,
                sticker.getHtcMissionModule(),
                MissionScene.BE,
                StickerSendListener(missionViewInflated, sticker)
            )
            missionView = missionViewInflated
        } else {
            missionView = missionStub.findViewById(R.id.lxj)
        }
    }

    /**
     * Hides the row and its inner layout first, because the views are reused across selections and
     * a sticker without an owner name must leave them hidden. updateVisibility receives the old
     * and new visibility, so it follows each change directly. Returns true exactly when the row
     * ends visible.
     */
    private fun bindAdOwner(adOwnerView: AdOwnerView?, sticker: CommerceSticker): Boolean {
        val ownerView = adOwnerView ?: return false
        val prevVis = ownerView.visibility
        ownerView.visibility = View.GONE
        updateVisibility(prevVis, View.GONE, ownerView)
        ViewUtils.applyVisibility(View.GONE, ownerView.getAdOwnerLlFromXml())

        val ownerName = sticker.getAdOwnerName()
        val showOwner = ownerName != null && (ownerName.length != 0)

        if (!showOwner) return false

        val showParams = ParamsBuilder()
        showParams.putSanitized("enter_from", "prop_page")
        showParams.putSanitized("to_user_id", sticker.getAdOwnerId())
        showParams.putSanitized("prop_id", sticker.getId())
        // The show_aduser_head event is logged on every selection that has an owner name, before
        // the row is made visible.
        EventTracker.trackEventAll("show_aduser_head", showParams.params)

        val newVis = ownerView.visibility
        ownerView.visibility = View.VISIBLE
        updateVisibility(newVis, View.VISIBLE, ownerView)
        ViewUtils.applyVisibility(View.VISIBLE, ownerView.getAdOwnerLlFromXml())
        ownerView.getAdNickNameTvFromXml()?.let { it.text = ownerName }

        val ownerId = sticker.getAdOwnerId()
        // With an owner id, the name becomes clickable and the arrow shows. Without one, any
        // listener left from an earlier sticker is cleared and the arrow is hidden.
        if (ownerId != null && ownerId.length != 0) {
            ViewUtils.applyArrowVisibility(View.VISIBLE, ownerView.getAdArrowImgIvFromXml())
            ownerView.getAdNickNameTvFromXml()?.let { name ->
                ViewUtils.setClickListener(name) {
                    AdOwnerView.adOwnerAction(sticker, ownerView)
                }
            }
        } else {
            ownerView.getAdNickNameTvFromXml()?.setOnClickListener(null)
            ViewUtils.applyArrowVisibility(View.GONE, ownerView.getAdArrowImgIvFromXml())
        }
        return true
    }

    /**
     * Builds a one-line ad tag from the tag text and owner name joined by a separator string, with
     * their order reversed in RTL. A verify image is added for owners at commerce level 2, and an
     * arrow makes the owner part clickable. The text is shortened until it fits on one line with
     * room left for the images, then spans are placed by offsets derived from the tag text's
     * length.
     */
    private fun bindAdTag(adTagLayout: AdTagLayout?, sticker: CommerceSticker) {
        val layout = adTagLayout ?: return
        ViewUtils.applyVisibility(View.GONE, layout.getAdTagLayoutFromXml())

        val adTagText = sticker.getAdTagText()
        val ownerName = sticker.getAdOwnerName()
        // Returns with the layout hidden when both strings are empty. A name without tag text
        // passes this check, but the else branch below hides the layout again.
        if (!StringParser.isNotEmpty(ownerName) && !StringParser.isNotEmpty(adTagText)) return

        ViewUtils.applyVisibility(View.VISIBLE, layout.getAdTagLayoutFromXml())

        val sb = SpannableStringBuilder()
        val hasAdTag = StringParser.isNotEmpty(adTagText)
        val hasOwner = StringParser.isNotEmpty(ownerName)

        // In LTR with tag "Ad" and owner "Shop", the result is tag, separator, owner, so the tag
        // occupies offsets 0 to 2. The span code later relies on this. In RTL the owner comes
        // first, followed by the separator twice and then the tag, so the tag ends the text.
        var content = if (hasAdTag) {
            if (hasOwner) {
                if (RtlUtils.isRtl()) {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(sticker.getAdOwnerName())
                            .append(layout.getContext().resources.getString(R.string.ssn))
                            .append(layout.getContext().resources.getString(R.string.ssn))
                            .append(sticker.getAdTagText())
                    )
                } else {
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append(sticker.getAdTagText())
                            .append(layout.getContext().resources.getString(R.string.ssn))
                            .append(sticker.getAdOwnerName())
                    )
                }
            } else {
                sticker.getAdTagText()
            }
        } else {
            ViewUtils.applyVisibility(View.GONE, layout.getAdTagLayoutFromXml())
            return
        }

        val hasOwnerId = StringParser.isNotEmpty(sticker.getAdOwnerId())
        // The verify image needs both an owner id and commerce level 2. The arrow needs only the
        // owner id.
        val showVerify = hasOwnerId && sticker.getAdOwnerCommerceLevel() == 2
        var showArrow = hasOwnerId

        if (showVerify) {
            // One more separator string is appended as room for the verify image.
            content = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(content).append(layout.getContext().resources.getString(R.string.ssn))
            )
        }

        // The usable width is the screen width minus 168dp. reservedWidth is the free space that
        // must stay at the end of the line: 10dp, plus 10dp for the arrow, plus 10dp more for
        // verify. For example, a 1080px screen at density 3 gives 1080 - 504 = 576px usable and
        // 90px reserved when both images show.
        val screenWidth = ScreenUtils.getScreenWidth(layout.getContext()) -
            DimenUtils.dpToPx(168.0f, layout.getContext()).toInt()
        var reservedWidth = DimenUtils.dpToPx(10.0f, layout.getContext())
        if (showArrow) {
            reservedWidth += DimenUtils.dpToPx(10.0f, layout.getContext())
            if (showVerify) {
                reservedWidth += DimenUtils.dpToPx(10.0f, layout.getContext())
            }
        }

        var dynamicLayout = DynamicLayout(
            content,
            layout.getAdTagFromXml().getPaint(),
            screenWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            true
        )
        // First cuts the content to what fits on the first line. If the text wrapped, it goes to
        // AdTagLayout.ellipsize with a length two shorter. Each further round passes a length five
        // shorter, until the layout has one line.
        if (dynamicLayout.lineCount >= 1) {
            content = content.subSequence(0, dynamicLayout.getLineEnd(0)).toString()
            if (dynamicLayout.lineCount > 1) {
                content = AdTagLayout.ellipsize(content.length - 2, content, showVerify)
                dynamicLayout = DynamicLayout(
                    content,
                    layout.getAdTagFromXml().getPaint(),
                    screenWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    true
                )
            }
            while (dynamicLayout.lineCount > 1) {
                content = AdTagLayout.ellipsize(content.length - 5, content, showVerify)
                dynamicLayout = DynamicLayout(
                    content,
                    layout.getAdTagFromXml().getPaint(),
                    screenWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    true
                )
            }
            // measureWidth is the space left after the text on the single line. If it is below
            // reservedWidth, the text is shortened again so the images appended later still fit.
            var measureWidth = screenWidth - layout.getAdTagFromXml().getPaint().measureText(
                content,
                dynamicLayout.getLineStart(0),
                dynamicLayout.getLineEnd(0)
            )
            if (dynamicLayout.lineCount == 1 && measureWidth < reservedWidth) {
                content = AdTagLayout.ellipsize(content.length - 2, content, showVerify)
                dynamicLayout = DynamicLayout(
                    content,
                    layout.getAdTagFromXml().getPaint(),
                    screenWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    true
                )
                while (dynamicLayout.lineCount > 1) {
                    content = AdTagLayout.ellipsize(content.length - 5, content, showVerify)
                    dynamicLayout = DynamicLayout(
                        content,
                        layout.getAdTagFromXml().getPaint(),
                        screenWidth,
                        Layout.Alignment.ALIGN_NORMAL,
                        1.0f,
                        0.0f,
                        true
                    )
                }
            }
            // Keeps shortening by five and re-measuring until the free space reaches
            // reservedWidth.
            while (measureWidth < reservedWidth) {
                content = AdTagLayout.ellipsize(content.length - 5, content, showVerify)
                dynamicLayout = DynamicLayout(
                    content,
                    layout.getAdTagFromXml().getPaint(),
                    screenWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0f,
                    0.0f,
                    true
                )
                measureWidth = screenWidth - layout.getAdTagFromXml().getPaint()
                    .measureText(content, dynamicLayout.getLineStart(0), dynamicLayout.getLineEnd(0))
            }
        }

        sb.append(content)
        // The span styles the tag text using two theme attributes resolved from the layout's
        // context.
        val adSpan = AdTagSpan(
            layout.getContext(),
            ThemeUtils.resolveAttr(R.attr.br, layout.getContext()),
            sticker.getAdTagText(),
            ThemeUtils.resolveAttr(R.attr.tr, layout.getContext())
        )
        // The tag ends the text in RTL and starts it otherwise, matching the order built above, so
        // the span covers exactly the tag's characters.
        if (RtlUtils.isRtl()) {
            AdTagLayout.applySpan(sb, adSpan, sb.length - sticker.getAdTagText().length, sb.length)
        } else {
            AdTagLayout.applySpan(sb, adSpan, 0, sticker.getAdTagText().length)
        }

        // In LTR, a placeholder dot is appended and the image span covers it. In RTL, the span is
        // placed at offsets counted back from the end by the tag text's length.
        if (showVerify) {
            val dotSpan = AdTagImageSpan(layout.getContext(), R.drawable.ddq)
            if (RtlUtils.isRtl()) {
                AdTagLayout.applySpan(
                    sb,
                    dotSpan,
                    sb.length - sticker.getAdTagText().length - 2,
                    sb.length - sticker.getAdTagText().length
                )
            } else {
                sb.append(".")
                AdTagLayout.applySpan(sb, dotSpan, sb.length - 1, sb.length)
            }
        }

        if (showArrow) {
            // The arrow drawable is chosen by layout direction and sized to a 10dp square,
            // matching the 10dp reserved for it above.
            var arrow: Drawable = layout.getContext().resources.getDrawable(R.drawable.c70)
            if (RtlUtils.isRtl()) {
                arrow = layout.getContext().resources.getDrawable(R.drawable.c71)
            }
            arrow.setBounds(
                0,
                0,
                DimenUtils.dpToPx(10.0f, layout.getContext()).toInt(),
                DimenUtils.dpToPx(10.0f, layout.getContext()).toInt()
            )
            val arrowSpan = AdTagImageSpan(arrow)
            if (RtlUtils.isRtl()) {
                AdTagLayout.applySpan(
                    sb,
                    arrowSpan,
                    sb.length - sticker.getAdTagText().length - 1,
                    sb.length - sticker.getAdTagText().length
                )
            } else {
                sb.append(".")
                AdTagLayout.applySpan(sb, arrowSpan, sb.length - 1, sb.length)
            }

            // The click span covers the owner side. In LTR it runs from just past the tag text to
            // the end; in RTL it runs from the start to the offset counted back by the tag length.
            // LinkMovementMethod makes the TextView route taps to clickable spans.
            val spanStart = if (RtlUtils.isRtl()) 0 else sticker.getAdTagText().length + 1
            val spanEnd = if (RtlUtils.isRtl()) {
                sb.length - sticker.getAdTagText().length
            } else {
                sb.length
            }
            AdTagLayout.applySpan(sb, DispatchClickSpan(sticker, layout, 1), spanStart, spanEnd)
            layout.getAdTagFromXml().setMovementMethod(LinkMovementMethod.getInstance())
        }

        layout.getAdTagFromXml().setText(sb)
        // Limits the view to one line, which the trimming above was sized for.
        layout.getAdTagFromXml().setMaxLines(1)
    }

    /**
     * Passes 4 and the unchanged detail description to the holder. Its expand listener calls the
     * constructor's dismiss callback.
     */
    private fun bindExpandableDesc(sticker: CommerceSticker) {
        expandableTextHolder.setContent(4, sticker.getDetailDesc()) { it }
        expandableTextHolder.expandListener = View.OnClickListener { dismissCallback() }
    }

    /**
     * Shown only when no owner row is visible and the sticker has a disclaimer with both a
     * non-empty title and non-empty content. Every other case hides the container and passes the
     * previous visibility to updateVisibility.
     */
    private fun bindDisclaimer(
        disclaimerView: DisclaimerView?,
        sticker: CommerceSticker,
        showDisclaimer: Boolean
    ) {
        val disclaimerContainer = disclaimerView ?: return
        if (!showDisclaimer) {
            val prevVis = disclaimerContainer.visibility
            disclaimerContainer.visibility = View.GONE
            updateVisibility(prevVis, View.GONE, disclaimerContainer)
            return
        }
        val disclaimer = sticker.getDisclaimer()
        val disclaimerTitle = disclaimer?.getTitle()
        val disclaimerContent = sticker.getDisclaimer()?.getContent()
        if (disclaimer != null &&
            disclaimerTitle != null &&
            disclaimerTitle.length > 0 &&
            sticker.getDisclaimer() != null &&
            disclaimerContent != null &&
            disclaimerContent.length > 0
        ) {
            val prevVis = disclaimerContainer.visibility
            disclaimerContainer.visibility = View.VISIBLE
            updateVisibility(prevVis, View.VISIBLE, disclaimerContainer)
            disclaimerContainer.getDisclaimerTitleFromXml().setText(sticker.getDisclaimer().getTitle())
            disclaimerContainer.getDisclaimerContentFromXml().setText(sticker.getDisclaimer().getContent())
        } else {
            val prevVis = disclaimerContainer.visibility
            disclaimerContainer.visibility = View.GONE
            updateVisibility(prevVis, View.GONE, disclaimerContainer)
        }
    }

    /**
     * The bottom line is always made visible. The link row is hidden when the detail letters are
     * empty. Otherwise a show_link event is logged, the text is set, and taps go to
     * StickerLinkView.onClickStickerLink.
     */
    private fun bindStickerLink(linkView: StickerLinkView?, sticker: CommerceSticker) {
        val linkViewContainer = linkView ?: return
        ViewUtils.applyVisibilityFlag(View.VISIBLE, linkViewContainer.getBottomLineViewFromXml())

        val detailLetters = sticker.getDetailLetters()
        if (TextUtils.isEmpty(detailLetters)) {
            ViewUtils.applyVisibility(View.GONE, linkViewContainer.getLayoutStickerUrlFromXml())
            return
        }

        val linkParams = ParamsBuilder()
        linkParams.putSanitized("enter_from", "prop_page")
        linkParams.putSanitized("type", "web_link")
        linkParams.putSanitized("prop_id", sticker.getId())
        EventTracker.trackEventAll("show_link", linkParams.params)

        ViewUtils.applyVisibility(View.VISIBLE, linkViewContainer.getLayoutStickerUrlFromXml())
        linkViewContainer.getTextStickerUrlFromXml().setText(detailLetters)

        val urlText = linkViewContainer.getTextStickerUrlFromXml()
        // Font 72 is applied only when the text view is a TuxTextView.
        if (urlText is TuxTextView) {
            (urlText as TuxTextView).setTuxFont(72)
        }

        ViewUtils.setClickListener(linkViewContainer.getTextStickerUrlFromXml()) {
            StickerLinkView.onClickStickerLink(sticker, linkViewContainer)
        }
    }

    /**
     * Visible only when both the rule description and the rule URL are non-empty. The description
     * becomes the link text, and taps go to an EffectContestClickListener holding the sticker id
     * and URL.
     */
    private fun bindContestLink(
        contestView: TextStickerUrlLayout?,
        sticker: CommerceSticker,
        stickerId: String
    ) {
        val contest = contestView ?: return
        val ruleDesc = sticker.getContestRuleDesc()
        val ruleUrl = sticker.getContestRuleUrl()

        if (ruleDesc == null || ruleDesc.length == 0 || ruleUrl == null || ruleUrl.length == 0) {
            val prevVis = contest.visibility
            contest.visibility = View.GONE
            updateVisibility(prevVis, View.GONE, contest)
            return
        }

        val prevVis = contest.visibility
        contest.visibility = View.VISIBLE
        updateVisibility(prevVis, View.VISIBLE, contest)

        contest.getTextStickerUrlFromXml()?.let { urlText ->
            urlText.setText(ruleDesc)
            urlText.setTuxFont(72)
            ViewUtils.setClickListener(
                urlText,
                EffectContestClickListener(contest, stickerId, ruleUrl)
            )
        }
    }
}
