/*
 * Uploads an edited draft to the cloud and updates its noticeboard template, emitting the
 * resulting template through TemplateSingleCallback. The template id is read from the pair's draft
 * item, and the node uuid and track slot come from the stored draft item.
 */
package app.ui;

import kotlin.Pair;

public final class TemplateSaveSubscriber<T> implements ResponseSource {
    public final DraftItem2 templateInfo;
	public final Pair<CloudDraftRecord, DraftItem2> pair;
	public final CloudDraftRecord record;

    public TemplateSaveSubscriber(DraftItem2 draftItem2, Pair<CloudDraftRecord, DraftItem2> pair, CloudDraftRecord cloudDraftRecord) {
        this.templateInfo = draftItem2;
        this.pair = pair;
        this.record = cloudDraftRecord;
    }

    @Override
	public final void subscribe(ResolveEmitter resolveEmitter) {
        if (this.templateInfo.noticeboardTemplateId == null) {
            // Execution continues after this error is emitted; the callback and cancellable are
            // still created below.
            resolveEmitter.onError(new RuntimeException("Fail to get template id"));
        }
        TemplateSingleCallback templateSingleCallback = new TemplateSingleCallback((DownloadEmitter) resolveEmitter);
        Long l2 = this.pair.getSecond().noticeboardTemplateId;
        // The upload starts only when the pair's draft item has an id; otherwise the callback is
        // never called by this method.
        if (l2 != null) {
            DraftItem2 draftItem2 = this.templateInfo;
            CloudDraftRecord cloudDraftRecord = this.record;
            TemplateManager templateManager = TemplateManager.instance;
            templateManager.getClass();
            TemplateManager.uploadToCloudAndUpdateTemplate(draftItem2.nodeUuid, draftItem2.trackSlotId, cloudDraftRecord, l2.longValue(), EditSaveType.EDIT_SAVE, null, null, templateSingleCallback);
        }
        // The cancellable is registered in every case, so disposal always removes the callback.
        resolveEmitter.setCancellable(new TemplateSingleCancel(templateSingleCallback));
    }
}
