/*
 * Keeps info stickers in step between edit models and the sticker manager. applySyncPayload pushes
 * the new model into the info sticker editor, records the ids of certain sticker types from the
 * old model in pendingStickerIds, and copies the new sticker data onto the old model. A later
 * render, through prepareSync or onSyncRender, removes those pending ids from the sticker manager
 * and adds the publish model's stickers. The pending list is the state the two steps share.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

public final class StickerInfoSyncTask implements DiContainerOwner, CaptionSyncCallback, EditSyncTask {
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[]{
            new PropertyReference(StickerInfoSyncTask.class, "editAdapterApi",
                    "getEditAdapterApi()Lcom/ss/android/ugc/gamora/editor/adapter/EditAdapterApi;", 0),
            new PropertyReference(StickerInfoSyncTask.class, "newInfoStickerApi",
                    "getNewInfoStickerApi()Lcom/ss/android/ugc/gamora/editorpro/sticker/newengine/info/EditorProInfoStickerApi;",
                    0)};
    public final RequiredServiceDelegate componentsDelegate;
    public final DiContainer diContainer;
    /**
     * Filled only by applySyncPayload and not cleared by render, so every render before the next
     * payload removes the same ids again.
     */
    public final List<String> pendingStickerIds;
    public final ServiceDelegate stickerApiDelegate;

    public StickerInfoSyncTask(DiContainer diContainer) {
        this.diContainer = diContainer;
        this.pendingStickerIds = new ArrayList<>();
        // The sticker manager comes from this holder's filter LiveData, read again on each use.
        this.componentsDelegate = DiProvider.requiredServiceDelegate(diContainer, EditorComponentsHolder.class, null);
        this.stickerApiDelegate = DiProvider.serviceDelegate(diContainer, InfoStickerEditor.class, null);
    }

    @Override
    public final void prepareSync(EditModelHolder editModelHolder) {
        render(editModelHolder);
    }

    @Override
    public final void onSyncRender(EditModelHolder editModelHolder) {
        render(editModelHolder);
    }

    @Override
    public final void render(EditModelHolder editModelHolder) {
        NLEModel nleModel = editModelHolder.getNleModel();
        if (nleModel != null) {
            VideoPublishEditModel videoPublishEditModel = editModelHolder.publishEditModel;
            // Both removal and addition are skipped when stickers cannot be synced for this
            // publish model and NLE model.
            if (videoPublishEditModel != null && StickerSlotUtils.canSyncSticker(videoPublishEditModel, nleModel)) {
                for (String stickerId : this.pendingStickerIds) {
                    // Old ids are removed before the new stickers are added; a missing manager
                    // skips that removal.
                    InfoStickerManager stickerManager = (InfoStickerManager) ((EditorComponentsHolder) this.componentsDelegate.getValue(this, DELEGATED_PROPERTIES[0])).getFilterLiveData().getValue();
                    if (stickerManager != null) {
                        stickerManager.removeSticker(stickerId);
                    }
                }
                InfoStickerModel infoStickerModel = videoPublishEditModel.getInfoStickerModel();
                if (infoStickerModel != null) {
                    // An empty sticker list returns early, so the removals above still happen but
                    // nothing is added.
                    if (infoStickerModel.stickers.isEmpty()) {
                        return;
                    }
                    InfoStickerManager stickerManager = (InfoStickerManager) ((EditorComponentsHolder) this.componentsDelegate.getValue(this, DELEGATED_PROPERTIES[0])).getFilterLiveData().getValue();
                    if (stickerManager != null) {
                        stickerManager.addStickers(infoStickerModel.stickers);
                    }
                }
            }
        }
    }

    @Override
    public final void applySyncPayload(CompatibilityContext compatibilityContext) {
        NLEModel nleModel = compatibilityContext.getNleModel();
        if (nleModel != null) {
            VideoPublishEditModel oldEditModel = compatibilityContext.oldEditModel;
            if (oldEditModel != null) {
                VideoPublishEditModel newEditModel = compatibilityContext.newEditModel;
                if (newEditModel != null) {
                    // The check uses the old model; when it fails, the payload is dropped and
                    // pendingStickerIds keeps its previous contents.
                    if (!StickerSlotUtils.canSyncSticker(oldEditModel, nleModel)) {
                        return;
                    }
                    InfoStickerEditor infoStickerEditor = (InfoStickerEditor) this.stickerApiDelegate.getValue(this, DELEGATED_PROPERTIES[1]);
                    if (infoStickerEditor != null) {
                        infoStickerEditor.syncEditModel(newEditModel, nleModel);
                    }
                    // Cleared right before it is refilled, so only ids from this payload's old
                    // model remain pending.
                    this.pendingStickerIds.clear();
                    InfoStickerModel infoStickerModel = oldEditModel.getInfoStickerModel();
                    if (infoStickerModel != null) {
                        List<StickerItemModel> list = infoStickerModel.stickers;
                        if (list != null) {
                            // For example, old stickers of type 11 with uuid a and of type 5 with
                            // uuid b leave only a pending.
                            for (StickerItemModel stickerItemModel : list) {
                                // Sticker types whose ids are removed again on the next render
                                if (ArrayUtils.listOf(new Integer[]{Integer.valueOf(29), Integer.valueOf(28), Integer.valueOf(11), Integer.valueOf(0)}).contains(stickerItemModel.type)) {
                                    this.pendingStickerIds.add(stickerItemModel.uuid);
                                }
                            }
                        }
                    }
                    // The sticker model is copied only when the AB roll check passes, while the
                    // info sticker model is copied onto the old model in every case that reaches
                    // this point.
                    if (CreativeAbRollChecker.isAbRollEnabled()) {
                        oldEditModel.creativeModel.stickerModel = newEditModel.creativeModel.stickerModel;
                    }
                    oldEditModel.setInfoStickerModel(newEditModel.getInfoStickerModel());
                }
            }
        }
    }

    @Override
    public final DiContainer getDiContainer() {
        return this.diContainer;
    }
}
