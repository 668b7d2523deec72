/*
 * Uploads a noticeboard template's material files once an earlier step finishes, and ignores that
 * step's output. The background, cover and config files from the given material info are uploaded
 * under the noticeboard id, as a string, with the "Template" tag. The config result is mapped with
 * the draft id and 2, and the three streams are zipped into one result.
 */
package app.ui;

import Y.NoticeboardTemplateMapper3;

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.CloudDraftItemManager;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo;

public final class TemplateDraftMapper<T, R> implements ResultMapper4 {
    public final String $draftId;
    public final ConvertNoticeboardMaterialInfo $materialInfo;
    public final long $noticeboardId;

    /**
     * All three values are fixed when the mapper is built, so each apply call uploads the same
     * files under the same id.
     */
    public TemplateDraftMapper(long j, String str, ConvertNoticeboardMaterialInfo convertNoticeboardMaterialInfo) {
        this.$noticeboardId = j;
        this.$materialInfo = convertNoticeboardMaterialInfo;
        this.$draftId = str;
    }

    /**
     * Unlike CloudDraftMapper, the incoming value is not read, and the material info is not
     * checked for null before its URLs are used.
     */
    @Override
    public final Object apply(Object it) {
        BPEAHandler handler = CloudDraftItemManager.INSTANCE;
        // Uploads background, cover and config, then combines the three results.
        return RxObservable.zip(CloudDraftItemManager.uploadMaterialFile(String.valueOf(this.$noticeboardId), this.$materialInfo.backgroundImageUrl, "background", "Template"), CloudDraftItemManager.uploadMaterialFile(String.valueOf(this.$noticeboardId), this.$materialInfo.coverImageUrl, "cover", "Template"), CloudDraftItemManager.uploadMaterialFile(String.valueOf(this.$noticeboardId), this.$materialInfo.configJsonUrl, "config", "Template").map(new NoticeboardTemplateMapper3(this.$draftId, 2)), ZipCombiner.INSTANCE);
    }
}
