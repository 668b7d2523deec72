/*
 * Handles the sticker toolbar. Each enabled click first pauses playback. Root and add try to add a
 * sticker and report "add". Replace, copy and delete report their action and post a matching
 * StickerBottomBarClickEvent to the caption status LiveData. tryAddSticker posts the add event
 * unless sub-tracks over the main track are disabled and too little main track remains, in which
 * case a toast is shown. The menu presenter's add callback is wired at construction.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R

class StickerEditPanelHandler(
    sceneHost: SceneHost3,
    diContainer: DiContainer,
    menuPresenter: SoundMenuPresenter,
    val captionStatusOwner: CaptionStatusOwner?,
) :
    ItemHandlerBase(sceneHost, diContainer) {

    val trackPanelLazy = LazyFactory2.create {
        diContainer.get<IEditorProNewBusinessSession>().trackPanelApi()
    }

    val editModelLazy = LazyFactory2.create {
        EditModelProvider.getInstance().editModel
    }

    val bottomItemKeys = ListUtils9.immutableListOf(
        "bottom_item_root_sticker",
        "bottom_item_sticker_add_sticker",
        "bottom_item_sticker_edit_replace",
        "bottom_item_sticker_edit_copy",
        "bottom_item_sticker_edit_delete",
    )

    init {
        // A false argument is ignored. Otherwise the sticker is tried first and the player paused
        // after.
        menuPresenter.onAddStickerClick = {
            if (it) {
                tryAddSticker()
                editorContext()?.getPlayer()?.pause(false)
            }
        }
    }

    override fun isHandledItem(item: CallOptions) = item.key in bottomItemKeys

    override fun onItemClick(item: CallOptions, view: View?, map: Map<String, String>) {
        // Disabled items get no pause, no report and no event.
        if (!item.enabled) return
        editorContext()?.getPlayer()?.pause(false)
        when (item.key) {
            "bottom_item_root_sticker" -> {
                // The root item acts only when a view was passed in.
                if (view != null) {
                    val value = trackPanelLazy.value?.observeCurrentSlot()?.value
                    // When the track panel reports a current slot, addTrack is called first,
                    // before the sticker is tried.
                    if (value?.slot != null) {
                        trackPanelLazy.value?.addTrack(null, false, false)
                    }
                    tryAddSticker()
                    editModelLazy.value?.let {
                        UiUtil.reportEditAction("add", it, editorContext())
                    }
                }
            }

            "bottom_item_sticker_add_sticker" -> {
                tryAddSticker()
                editModelLazy.value?.let {
                    UiUtil.reportEditAction("add", it, editorContext())
                }
            }

            "bottom_item_sticker_edit_replace" -> {
                editModelLazy.value?.let {
                    UiUtil.reportEditAction("replace", it, editorContext())
                }
                // postValue hands the event to the LiveData for delivery on the main thread, so
                // observers get it after this click returns.
                captionStatusOwner?.getStatusLiveData()?.postValue(
                    StickerBottomBarClickEvent(StickerAction.REPLACE_STICKER)
                )
            }

            "bottom_item_sticker_edit_copy" -> {
                editModelLazy.value?.let {
                    UiUtil.reportEditAction("copy", it, editorContext())
                }
                captionStatusOwner?.getStatusLiveData()?.postValue(
                    StickerBottomBarClickEvent(StickerAction.COPY_STICKER)
                )
            }

            "bottom_item_sticker_edit_delete" -> {
                editModelLazy.value?.let {
                    UiUtil.reportEditAction("delete", it, editorContext())
                }
                captionStatusOwner?.getStatusLiveData()?.postValue(
                    StickerBottomBarClickEvent(StickerAction.DELETE_STICKER)
                )
            }
        }
    }

    override fun isRootItem(item: CallOptions) = TextUtils.equals(item.key, "bottom_item_root_sticker")

    fun tryAddSticker() {
        // The duration check runs only when this config is false. It defaults to true, so by
        // default the add event is always posted.
        val enableSubTrackOverMain = ConfigProvider4.get<Boolean>(ConfigKey.ENABLE_SUBTRACK_OVER_MAIN, true)

        if (!enableSubTrackOverMain) {
            // Without an editor context, nothing is added and no toast is shown.
            val editorContext = editorContext() ?: return
            val mainVideoDu = TrackUtils.getDuration(EditorContextUtils.getNleModel(editorContext))
            val importLimitMs = ConfigProvider4.get<Int>(ConfigKey.IMPORT_LIMIT, 100)
            // Too little of the main track is left after the playhead to add a sticker
            if ((mainVideoDu - (editorContext()?.let { it.getPlayer().getPosition() } ?: 0L) * 1000L) / 1000 < importLimitMs) {
            val toastBuilder = CreativeToastBuilder().apply {
                messageRes(R.string.e1a)
            }
            ToastHelper5.show(
                hostActivity(),
                6007,
                toastBuilder
            )
            return
            }
        }

        captionStatusOwner?.getStatusLiveData()?.postValue(StickerBottomBarClickEvent(StickerAction.ADD_STICKER))
        captionStatusOwner?.getStatusLiveData()?.value.toString()
    }
}
