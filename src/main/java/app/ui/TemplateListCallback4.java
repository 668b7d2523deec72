/*
 * Handles a successful template-list response by updating TemplateManager's shared static state
 * and then notifying the callback registered under path. It first records the official-user flag
 * and caches the media node id of every template from both lists. It then replaces one or both
 * stored lists, depending on id, and stores the creation limit. The map lookup runs last, so a
 * notified callback reads state that has already been updated.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateFetchListResponse.ResponseData;
import com.bytedance.android.live.network.response.BaseResponse;

import java.util.List;

import webcast.data.multi_guest_play.NoticeboardTemplate;

public final class TemplateListCallback4<T> implements Consumer2 {

	public final String path;
	public final int id;

	public TemplateListCallback4(int i, String path) {
		this.id = i;
		this.path = path;
	}

	@Override
	public final void accept(Object obj) {
		TraceSection.begin("TemplateManager@2e54.fetchTemplateList$3");
		BaseResponse response = (BaseResponse) obj;
        Logger20.info("TemplateManager_noticeboard", "fetchTemplateList success");
		ResponseData data = (ResponseData) response.data;
		// Only the field read from the response is used here; the response is cast without checks
		// and assumes ResponseData.
		TemplateManager.enabled = data.isOfficialUser;
		// Both lists are cached whatever the id, and a later template with the same id replaces
		// the earlier entry.
		for (NoticeboardTemplate template : data.myTemplates) {
			TemplateManager.mediaNodeIds.put(template.noticeboardTemplateId, template.mediaNodeId);
		}
		for (NoticeboardTemplate template : ((ResponseData) response.data).recommendedTemplates) {
			TemplateManager.mediaNodeIds.put(template.noticeboardTemplateId, template.mediaNodeId);
		}
		// With id 2, only my templates are replaced. With id 3, only the recommended templates are
		// replaced. Any other id, such as 1, replaces both lists.
		switch (id) {
			case 2:
				TemplateManager templateManager2 = TemplateManager.instance;
				List<NoticeboardTemplate> list = ((ResponseData) response.data).myTemplates;
				templateManager2.getClass();
				TemplateManager.myTemplates = list;
				break;
			case 3:
				TemplateManager templateManager3 = TemplateManager.instance;
				List<NoticeboardTemplate> list2 = ((ResponseData) response.data).recommendedTemplates;
				templateManager3.getClass();
				TemplateManager.recommendedTemplates = list2;
				break;
			default:
				TemplateManager templateManager4 = TemplateManager.instance;
				List<NoticeboardTemplate> list3 = ((ResponseData) response.data).myTemplates;
				templateManager4.getClass();
				TemplateManager.myTemplates = list3;
				TemplateManager.recommendedTemplates = ((ResponseData) response.data).recommendedTemplates;
				break;
		}
		TemplateManager templateManager5 = TemplateManager.instance;
		long j = ((ResponseData) response.data).createNumLimit;
		templateManager5.getClass();
		TemplateManager.createNumLimit = j;
		Object obj2 = TemplateManager.callbackMap.get(path);
		// Entries that are not TemplateCallback3, or are absent, are skipped without notification.
		if (obj2 instanceof TemplateCallback3) {
			TemplateCallback3 templateCallback3 = (TemplateCallback3) obj2;
			if (templateCallback3 != null) {
				templateCallback3.onSuccess();
			}
		}
		TraceSection.end("TemplateManager@2e54.fetchTemplateList$3");
	}

}
