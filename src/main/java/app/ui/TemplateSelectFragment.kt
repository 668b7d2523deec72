/*
 * Connects a CutSameTemplateView to view-model state and to the scene's SlotBottomActions.
 * onActivityCreated binds state properties that push items, edit mode, added media, deletions,
 * selection, next-button state and margins into the view. onCreateView inflates the view and
 * registers listeners that turn view events into scene actions. Every access goes through the
 * nullable templateListView, so updates that arrive without a view are dropped.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.tiktok.lite.R

/**
 * 模板选择 Fragment。
 */
class TemplateSelectFragment(
    val shortVideoContext: ShortVideoContext,
) : BaseFragment2<VideoTemplateSlotStates, SlotBottomActions>() {

    var templateListView: CutSameTemplateView? = null
    val kevaRepo = Keva.getRepo("template_use_camera_clip")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 状态观察
        bindState(viewModel(), InitTemplateEventProperty) { event ->
            val templateModel = shortVideoContext.shortVideoViewModel?.liveTemplateShowState?.value?.templateModel
            // Portrait applies only when the gate is enabled and the first image template is
            // STO_MULTI_HOR; any null along the chain gives false.
            val portrait = TextToImageCameraGate.isEnable() &&
                templateModel?.imageTemplates?.firstOrNull()?.videoType == EnumVideoType.STO_MULTI_HOR
            templateListView?.init(
                TemplateInfo(event.props.items, event.props.userSelectable, event.props.showMode, portrait)
            )

            var picCount = 0
            var videoCount = 0
            for (item in event.props.items) {
                if (item.clipModel.isPhoto) picCount++ else videoCount++
            }
            // One photo and one video select ew0. Any other mix, such as two videos and one photo,
            // formats dfk with the counts 2 and 1.
            val prefix = if (videoCount == picCount && picCount == 1) {
                AppContextProvider2.get().appContext.getString(R.string.ew0)
            } else {
                AppContextProvider2.get().appContext.getString(R.string.dfk, videoCount, picCount)
            }
            ParameterUtils.error(prefix)
        }
        bindState(viewModel(), EnableEditProperty) { enableEdit ->
            templateListView?.setEnableEdit(enableEdit)
        }
        // The current selection is reported before the added media is applied.
        bindState(viewModel(), AddMaterialEventProperty) { evt ->
            templateListView?.let { template ->
                sceneActions().onTemplateSelected(selectedPosition(), false)
                if (!MulMediaOptEnabledExperimentFlag.get()) {
                    // With the flag off, a non-null added model resets the player, and then the
                    // single model is passed on even if it is null.
                    if (evt.props.addMediaModel != null) {
                        template.resetVideoPlayer()
                    }
                    template.notifyMaterialAdded(evt.props.addMediaModel)
                } else {
                    val addList = evt.props.addMediaModelList
                    if (addList != null && evt.props.addMediaModel != null) {
                        // Two or more models reset the player and move the selection to the
                        // event's position, which is reported again once the models are added.
                        if (addList.size >= 2) {
                            template.resetVideoPlayer()
                            template.setSelectedPosition(evt.props.selectModelPosition)
                        }
                        // isReplace selects notifyMultiMaterialAdded; otherwise the models are
                        // added without moving the selection.
                        if (evt.props.isReplace) {
                            template.notifyMultiMaterialAdded(*addList.toTypedArray())
                        } else {
                            template.notifyMaterialAddedWithoutChangePos(*addList.toTypedArray())
                        }
                        if (addList.size >= 2) {
                            evt.props.selectModelPosition?.let { sceneActions().onTemplateSelected(it, false) }
                        }
                    } else {
                        // Without a list or an added model, the current selection is reapplied and
                        // reported again only when a model was added.
                        val selectedPos = selectedPosition()
                        template.setSelectedPosition(selectedPos)
                        evt.props.addMediaModel?.let { sceneActions().onTemplateSelected(selectedPos, false) }
                        template.notifyMaterialAdded(evt.props.addMediaModel)
                    }
                }
            }
        }
        bindState(viewModel(), DeleteCurrentItemProperty) { prop ->
            templateListView?.deleteCurrentItem(prop.props.videoCount)
        }
        bindState(viewModel(), SelectedPosEventProperty) { prop ->
            templateListView?.setSelectedPosition(prop.props.position)
        }
        bindState(viewModel(), NextEnabledEventProperty) { event ->
            templateListView?.updateNextEnabled(event.props.enabled)
        }
        bindState(viewModel(), MarginEventProperty) { marginEvt ->
            templateListView?.updateMargin(marginEvt.props.start, marginEvt.props.top, marginEvt.props.end, marginEvt.props.bottom)
        }
    }

    /**
     * Falls back to 0 while the view is absent.
     */
    fun selectedPosition(): Int = templateListView?.selectedPosition ?: 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val fragmentView = ViewUtils5.inflate(inflater, R.layout.a_v, container, false) as ViewGroup
        templateListView = fragmentView.findViewById(R.id.wsy)
        templateListView?.setOnTemplateSelectedListener { mediaModels ->
            val template = templateListView
            if (template != null) {
                sceneActions().onSelectedModelChanged(mediaModels)
                // Each selection change also stores the clip infos of every clip model for this
                // short video context.
                GalleryFragment.setAiMattingClipInfo(
                    shortVideoContext,
                    template.clipModelList
                        .map { it.clipInfo }
                        .toCollection(ArrayList())
                )
            }
        }
        templateListView?.setOnNextClickListener {
            sceneActions().onNextClicked()
        }
        // Deletion is always allowed, and the current position is reported with true before it
        // happens.
        templateListView?.setCanDeleteItemPredicate { model ->
            sceneActions().onTemplateSelected(selectedPosition(), true)
            true
        }
        // Clicks are always allowed, and the player is hidden first.
        templateListView?.setCanClickItemPredicate { _ ->
            sceneActions().onHidePlayer()
            true
        }
        // After a deletion, the material is removed and the position is reported with false. Then
        // onPlay receives the listener's clip models with true.
        templateListView?.setOnTemplateDeleteListener { clipModels ->
            sceneActions().removeMaterial()
            sceneActions().onTemplateSelected(selectedPosition(), false)
            sceneActions().onPlay(clipModels, true)
        }
        return fragmentView
    }

    fun showToast(msg: String) {
        val ctx = requireSceneContext()
        // The scene context is taken before the toast is built, and 3009 is passed to ToastHelper7
        // as given.
        CreativeToastBuilder().apply { message(msg) }.let { ToastHelper7.show(ctx, 3009, it) }
    }
}
