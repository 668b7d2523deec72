/*
 * Handles a successful response to a template create or update request. It takes the template from
 * the response and records its media node id by template id. It then swaps the new template into
 * NoticeboardTemplateManager's cached list in place of the entry whose id matches the old template
 * id. For the MASK and DIALOG_SAVE modes it shows a toast and reports a save event. Finally it
 * finds the caller's callback by key in the shared callback map and passes it the template.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateResponse;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class TemplateCreateCallback<T> implements Consumer2 {
    public final String $key;
    public final EditSaveType $mode;
    public final PreviewType $previewType;
    public final String $requestId;
    public final long $templateId;

    /**
     * The values passed in are fixed per request: the save mode picks the toast and report, the
     * key finds the callback, and the template id finds the cached entry to replace.
     */
    public TemplateCreateCallback(EditSaveType editSaveType, String str, PreviewType previewType, String str2, long j) {
        this.$mode = editSaveType;
        this.$requestId = str;
        this.$previewType = previewType;
        this.$key = str2;
        this.$templateId = j;
    }

    @Override
    public final void accept(Object o) {
        // Begin and end wrap the whole handler, so the trace closes on the path where no template
        // was returned too.
        TraceLogger.begin("TemplateManager@2e54.uploadToCloudAndUpdateTemplate$3");
        BaseResponse res = (BaseResponse) o;
        Logger.logDebug("TemplateManager_noticeboard", "create template success");
        NoticeboardTemplate template = ((NoticeboardTemplateUpdateResponse.ResponseData) res.data).template;
        // A response without a template skips caching, toasts, reports and the callback; only the
        // trace end still runs.
        if (template != null) {
            EditSaveType mode = this.$mode;
            String requestId = this.$requestId;
            PreviewType previewType = this.$previewType;
            String str = this.$key;
            long j = this.$templateId;
            // The map is keyed by the template id from the response, which can differ from the old
            // id used to search below.
            NoticeboardTemplateManager.mMediaNodeIds.put(template.noticeboardTemplateId, template.mediaNodeId);
            // Replace the cached template that has the old id with the updated one.
            Iterator it = NoticeboardTemplateManager.templates.iterator();
            int index = 0;
            int i = -1;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                // The search stops at the first match; for cached ids [10, 20, 30] and an old id
                // of 20 it gives index 1, and that slot is overwritten.
                if (((NoticeboardTemplate) it.next()).noticeboardTemplateId.longValue() == j) {
                    i = index;
                    break;
                }
                index++;
            }
            int index2 = i;
            // When no cached template has the old id, the list stays unchanged and the template is
            // not added.
            if (index2 != -1) {
                ListProtector.set(NoticeboardTemplateManager.templates, index2, template);
            }
            // Save modes other than MASK and DIALOG_SAVE show no toast and send no report.
            switch (mode) {
                case MASK:
                    ToastUtils.show(R.string.wp5);
                    NoticeBoardReporter.reportTemplate(TemplateAction.SAVE, template.noticeboardTemplateId, requestId, ToolSource.NOTICEBOARD_CLICK, "in_spots");
                    break;
                case DIALOG_SAVE:
                    ToastUtils.show(R.string.wp2);
                    TemplateAction template2 = TemplateAction.SAVE;
                    Long l2 = template.noticeboardTemplateId;
                    MultiCanvasUtils instance = MultiCanvasUtils.INSTANCE;
                    PreviewType it2 = previewType;

                    // A missing preview type counts as PREVIEW_SETTING, so the report always gets
                    // a mapped scene.
                    if (it2 == null) {
                        it2 = PreviewType.PREVIEW_SETTING;
                    }
                    NoticeBoardReporter.reportTemplate(template2, l2, requestId, MultiCanvasUtils.mapSceneType(it2), "in_spots");
                    break;
                default:
                    break;
            }
            // The callback is looked up by the request key and called only when it is a
            // TemplateCallback2; a missing or other-typed entry is skipped.
            Object obj = NoticeboardTemplateManager.callbackMap.get(str);
            if ((obj instanceof TemplateCallback2)) {
                TemplateCallback2 templateCallback2 = (TemplateCallback2) obj;
                if (templateCallback2 != null) {
                    templateCallback2.onSuccess(template);
                }
            }
        }
        TraceLogger.end("TemplateManager@2e54.uploadToCloudAndUpdateTemplate$3");
    }
}
