/*
 * Builds the AI live photo guide sheet and its tappable disclaimer, the fail-dialog config read
 * from settings, and the edit and leave confirmation sheets. applyClickSpan styles one substring;
 * buildDisclaimerText applies it three times to a formatted template, and showGuideDialog places
 * that text in a bottom sheet. currentGuideScene is shared state: showGuideDialog sets it before
 * showing, and both dismissGuideDialog and the sheet's dismiss callback remove the scene from its
 * host and clear it. showEditDialog and showLeaveDialog route the sheet's confirm or cancel result
 * to the given callbacks.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.s
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveDialogConfigList
import com.ss.android.ugc.tiktok.lite.R

object SpanBuilderHelper {

    /**
     * 为 [target] 在 [spanStr] 中首次出现的位置添加点击、字体与颜色样式。
     */
    fun applyClickSpan(
        context: Context,
        spanStr: SpannableStringBuilder,
        target: String,
        clickAction: () -> Unit
    ) {
        val span = ClickSpan(clickAction)
        // indexOf finds only the first occurrence; for target "terms" in "Read terms", start is 5
        // and end is 10, and later repeats stay unstyled. A missing target gives -1, so nothing is
        // applied.
        val startIndex = spanStr.indexOf(target)
        val endIndex = startIndex + target.length

        if (startIndex >= 0) {
            // Each setSpan is wrapped on its own, so one failure drops only that span and the rest
            // are still tried; an empty target gives start 0 and end 0, and Android rejects
            // zero-length exclusive spans, which runCatching swallows.
            runCatching { spanStr.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

            val attrSpan = FontAttrSpan(53, true)
            runCatching { spanStr.setSpan(attrSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

            // The link colour is resolved from a theme attribute on the passed context, so it
            // follows that context's theme.
            val primaryColor = ThemeUtils.resolveAttrColor(R.attr.e5, context)
            val colorSpan = ForegroundColorSpan(primaryColor)
            runCatching { spanStr.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        }
    }

    fun buildDisclaimerText(
        context: Context,
        model: VideoPublishEditModel,
        mShortVideoContext: ShortVideoContext,
        libraId: String?,
        shootEnterFrom: String?,
        entrance: String?,
        onClickDetail: () -> Unit
    ): SpannableStringBuilder {
        val adviceDisclaimer =
            StringResolver.resolve(PanelTriesType.EDITING_PAGE_INTRO_SHEET_DISCLAIMER_PLACEHOLDER)
        val privacyDisclaimer =
            StringResolver.resolve(PanelTriesType.EDITING_PAGE_INTRO_SHEET_DISCLAIMER_PLACEHOLDER2)
        val learnMoreDisclaimer =
            StringResolver.resolve(PanelTriesType.EDITING_PAGE_INTRO_SHEET_DISCLAIMER_LEARN_MORE_LINK)
        // The three link texts are resolved first and then formatted into the template, so the
        // spans below are placed by searching the final text for those same strings.
        val disclaimerTemplate =
            StringResolver.resolve(
                PanelTriesType.EDITING_PAGE_INTRO_SHEET_DISCLAIMER,
                adviceDisclaimer,
                privacyDisclaimer,
                learnMoreDisclaimer
            )

        val spanStr = SpannableStringBuilder(disclaimerTemplate)
        // The advice and learn-more links both call jumpMessageGuideAiLive with different
        // publicScene values; the privacy link runs the caller's onClickDetail instead.
        applyClickSpan(context, spanStr, adviceDisclaimer) {
            ScenePageJumpHandle.jumpMessageGuideAiLive(
                model,
                mShortVideoContext,
                publicScene = "EditAILiveGuideBox",
                shootEnterFrom, entrance, libraId
            )
        }
        applyClickSpan(context, spanStr, privacyDisclaimer, onClickDetail)
        applyClickSpan(context, spanStr, learnMoreDisclaimer) {
            ScenePageJumpHandle.jumpMessageGuideAiLive(
                model,
                mShortVideoContext,
                "AILiveGuideLearnMoreBox",
                shootEnterFrom, entrance, libraId
            )
        }
        return spanStr
    }

    fun buildAiLiveDialogConfig(
        type: Int?,
        libraId: String?,
        customSubTitle: String?
    ): AILiveDialogConfigList.AILiveDialogConfig? {
        val typeLibId = AiLiveProgressHelper.formatKey(libraId)
        // A null type becomes the text "null", so the emptiness check below never rejects it and
        // the key then ends in _null.
        val typeValue = type.toString()
        @Suppress("UNCHECKED_CAST")
        val config = SettingsManager.getInstance()
            .getValue(
                Map::class.java,
                AILiveDialogConfigList.DEFAULT_CONFIG,
                "ai_alive_dialog_config",
                true
            ) as Map<String, Any?>? ?: HashMap()
        // An absent or empty settings map, or an empty formatted libra key, yields no config.
        if (config.isEmpty() || typeLibId.isNullOrEmpty() || typeValue.isEmpty()) return null
        // The key is the formatted libra key, an underscore, then the type; a formatted key "k"
        // with type 2 gives "k_2".
        val confKey = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(typeLibId).append('_').append(typeValue))
        val confConfig = config[confKey]

        // The untyped map entry is written to JSON and read back as the typed config; a parse
        // error of the caught type, or a null result, returns null.
        val jsonStr = GsonProtectorUtils.toJson(Gson(), confConfig)
        val configData =
            try {
                GsonProtectorUtils.fromJson(
                    Gson(),
                    jsonStr,
                    AILiveDialogConfigList.AILiveDialogConfig::class.java
                )
            } catch(jsonException: s) {
                null
            }?: return null
        // Entries without an action are dropped, since the action picks the icon and the default
        // texts below.
        if(configData.action.isNullOrEmpty()) {
            return null
        }

        // A non-empty caller subtitle replaces the configured one and is then kept, because the
        // per-action default fills only a blank subtitle.
        if (TextCheckUtils.isNotEmpty(customSubTitle)) {
            configData.subtitle = customSubTitle ?: ""
        }
        if (configData.cancelBtn.isEmpty()) {
            configData.cancelBtn = StringResolver.resolve(PanelTriesType.POST_POP_UP_PHOTO_ERROR_CTA_NOT)
        }
        // Each known action sets its icon and fills only a blank title, subtitle and confirm text
        // from resources, so configured texts win; any other action keeps the parsed icon, texts
        // and btnVertical unchanged.
        when (configData.action) {
            AiLiveFailType.FAIL_QUOTA.value -> {
                configData.topIcon = R.drawable.tp
                if (configData.title.isEmpty()) {
                    configData.title = StringResolver.resolve(PanelTriesType.POST_POP_UP_NO_TRIES_TITLE)
                }
                if (configData.subtitle.isEmpty()) {
                    // The quota subtitle is formatted with the current limit count.
                    configData.subtitle = StringResolver.resolve(PanelTriesType.POST_POP_UP_NO_TRIES_DESC, CameraThroughputConfig.getLimitCount())
                }
                if (configData.confirmBtn.isEmpty()) {
                    configData.confirmBtn = StringResolver.resolve(PanelTriesType.POST_POP_UP_NO_TRIES_CTA_NOTIFY)
                }
                // Quota is the only action that sets btnVertical to false; both change actions set
                // it to true.
                configData.btnVertical = false
            }
            AiLiveFailType.FAIL_CHANGE_PROMPT.value -> {
                configData.topIcon = R.drawable.pr
                if (configData.title.isEmpty()) {
                    configData.title =
                        StringResolver.resolve(PanelTriesType.POST_POP_UP_PROMPT_ERROR_TITLE)
                }
                if (configData.subtitle.isEmpty()) {
                    configData.subtitle =
                        StringResolver.resolve(PanelTriesType.POST_POP_UP_PROMPT_ERROR_DESC)
                }
                if (configData.confirmBtn.isEmpty()) {
                    configData.confirmBtn =
                        StringResolver.resolve(PanelTriesType.POST_POP_UP_PROMPT_ERROR_CTA_CHANGE)
                }
                configData.btnVertical = true
            }
            AiLiveFailType.FAIL_CHANGE_IMAGE.value -> {
                configData.topIcon = R.drawable.qg
                if (configData.title.isEmpty()) {
                    configData.title = StringResolver.resolve(PanelTriesType.POST_POP_UP_PHOTO_ERROR_TITLE)
                }
                if (configData.subtitle.isEmpty()) {
                    configData.subtitle = StringResolver.resolve(PanelTriesType.POST_POP_UP_PHOTO_ERROR_DESC)
                }
                if (configData.confirmBtn.isEmpty()) {
                    configData.confirmBtn = StringResolver.resolve(PanelTriesType.POST_POP_UP_PHOTO_ERROR_CTA_CHANGE)
                }
                configData.btnVertical = true
            }
        }
        return configData
    }

    @JvmField
    var currentGuideScene: TuxSheetScene? = null

    fun dismissGuideDialog(sceneHost: SceneHost) {
        val guideScene = currentGuideScene
        // Hides the sheet and then removes it from the host; the field is cleared even when
        // nothing was tracked, so a second call does nothing.
        if (guideScene != null) {
            guideScene.hideSheet(true)
            sceneHost.remove(guideScene)
        }
        currentGuideScene = null
    }

    fun showGuideDialog(
        context: Context,
        sceneHost: SceneHost,
        model: VideoPublishEditModel,
        mShortVideoContext: ShortVideoContext,
        libraId: String?,
        isOuterEntry: Int,
        jumpToEditingPage: () -> Unit,
        onLeaveMethod: () -> Unit,
        goEditMethod: () -> Unit
    ) {
        // The frequency cache is cleared and a new scene ID is made on every call, before the
        // disclaimer and callbacks are built.
        GuideResourceManager.clearFreqCache()
        val sceneId = SceneIdProvider.newId()
        val guideSchema = GuideSchemaProvider.getGuideResourcePath()

        // The privacy link inside the disclaimer is wired to jumpToEditingPage, the same action as
        // the create button, and null is passed for shootEnterFrom and entrance.
        val disclaimer = buildDisclaimerText(
            context,
            model,
            mShortVideoContext,
            libraId,
            null,
            null,
            jumpToEditingPage
        )

        // Each button first runs the caller's action, then calls jumpMessageGuideAiLive with its
        // own scene name, edit_page and AILiveLeavePage.
        val dataProvider = AIGCGuideConfig(
            sceneId = sceneId,
            schema = guideSchema,
            content = disclaimer,
            onCreateClick = {
                jumpToEditingPage()
                ScenePageJumpHandle.jumpMessageGuideAiLive(
                    model,
                    mShortVideoContext,
                    publicScene = "EditAILiveGuideBox",
                    "edit_page",
                    "AILiveLeavePage",
                    libraId
                )
            },
            onSkipClick = {
                goEditMethod()
                ScenePageJumpHandle.jumpMessageGuideAiLive(
                    model,
                    mShortVideoContext,
                    "EditAILiveGuideNo",
                    "edit_page",
                    "AILiveLeavePage",
                    libraId
                )
            },
            onCloseClick = {
                onLeaveMethod()
                ScenePageJumpHandle.jumpMessageGuideAiLive(
                    model,
                    mShortVideoContext,
                    "EditAILiveGuideClose",
                    "edit_page",
                    "AILiveLeavePage",
                    libraId
                )
            })

        val contentAdapter = GuideSheetContentAdapter(dataProvider)

        val behavior = CreativeBottomSheetBehavior<View>().apply {
            LJJ = false
            LJIIJ = false
        }

        val scene = SceneConfig()
        scene.setSheetContentAdapter(isOuterEntry, contentAdapter, "EditAIGCGuideDialogScene")
        // Taps outside the sheet are turned off as a way to close it.
        scene.scene.dismissOnOutsideClick = false
        scene.setSheetHeightMode(SheetHeightMode.FREEDOM_HEIGHT)
        scene.scene.dimBackground = true
        val guideScene = scene.scene
        // On dismiss, the tracked scene rather than the local one is removed from the host and the
        // field is cleared, as dismissGuideDialog does.
        guideScene.onDismissCallback = {
            currentGuideScene?.let { sceneHost.remove(it) }
            currentGuideScene = null
        }
        guideScene.sheetBehavior = behavior

        // Assigned before show, so the dismiss callback and dismissGuideDialog can find this scene
        // as soon as it is displayed.
        currentGuideScene = guideScene
        guideScene.show(sceneHost)
        // The show event is reported after show is called, with null for the last two arguments.
        AiLivePhotoEventReporter.reportGuidePopup(
            model,
            mShortVideoContext,
            "show",
            libraId,
            null,
            null
        )
    }

    fun showEditDialog(config: EditDialogConfig) {
        val builder = TextSheetBuilder(config.context)

        val icon = DrawableBuilder().apply {
            iconRes = config.topIcon
        }.build(config.context)
        DialogIconSetter.setIcon(builder, icon)
        builder.setTitle(config.title)
        builder.setMessage(config.subTitle)

        // 按钮点击回调：confirmed 为 true 表示点击确认按钮
        DialogUtils.setDialogListener(builder) { confirmed ->
            if (confirmed) {
                config.onConfirm()
            } else {
                // onCancel is optional; when it is null, a cancel result runs nothing.
                config.onCancel?.invoke()
            }
        }
        builder.setShowListener {
            config.onShow?.invoke()
        }
        builder.setDismissListener {
            config.onDismiss?.invoke()
        }
        builder.cancelable = false
        TextSheetDialog(builder).show()
    }

    fun showLeaveDialog(
        context: Context,
        model: VideoPublishEditModel,
        leavePage: () -> Unit,
        stayPage: () -> Unit
    ) {
        val builder = TextSheetBuilder(context)
        val icon = IconDrawableBuilder().apply {
           iconRes = R.raw.icon_color_ai_star
        }.build(context)
        builder.iconProvider = IconProvider(0, context, icon)
        builder.setTitle(StringResolver.resolve(PanelTriesType.EDITING_PAGE_LEAVE_POP_UP_TITLE))
        builder.setMessage(StringResolver.resolve(PanelTriesType.EDITING_PAGE_LEAVE_POP_UP_BODY))

        // Confirm runs leavePage and cancel runs stayPage, each before a jumpMessageGuideAiLive
        // call that passes the model's shoot way and enterFrom with scene AILiveLeavePageYes or
        // AILiveLeavePageNo.
        DialogUtils.setDialogListener(builder) { confirmed ->
            if (confirmed) {
                leavePage()
                ScenePageJumpHandle.jumpMessageGuideAiLive(
                    model,
                    publicScene = "AILiveLeavePageYes",
                    shootEnterFrom = model.mShootWay,
                    entrance = model.enterFrom
                )
            } else {
                stayPage()
                ScenePageJumpHandle.jumpMessageGuideAiLive(
                    model,
                    publicScene = "AILiveLeavePageNo",
                    shootEnterFrom = model.mShootWay,
                    entrance = model.enterFrom
                )
            }
        }
        // Each time the sheet is shown, one more call is made with scene AILiveLeavePage, in
        // addition to the one from the button result.
        builder.setShowListener {
            ScenePageJumpHandle.jumpMessageGuideAiLive(
                model,
                publicScene = "AILiveLeavePage",
                shootEnterFrom = model.mShootWay,
                entrance = model.enterFrom
            )
        }
        TextSheetDialog(builder).show()
    }


}
