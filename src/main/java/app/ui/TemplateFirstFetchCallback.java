/*
 * Runs after the first template fetch. On success it takes ListUtils.difference of the preloaded
 * list and the fetched templates, then trims the result with takeFirst to the configured preload
 * count. It starts an asynchronous material upload for each remaining template that has material
 * info, and then refreshes the fragment's list. On error it only logs.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.List;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;
import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class TemplateFirstFetchCallback implements TemplateFetchCallback {

    public final TemplateFragment fragment;

    public TemplateFirstFetchCallback(TemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess() {
        List<NoticeboardTemplate> list =
                NoticeboardTemplateManager.templates;
        int preloadCount =
                MultiGuestNoticeboardEditorSetting.INSTANCE.getTemplatePreloadCount();

        List<NoticeboardTemplate> undone =
                ListUtils.difference(
                        NoticeboardTemplateManager.preloadedList,
                        list
                );
        List<NoticeboardTemplate> undoness = ListUtils.takeFirst(undone, preloadCount);
        // A null result skips preloading but still reaches refreshTemplates below.
        if (undoness != null) {
            for (NoticeboardTemplate noticeboardTemplate : undoness) {

                ConvertNoticeboardMaterialInfo convertNoticeboardMaterialInfo =
                        noticeboardTemplate.convertNoticeboardMaterialInfo;
                // Templates without converted material info are skipped. Upload results go to
                // TemplatePreloadCallback, which ignores both success and failure.
                if (convertNoticeboardMaterialInfo != null) {
                    BPEAHandler handler = CloudDraftItemManager.handler;
                    CloudDraftItemManager.uploadMaterialAsync(
                            noticeboardTemplate.noticeboardTemplateId,
                            new TemplatePreloadCallback(),
                            noticeboardTemplate.mediaNodeId,
                            "shortcut",
                            convertNoticeboardMaterialInfo
                    );
                }
            }
        }
        fragment.refreshTemplates();
    }

    /**
     * The throwable is logged, and the fragment is not refreshed on this path.
     */
    @Override
    public final void onError(Throwable th) {
        Logger.logInfo(
                "TemplateFragment",
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("firstFetchTemplateList onFail throwable:")
                        .append(th))
        );
    }
}
