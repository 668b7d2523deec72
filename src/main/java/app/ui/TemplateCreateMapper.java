/*
 * Turns the result of an upload step into a template-creation request. apply receives a Pair of
 * the upload record with its storage keys and the template id. It fills NoticeboardMaterialInfo
 * from those keys and from counts taken from the draft's labels. It returns what loadTemplates and
 * unwrap produce from the createTemplate call under the TemplateManager_noticeboard tag.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.INoticeboardApi;
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateCreateParams;

import kotlin.Pair;

import webcast.data.multi_guest_play.NoticeboardMaterialInfo;

/**
 * The type parameter R shadows any class named R inside this class, so the default title string
 * below is referenced by its fully qualified name.
 */
public final class TemplateCreateMapper<T, R> implements ResultMapper {

    public final String mediaNodeId;
    public final CloudDraftRecord draft;
    public final String title;

    public TemplateCreateMapper(CloudDraftRecord draft, String mediaNodeId, String title) {
        this.draft = draft;
        this.mediaNodeId = mediaNodeId;
        this.title = title;
    }

    @Override
    public final Object apply(Object obj) {
        // The first element must be a TosRecord and the second a Number; anything else fails the
        // casts.
        Pair pair = (Pair) obj;
        String backgroundKey = ((TosRecord) pair.getFirst()).backgroundTosKey;
        String coverKey = ((TosRecord) pair.getFirst()).coverTosKey;
        String configKey = ((TosRecord) pair.getFirst()).configTosKey;
        String thumbKey = ((TosRecord) pair.getFirst()).thumbTosKey;
        long templateId = ((Number) pair.getSecond()).longValue();
        long length = 0;
        // Sums the text length of every label. For example, labels "Hi" and "Team" give
        // textCharCount 6 and textBoxCount 2.
        for (CloudDraftItemManager.Label label : draft.draftItem.labels) {
            length += label.text.length();
        }
        ServiceLocator.getInstance();

        INoticeboardApi apiService = (INoticeboardApi) ServiceLocator
                .getService(INoticeboardApi.class);

        NoticeboardTemplateCreateParams noticeboardTemplateCreateParams =
                new NoticeboardTemplateCreateParams();
        noticeboardTemplateCreateParams.mediaNodeId = mediaNodeId;
        NoticeboardMaterialInfo noticeboardMaterialInfo =
                new NoticeboardMaterialInfo();
        noticeboardMaterialInfo.backgroundImageUri = backgroundKey;
        noticeboardMaterialInfo.coverImageUri = coverKey;
        noticeboardMaterialInfo.configJsonUri = configKey;
        // An empty title is replaced with the default title string, so the request never sends an
        // empty title.
        noticeboardMaterialInfo.title = title.length() == 0 ?
                UIUtils.getStringResource(com.ss.android.ugc.tiktok.lite.R.string.w8q) : title;
        noticeboardMaterialInfo.textCharCount = length;
        noticeboardMaterialInfo.textBoxCount = draft.draftItem.labels.size();
        noticeboardMaterialInfo.thumbCoverImageUri = thumbKey;
        noticeboardTemplateCreateParams.noticeboardMaterialInfo = noticeboardMaterialInfo;
        noticeboardTemplateCreateParams.privateStatus = NoticeboardTemplateManager.getUserType();
        noticeboardTemplateCreateParams.noticeboardTemplateId = templateId;
        return TemplateObservablesKt.unwrap(
                TemplateObservablesKt.loadTemplates(
                        apiService.createTemplate(noticeboardTemplateCreateParams),
                        "TemplateManager_noticeboard",
                        "createTemplate"
                )
        );
    }

}
