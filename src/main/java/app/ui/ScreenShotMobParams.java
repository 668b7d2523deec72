/*
 * Builds the parameter map for a screenshot event on the post detail page. It sends the map to the
 * BTM chain callback and to EventLogger12, then adds POI parameters and returns it. Every section
 * re-reads fragment.pageState and tolerates a null state, aweme or nested object at each step.
 * Order matters, because later puts overwrite earlier keys of the same name. The extra parameters
 * from AwemeMobParamsUtils can replace earlier entries, and "from_page" is written after them so
 * it always wins. POI parameters are put only after both report calls.
 */
package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentListAssemAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ScreenShotMobParams extends BaseMobParams {

	public final PostModeDetailFragment fragment;

	public ScreenShotMobParams(PostModeDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public Map<String, String> mobExtraParams() {
		PostModeDetailPageState state = fragment.pageState;
		PostModeDetailParams detailParams;
		String enterFrom;
		// A missing state, detail params or event type gives an empty enter_from.
		if (state == null || (detailParams = state.detailParams) == null || (enterFrom = detailParams.eventType) == null) {
			enterFrom = "";
		}
		Map<String, String> map = MapUtils5.mutableMapOf(new Pair<>("enter_from", enterFrom));

		state = fragment.pageState;
		Aweme aweme;
		LogPbBean logPbBean;
		String imprId = null;
		if (state != null && (aweme = state.aweme) != null && (logPbBean = aweme.getLogPbBean()) != null) {
			imprId = logPbBean.getImprId();
		}
		// String.valueOf turns a missing value into the text "null", not an empty string; the same
		// holds for aweme_type, group_id, author_id and pic_cnt below.
		map.put("request_id", String.valueOf(imprId));

		state = fragment.pageState;
		aweme = state != null ? state.aweme : null;
		map.put("aweme_type", String.valueOf(aweme != null ? aweme.getAwemeType() : null));

		state = fragment.pageState;
		aweme = state != null ? state.aweme : null;
		map.put("group_id", String.valueOf(aweme != null ? aweme.getGroupId() : null));

		state = fragment.pageState;
		aweme = state != null ? state.aweme : null;
		map.put("author_id", String.valueOf(aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null));

		state = fragment.pageState;
		aweme = state != null ? state.aweme : null;
		map.put("pic_cnt", String.valueOf(aweme != null ? PhotoCountUtils.getPhotoCount(aweme) : null));

		state = fragment.pageState;
		String logPbString;
		if (state == null || (aweme = state.aweme) == null || (logPbString = aweme.getLogPbString()) == null) {
			logPbString = "";
		}
		map.put("log_pb", logPbString);

		state = fragment.pageState;
		// These flag keys are either set to "1" or left out; "0" is never written.
		if (state != null && (aweme = state.aweme) != null && PhotoModeImageUtils.isConvertedText(aweme)) {
			map.put("is_text_mode", "1");
		}

		state = fragment.pageState;
		// Text-to-image posts also count as text mode, so "is_text_mode" is "1" after either
		// check.
		if (state != null && (aweme = state.aweme) != null && PhotoModeImageUtils.isText2Image(aweme)) {
			map.put("is_text_trans_pic", "1");
			map.put("is_text_mode", "1");
		}

		String actionFromPage = "";
		state = fragment.pageState;
		PhotoViewModelV2 photoViewModel;
		String pageSource;
		if (state != null && (photoViewModel = state.photoViewModel) != null
				&& (pageSource = photoViewModel.getPageSource()) != null) {
			actionFromPage = pageSource;
		}
		map.put("action_from_page", actionFromPage);

		state = fragment.pageState;
		if (state != null && (aweme = state.aweme) != null && PhotoModeImageUtils.isComment2Post(aweme)) {
			map.put("is_comment_to_post", "1");
		}

		state = fragment.pageState;
		// putAll overwrites any key already present with the same name.
		Map<String, String> dict = AwemeMobParamsUtils.getExtraMobParams(state != null ? state.aweme : null);
		if (dict != null) {
			map.putAll(dict);
		}

		ICommentListAssemAbility commentAbility = AbilityProvider2.<ICommentListAssemAbility>getAbility(
				fragment,
				FragmentAbilityHost.of(fragment, null)
		);
		// Without a comment ability or comment list, "comment_id" is left out.
		if (commentAbility != null) {
			List<Comment> commentList = commentAbility.getCommentList();
			if (commentList != null) {
				List<String> cidList = new ArrayList<>();
				for (Comment comment : commentList) {
					String cid = comment.getCid();
					// Comments whose cid is null are skipped; the rest are joined with commas in
					// list order.
					if (cid != null) {
						cidList.add(cid);
					}
				}
				String s = ListUtils10.joinToString(cidList, ",", null, null, null, 62);

				if (s != null) {
					map.put("comment_id", s);
				}
			}
		}

		// Written after the extra parameters, so it overrides any "from_page" they supplied.
		map.put("from_page", "graphic_detail");

		PageFinder pageFinderVia = PageFinder.via(fragment);
		BaseBtmChainCallBack2.INSTANCE.reportEvent(pageFinderVia, "screen_shot", map, null);

		state = fragment.pageState;
		String eventType = null;
		Aweme eventAweme = null;
		if (state != null) {
			if (state.detailParams != null) {
				eventType = state.detailParams.eventType;
			}
			eventAweme = state.aweme;
		}
		// Event type and aweme may be null here when the page state or its detail params are
		// missing.
		EventLogger12.logEvent(eventAweme, map, eventType, "screen_shot");

		state = fragment.pageState;
		// POI parameters go into the same map after both report calls, and that map is what the
		// method returns.
		PoiParamsInjector.putPoiParams(state != null ? state.aweme : null, map);
		return map;
	}
}
