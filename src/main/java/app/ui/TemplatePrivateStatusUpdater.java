/*
 * Applies a confirmed private-status change to the shared template list and notifies the screen
 * registered under callbackKey. accept ignores its argument and finds the first template whose id
 * matches templateId. It swaps in a rebuilt copy that carries the new status, then looks up the
 * callback. The trace markers bracket the whole update.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class TemplatePrivateStatusUpdater<T> implements ResultConsumer {

    public final String callbackKey;
    public final long   templateId;
    public final int    privateStatus;

    public TemplatePrivateStatusUpdater(
            String callbackKey,
            long templateId,
            int privateStatus
    ) {
        this.callbackKey = callbackKey;
        this.templateId = templateId;
        this.privateStatus = privateStatus;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("TemplateManager@2e54.updateTemplatePrivateStatus$3");
        Logger.logInfo("TemplateManager_noticeboard", "updateTemplate successfully");
        // -1 means no match. For example, ids 7, 9 and 12 with templateId 9 give index 1.
        int i = -1;
        int counter = 0;
        for (NoticeboardTemplate noticeboardTemplate
                : NoticeboardTemplateManager.templates) {
            if (noticeboardTemplate.noticeboardTemplateId == this.templateId) {
                i = counter;
                break;
            }
            counter++;
        }
        if (i != -1) {
            // A new object replaces the slot instead of the old one being edited. Only the id,
            // media node, material info, review status and author are copied, so any other field
            // keeps its default in the new object.
            NoticeboardTemplate updatedTemplate = new NoticeboardTemplate();
            List<NoticeboardTemplate> list =
                    NoticeboardTemplateManager.templates;
            updatedTemplate.noticeboardTemplateId = ListProtector.get(list, i).noticeboardTemplateId;
            updatedTemplate.mediaNodeId = ListProtector.get(list, i).mediaNodeId;
            updatedTemplate.convertNoticeboardMaterialInfo =
                    ListProtector.get(list, i).convertNoticeboardMaterialInfo;
            updatedTemplate.privateStatus = privateStatus;
            updatedTemplate.reviewStatus = ListProtector.get(list, i).reviewStatus;
            updatedTemplate.authorInfo = ListProtector.get(list, i).authorInfo;
            ListProtector.set(NoticeboardTemplateManager.templates, i, updatedTemplate);
        }
        // Runs even when no template matched, and only a callback that is a TemplateChangeCallback
        // is notified.
        Object callback = NoticeboardTemplateManager.callbackMap.get(this.callbackKey);
        if (callback instanceof TemplateChangeCallback) {
            ((TemplateChangeCallback) callback).onTemplateChanged();
        }
        TraceLogger.end("TemplateManager@2e54.updateTemplatePrivateStatus$3");
    }
}
