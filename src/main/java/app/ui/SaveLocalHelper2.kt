package app.ui

import listener.DismissClickListener
import listener.SaveLocalClickListener
import listener.SheetActionListener
import listener.SaveOptionsClickListener

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AFwS242S0000000_15
import kotlin.jvm.internal.AwS20S0202000_15
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS577S0100000_15

import analytics.AnalyticsHolder

object SaveLocalHelper2 {

    private val kevaRepo = LazyFactory2.lazyValue(AFwS191S0000000_15.`get$arr$`(299))
    private var complianceTipShown = false

    fun reportClickSaveLocal(saveFormatOption: Int, choosePhotoOption: Int, model: VideoPublishEditModel, entranceType: String) {
        PublishEditHelper3.hasNowsShoot(model)
        val params = EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("enter_from", "video_edit_page")
            putString("shoot_way", model.mShootWay)
            putString("content_type", PublishEditHelper3.getContentTypeStr(model))
            putString("content_source", PublishEditHelper3.getContentSourceType(model))
            putInt(model.creativeModel.commonMobModel.originVideoCount, "video_cnt")
            putInt(model.creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
            putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
            putString("entrance_type", entranceType)
            putInt(saveFormatOption, "is_save_format_option")
            putInt(choosePhotoOption, "is_choose_photo_option")
        }
        PublishEventReporter.reportCommonParams(model, params)
        if (PublishEditHelper3.isPhotoCreationMode(model) && PublishEditHelper3.getContentSourceType(model) == "shoot") {
            params.putInt(model.imageAlbumData?.imageList?.size ?: 0, "pic_cnt")
            params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
        }
        params.putInt(if (model.creativeModel.photoModeEnterEditingStage.isFromMultiPhotoSpecialPage) 1 else 0, "is_from_multi_photo_special_page")
        PublishEventReporter.reportCollageParam(model, params)
        params.putInt(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        TextImageEvents.addTextTransPicParam(model, params)
        EventTracker43.trackEventAll("click_save_local_entrance", params.params)
    }

    fun reportSaveOptionsClick(saveFormatOption: Int, choosePhotoOption: Int, model: VideoPublishEditModel, entranceType: String, saveType: String) {
        val params = EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("enter_from", "video_edit_page")
            putString("shoot_way", model.mShootWay)
            putString("content_source", PublishEditHelper3.getContentSourceType(model))
            putString("content_type", PublishEditHelper3.getContentTypeStr(model))
            putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
            putInt(model.creativeModel.commonMobModel.originVideoCount, "video_cnt")
            putInt(model.creativeModel.commonMobModel.originPhotoCount, "pic_cnt")
            putString("entrance_type", entranceType)
            putInt(saveFormatOption, "is_save_format_option")
            putInt(choosePhotoOption, "is_choose_photo_option")
            putString("save_type", saveType)
            putInt(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
        }
        TextImageEvents.addTextTransPicParam(model, params)
        EventTracker43.trackEventAll("save_local_save_options", params.params)
    }

    fun shouldShowComplianceTip(): Boolean {
        if (complianceTipShown || (kevaRepo.value as Keva).getBoolean("key_has_shown_save_local_compliance_tip", false)) {
            return false
        }
        complianceTipShown = true
        CoroutineLauncher6.launch(scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), block = MarkComplianceTipShown(null))
        return true
    }

