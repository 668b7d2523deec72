/*
 * Function reference bound to a LiveHighLightPageFragment that handles a share click at a
 * position. With an activity present, it selects the position, then reads the target item from the
 * highlight view model's state. From that it builds a LiveReplayShareData: the item's cover and
 * video URLs, a formatted title, the fragment's live, host and entry identifiers, fixed page and
 * action names, a replay type and the item's share scene. It then passes the data to
 * LiveReplayShareLauncher. Without an activity the click does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.share.LiveReplayShareData;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareClickHandler2 extends FunctionReferenceImpl implements Function1 {
    public ShareClickHandler2(Object paramObject) {
        super(1, paramObject, LiveHighLightPageFragment.class, "onClickShare", "onClickShare(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        LiveHighLightPageFragment fragment = (LiveHighLightPageFragment) receiver;
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.selectItem(position);
            final HighlightVideoItem targetItem = ((LiveHighlightState) fragment.getHighlightViewModel().getState()).targetVideoItem.get();
            String cover = null, video = null;
            if (targetItem != null) {
                cover = targetItem.coverUrl;
                video = targetItem.videoUrl;
            }
            int resId;
            Integer fragType = null;
            if (targetItem != null) {
                // The title template depends on the item. Autocut items use one string, and other
                // items use one of two strings depending on whether fragmentTypeNew is special.
                if (targetItem.type == ReplayTabType.AUTOCUT.getValue()) {
                    resId = R.string.xhk;
                } else {
                    fragType = targetItem.fragmentTypeNew;
                    if (LiveHighLightPageFragment.isSpecialFragmentType(fragType)) {
                        resId = R.string.xhj;
                    } else {
                        resId = R.string.xhl;
                    }
                }
            } else {
                // With no target item, fragType is still null here, so the special check receives
                // null.
                boolean isSpecial = LiveHighLightPageFragment.isSpecialFragmentType(fragType);
                resId = R.string.xhj;
                if (!isSpecial) {
                    resId = R.string.xhl;
                }
            }
            // The state is read again here, and again for the replay type, instead of reusing
            // targetItem.
            HighlightVideoItem titleItem = ((LiveHighlightState) fragment.getHighlightViewModel().getState()).targetVideoItem.get();
            String stringFormatted = ResourceUtils4.getStringFormatted(resId, new Object[]{titleItem != null ? titleItem.title : null});
            String liveId = fragment.liveId;
            // The ternary yields a Long, so a missing item makes String.valueOf produce the text
            // "null" as the fragment id.
            String fragId = String.valueOf(targetItem != null ? Long.valueOf(targetItem.fragmentId) : null);
            String hostId = fragment.hostId;
            String enter = fragment.enterFrom;
            final String resStr = "highlight_page";
            final String action = "highlights_single";
            HighlightVideoItem typeItem = ((LiveHighlightState) fragment.getHighlightViewModel().getState()).targetVideoItem.get();
            // Anything other than a present HIGHLIGHT item, including no item, is labelled
            // autocut_videos.
            String replayType = typeItem == null || typeItem.type != ReplayTabType.HIGHLIGHT.getValue() ? "autocut_videos" : "highlight_clips";
            String extras = targetItem == null ? null : targetItem.shareScene;
            LiveReplayShareLauncher.shareLiveReplay(
                activity,
                new LiveReplayShareData(
                    cover,
                    video,
                    stringFormatted,
                    liveId,
                    fragId,
                    hostId,
                    enter,
                    resStr,
                    action,
                    replayType,
                    extras
                )
            );
        }
        return Unit.INSTANCE;
    }
}
