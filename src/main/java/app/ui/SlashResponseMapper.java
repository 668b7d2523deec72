/*
 * Maps each loaded page response into the view model's state. If the current model has a status
 * code other than 3009009, non-empty component lists and a tree, the new node data is merged into
 * a copy of it and that copy is published. Otherwise the new response replaces the model outright.
 * In both cases the chosen model is stored on the vm and its page info and components go to the
 * page store. The listener is then told with UPDATE, and the model is dispatched and returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.PageInfo;
import com.ss.android.ugc.aweme.slash.data.SlashParam;
import com.ss.android.ugc.aweme.slash.data.SlashVm;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SlashResponseMapper<T, R> implements ValueMapper {
	/**
	 * May be null. It is told first with the raw response, then through onPageError with UPDATE
	 * once the model is stored.
	 */
	public final SlashRequestListener dialogCallback;
	public final String pageId;
	public final List<SlashParam> params;
	public final SlashVm vm;

	public SlashResponseMapper(DialogSlashCallback dialogSlashCallback, String str, SlashVm slashVm, List<SlashParam> list) {
		this.dialogCallback = dialogSlashCallback;
		this.pageId = str;
		this.vm = slashVm;
		this.params = list;
	}

	@Override
	public final Object apply(Object obj) {
		PoiResponseWrapper poiResponseWrapper = (PoiResponseWrapper) obj;
		SlashRequestListener listener = this.dialogCallback;
		if (listener != null) {
			// Runs before any merge, so the listener sees the response exactly as it arrived.
			listener.onPageLoaded(poiResponseWrapper, this.pageId);
		}
		PoiResponseWrapper currentModel = this.vm.model;
		Map<String, SlashNode> linkedHashMap = null;
		PoiResponseWrapper copyComponentsResponse;
		if (currentModel != null) {
			// The copy takes isComplete and isLoadFromServer from the new response.
			copyComponentsResponse = PoiResponseWrapper.copyComponentsResponse(currentModel, null, poiResponseWrapper.isComplete, poiResponseWrapper.isLoadFromServer, 21);
			if (copyComponentsResponse != null) {
				SlashPageData bu = copyComponentsResponse.slashPageData;
				if (bu != null && bu.treeMap != null) {
					// The new map holds the current tree's nodes; their data is changed in place
					// below.
					linkedHashMap = new LinkedHashMap<>(bu.treeMap);
				}
			}
		} else {
			copyComponentsResponse = null;
		}
		// A current model with status code 3009009 skips the merge, and the new response replaces
		// it.
		if (copyComponentsResponse != null && copyComponentsResponse.status_code != 3009009) {
			SlashPageData bu = copyComponentsResponse.slashPageData;
			if (bu != null) {
				Map<String, List<ComponentItem>> componentLists = bu.componentListsByKey;
				// The merge also needs non-empty component lists and a tree on the current model.
				// If any of these is missing, control falls through to the replace path.
				if (componentLists != null && !componentLists.isEmpty() && linkedHashMap != null) {
					SlashPageData newPageData = poiResponseWrapper.slashPageData;
					if (newPageData != null && newPageData.treeMap != null) {
						// Merge updated node data into the existing tree.
						for (Map.Entry<String, SlashNode> entry : newPageData.treeMap.entrySet()) {
							String key = entry.getKey();
							SlashNode bx = entry.getValue();
							// Only nodes accepted by dispatch for this completeness flag are
							// merged, and only under keys already in the current tree. For
							// example, new keys "page" and "x" update only "page" when "x" is not
							// in the current tree.
							if (SlashComponentRegistry.dispatch(bx.nodeData, poiResponseWrapper.isComplete)) {
								SlashNode bx2 = linkedHashMap.get(key);
								if (bx2 != null) {
									// updateFrom changes the existing node data in place, using
									// the mapper's params.
									bx2.nodeData.updateFrom(bx.nodeData, this.params);
								}
							}
						}
					}
					// The merged copy, not the new response, becomes the model and is returned.
					this.vm.model = copyComponentsResponse;
					SlashPageStore pageStore = this.vm.getPageStore();
					PageInfo pageInfo = copyComponentsResponse.pageInfo;
					if (pageInfo != null) {
						SlashPageStore.updatePageInfo(pageStore.pageInfoData, pageInfo);
					}
					this.vm.getPageStore().updateComponents(copyComponentsResponse.getComponentLists(), copyComponentsResponse.isComplete);
					if (listener != null) {
						listener.onPageError(copyComponentsResponse, SlashCallback.UPDATE, true, this.pageId);
					}
					SlashVm.dispatchModel(copyComponentsResponse);
					return copyComponentsResponse;
				}
			}
		}
		// Replace path: reached when there is no current model, its status is 3009009, or it lacks
		// component lists or a tree.
		this.vm.model = poiResponseWrapper;
		SlashPageStore pageStore = this.vm.getPageStore();
		PageInfo pageInfo = poiResponseWrapper.pageInfo;
		if (pageInfo != null) {
			SlashPageStore.updatePageInfo(pageStore.pageInfoData, pageInfo);
		}
		// updateComponents receives the new response's own lists and completeness flag.
		this.vm.getPageStore().updateComponents(poiResponseWrapper.getComponentLists(), poiResponseWrapper.isComplete);
		if (listener != null) {
			listener.onPageError(poiResponseWrapper, SlashCallback.UPDATE, true, this.pageId);
		}
		SlashVm.dispatchModel(poiResponseWrapper);
		return poiResponseWrapper;
	}
}