    fun showSaveLocalSheet(context: Context, model: VideoPublishEditModel, editorSession: TextStickerController2, previewController: EditPreviewApi2, audioController: AudioController?, onSaveLocal: () -> Unit, onPublish: () -> Unit, viewModel: EditStateContract?, onShown: (() -> Unit)?) {
        val showComplianceTip = PublishEditHelper2.isDmMultiEditEnabled(model) && shouldShowComplianceTip()
        val showSaveWithTypeOption = ImageEditGate.isEnabled() && PublishEditHelper3.isImageAlbumEdit(model)
        val aiWatermark = if (PublishEditHelper2.isAIWatermarkNeeded(model, editorSession, previewController)) 1 else 0
        val launchSocialShare = PublishEditHelper2.isSocialSharePanelAllowed(model)
        model.creativeModel.editSaveLocalModel.selectedImagesList = null
        val editSaveWithImageSuffix = PublishEditHelper3.isPhotoCreationNotNows(model) && !showSaveWithTypeOption && !PublishEditHelper3.hasText2ImageText(model)
        val useDiamond = if (aiWatermark != 0 && editSaveWithImageSuffix) 1 else 0
        model.creativeModel.editSaveLocalModel.withSaveTypeOption = showSaveWithTypeOption
        val guideCallbacks = SaveLocalCallbacks(model, context, editSaveWithImageSuffix, onSaveLocal, aiWatermark, useDiamond)
        val publishCallback = AwS20S0202000_15(model, onPublish, aiWatermark, useDiamond, 1)
        val dismissCallback = AwS409S0200000_15(audioController, viewModel, 96)
        val sheet: BaseSheet = if (SaveLocalGate.isSaveLocalEnabled()) {
            val panelView = SaveToLocalProgressView2(context)
            val sheetConfig = SheetConfig7(diamond = false, tuxTheme = 0)
            sheetConfig.sheet.useAltSheetLayout = false
            sheetConfig.sheet.sheetColor = ThemeAttrResolver2.resolveColor(R.attr.a0o, context)
            sheetConfig.setState(0)
            val finalSheet = sheetConfig.sheet
            finalSheet.contentView = panelView
            finalSheet.dismissListener = DismissCallbacks(dismissCallback, 4)
            panelView.closeView?.let { ViewUtils5.bindClick(DismissClickListener(finalSheet, 67), it) }
            panelView.progressView?.let { ViewUtils5.bindClick(SaveLocalClickListener(finalSheet, panelView, guideCallbacks, aiWatermark != 0, 0), it) }
            panelView.rootView?.findViewById<View>(R.id.ta0)?.let { ViewUtils5.setVisibility(if (showComplianceTip) 0 else 8, it) }
            panelView.saveButton?.let { ViewUtils5.bindClick(SaveLocalClickListener(finalSheet, panelView, guideCallbacks, aiWatermark != 0, 1), it) }
            panelView.actionButton1?.let { ViewUtils5.bindClick(SheetActionListener(finalSheet, publishCallback, 20), it) }
            panelView.actionButton2?.let { ViewUtils5.bindClick(SheetActionListener(finalSheet, publishCallback, 21), it) }
            if (EditSaveLocalHelper.isEditSaveLocalEnabled()) {
                (panelView.rootView?.findViewById<View>(R.id.xaq)?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = DimensionUtils2.toSize(DpConverter2.dpToPx(8))
                panelView.saveButton?.let { RtlUtils4.setPaddingRelative(it, DimensionUtils2.toSize(DpConverter2.dpToPx(16)), null, DimensionUtils2.toSize(DpConverter2.dpToPx(16))) }
                panelView.progressView?.let { RtlUtils4.setPaddingRelative(it, DimensionUtils2.toSize(DpConverter2.dpToPx(16)), null, DimensionUtils2.toSize(DpConverter2.dpToPx(16))) }
                panelView.actionButton1?.let { RtlUtils4.setPaddingRelative(it, DimensionUtils2.toSize(DpConverter2.dpToPx(16)), null, DimensionUtils2.toSize(DpConverter2.dpToPx(16))) }
                panelView.actionButton2?.let { RtlUtils4.setPaddingRelative(it, DimensionUtils2.toSize(DpConverter2.dpToPx(13.5)), null, DimensionUtils2.toSize(DpConverter2.dpToPx(16))) }
            }
            if (EditSaveLocalPanelPostIconFlag.isEnabled()) {
                panelView.actionButton1?.let { RtlUtils4.setPaddingRelative(it, DimensionUtils2.toSize(DpConverter2.dpToPx(14)), DimensionUtils2.toSize(DpConverter2.dpToPx(20)), null, DimensionUtils2.toSize(DpConverter2.dpToPx(20))) }
                panelView.rootView?.findViewById<TuxIconView>(R.id.quy)?.let { iconView ->
                    iconView.layoutParams.width = DimensionUtils2.toSize(DpConverter2.dpToPx(24))
                    iconView.layoutParams.height = DimensionUtils2.toSize(DpConverter2.dpToPx(24))
                    iconView.setIconRes(R.raw.icon_arrow_up_circle_fill)
                    iconView.setTintColorRes(R.attr.a11)
                }
                panelView.rootView?.findViewById<View>(R.id.m1l)?.setBackgroundResource(R.drawable.ak6)
                ((panelView.rootView?.findViewById<View>(R.id.qxt)?.layoutParams) as? ViewGroup.MarginLayoutParams)?.marginStart = DimensionUtils2.toSize(DpConverter2.dpToPx(14))
            }
            if (launchSocialShare) {
                ServiceLocator30.get().accountService.currentUser?.avatarThumb?.let { ImageLoader7.bindImage(panelView.avatarView, it, -1, -1) }
                panelView.rootView?.findViewById<RingProgressView2>(R.id.b9v)?.setRingWidth(DpConverter2.dpToPx(2))
                panelView.rootView?.findViewById<View>(R.id.fma)?.let { ViewUtils5.setVisibility(0, it) }
                panelView.actionButton2?.let { ViewUtils5.setVisibility(0, it) }
                panelView.actionButton1?.background = DrawableUtils3.resolve(panelView.context, R.drawable.alz)
            }
            val size = if (EditSaveLocalHelper.isEditSaveLocalEnabled()) 42 else 102
            panelView.rootView?.findViewById<TuxTextView>(R.id.tan)?.let { textView ->
                textView.setTuxFont(size)
                if (ExperimentHelper4.isEnabled()) textView.text = StringResolver5.getString(R.string.rh2)
            }
            panelView.rootView?.findViewById<TuxTextView>(R.id.tas)?.setTuxFont(size)
            panelView.rootView?.findViewById<TuxTextView>(R.id.qxt)?.let { textView ->
                textView.setTuxFont(size)
                if (ExperimentHelper4.isEnabled()) textView.text = StringResolver5.getString(R.string.rh7)
            }
            panelView.rootView?.findViewById<TuxTextView>(R.id.qui)?.let { textView ->
                textView.setTuxFont(size)
                if (ExperimentHelper4.isEnabled()) textView.text = StringResolver5.getString(R.string.q85)
            }
            // Dividers start where the option title text starts.
            val iconView = panelView.rootView?.findViewById<View>(R.id.ta4)
            val titleView = panelView.rootView?.findViewById<View>(R.id.tan)
            val progressPaddingStart = panelView.progressView?.paddingStart ?: 0
            val iconWidth = iconView?.layoutParams?.width ?: 0
            val titleMarginStart = (titleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
            val leftOffset = progressPaddingStart + iconWidth + titleMarginStart
            (panelView.rootView?.findViewById<View>(R.id.fmp)?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = leftOffset
            (panelView.rootView?.findViewById<View>(R.id.fmq)?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = leftOffset
            val holderCount = AnalyticsHolder.INSTANCE.getCount()
            panelView.rootView?.findViewById<View>(R.id.c6q)?.let { view -> view.layoutParams?.height = DimensionUtils2.toSize(DpConverter2.dpToPx(if (holderCount > 0) 24 else 40)) }
            if (launchSocialShare && SettingsManager2.getPrimaryProvider().getInt(31744, 0, "edit_save_local_panel_separate_button", true) == 1) {
                panelView.progressView?.background = DrawableUtils3.resolve(panelView.context, R.drawable.am2)
                panelView.saveButton?.background = DrawableUtils3.resolve(panelView.context, R.drawable.am2)
                panelView.rootView?.findViewById<View>(R.id.fm9)?.setBackgroundColor(0)
                panelView.rootView?.findViewById<View>(R.id.fmp)?.let {
                    it.setBackgroundColor(0)
                    it.layoutParams.height = DimensionUtils2.toSize(DpConverter2.dpToPx(10))
                }
                panelView.actionButton1?.background = DrawableUtils3.resolve(panelView.context, R.drawable.am5)
            }
            val owner: LifecycleOwner? = FollowStatusMapper.findLifecycleOwner(context)
            panelView.lifecycleOwner = owner
            owner?.lifecycleScope?.let { scope -> CoroutineLauncher6.launch(scope = scope, block = GuidePostingSaveLocalCollector(panelView, null)) }
            ServiceLocator30.get().publishService.bindSaveLocalPanel(panelView)
            finalSheet
        } else if (showComplianceTip) {
            val quickPublishView = QuickPublishSheetView(context)
            val sheetConfig = SheetConfig7(diamond = false, tuxTheme = 0)
            sheetConfig.sheet.contentView = quickPublishView
            sheetConfig.sheet.useAltSheetLayout = false
            sheetConfig.sheet.sheetColor = ThemeAttrResolver2.resolveColor(R.attr.bw, context)
            sheetConfig.setState(0)
            val finalSheet = sheetConfig.sheet
            finalSheet.dismissListener = DismissCallbacks(dismissCallback, 6)
            quickPublishView.setSaveLocalClickCallBack(AwS409S0200000_15(guideCallbacks, finalSheet, 98))
            quickPublishView.setQuickPublishClickCallBack(AwS409S0200000_15(finalSheet, publishCallback, 101))
            finalSheet
        } else {
            val builder = ActionSheetBuilder2().apply {
                setTitle(R.string.rh9)
                addOptions(
                    ActionItem6().apply {
                        setTitleRes(R.string.rhc)
                        setIconRes(R.raw.icon_arrow_down_to_line)
                        setOnClick(AwS577S0100000_15(guideCallbacks, 513))
                    },
                    ActionItem6().apply {
                        setTitleRes(R.string.rh6)
                        setIconRes(R.raw.icon_post)
                        setOnClick(AwS577S0100000_15(publishCallback, 518))
                    }
                )
                this.sheet.dismissListener = DismissCallbacks(dismissCallback, 5)
            }
            builder.build()
        }
        (context as? HostActivity)?.let {
            sheet.show(it.supportFragmentManager, "guide posting before save")
            audioController?.recordEvent(AFwS242S0000000_15.`get$arr$`(249))
            onShown?.invoke()
        }
        if (model.creativeModel.editSaveLocalModel.isBackFromQuickPublish) {
            model.creativeModel.editSaveLocalModel.isBackFromQuickPublish = false
        } else {
            CoroutineLauncher6.launch(scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher), block = GuidePostingDialogContinuation(model, "save", aiWatermark, useDiamond, null))
        }
    }

    fun createSaveOptionsSheet(context: Context, config: SaveLocalWithTypeOptionsConfig, onFirstOption: (() -> Unit)?, onSecondOption: (() -> Unit)?, onThirdOption: ((Any?, Any?) -> Unit)?, onDismiss: ((Boolean?) -> Unit)?): TuxSheet {
        val panelView = SaveOptionsSheetView(context)
        val sheetConfig = SheetConfig7(diamond = false, tuxTheme = 0)
        sheetConfig.sheet.contentView = panelView
        sheetConfig.sheet.useAltSheetLayout = false
        sheetConfig.sheet.sheetColor = ThemeAttrResolver2.resolveColor(R.attr.a0o, context)
        sheetConfig.setState(0)
        val finalSheet = sheetConfig.sheet
        finalSheet.dismissListener = MultiDismissListener2(panelView, onDismiss, 1)
        panelView.rootView?.let { view -> ViewUtils5.setVisibility(if (config.enableShowBackButton) 0 else 4, view) }
        panelView.contentRoot?.let { root ->
            root.findViewById<TextView>(R.id.ta6)?.let { textView ->
                textView.text = if (config.showTypeTitle) panelView.context?.getString(R.string.rh0) else panelView.context?.getString(R.string.rgz)
            }
        }
        if (config.showCancelOption) {
            panelView.bottomView?.let { ViewUtils5.setVisibility(0, it) }
            panelView.contentRoot?.findViewById<View>(R.id.fma)?.let { ViewUtils5.setVisibility(0, it) }
        } else {
            panelView.saveButton?.background = panelView.context?.getDrawable(R.drawable.alu)
            panelView.bottomView?.let { ViewUtils5.setVisibility(8, it) }
            panelView.contentRoot?.findViewById<View>(R.id.fma)?.let { ViewUtils5.setVisibility(8, it) }
        }
        panelView.rootView?.let { ViewUtils5.bindClick(SheetActionListener(panelView, finalSheet, 22), it) }
        panelView.closeView?.let { ViewUtils5.bindClick(SheetActionListener(panelView, finalSheet, 23), it) }
        panelView.progressView?.let { ViewUtils5.bindClick(SaveOptionsClickListener(panelView, onFirstOption, finalSheet, 3), it) }
        panelView.saveButton?.let { ViewUtils5.bindClick(SaveOptionsClickListener(panelView, onSecondOption, finalSheet, 4), it) }
        panelView.bottomView?.let { ViewUtils5.bindClick(SaveOptionsClickListener(panelView, onThirdOption, finalSheet, 5), it) }
        return finalSheet
    }
}
