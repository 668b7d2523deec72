/*
 * View holder for the activity indicator row in the subscription feed. It acts only for an
 * IndicatorItem with a SubSpaceFeedState extra. When the feed view model allows it, the
 * indicator's schema may be rewritten with fan parameters. The holder then styles and binds the
 * indicator view with a SpaceActivityCollapseAction as the tap callback, and logs a "show" card
 * event when the state's shouldReport flag is set.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.feed.vm.SubSpaceFeedVM;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SubSpaceFeedViewHolder2 extends SpaceCommentBaseHolder {
    public final View itemView;
    public final SubSpaceFeedVM feedVm;
    public final SpaceActivityIndicatorView indicatorView;

    public SubSpaceFeedViewHolder2(View view, SubSpaceFeedVM subSpaceFeedVM) {
        super(view);
        this.itemView = view;
        this.feedVm = subSpaceFeedVM;
        this.indicatorView = (SpaceActivityIndicatorView) view.findViewById(R.id.xt);
    }

    @Override
    public final void bind(PollListItem item, final ExtraParamMarker extra) {
        if (item instanceof IndicatorItem) {
            final IndicatorItem indicatorItem = (IndicatorItem) item;
            if (extra instanceof SubSpaceFeedState) {
                final SubSpaceFeedState feedState = (SubSpaceFeedState) extra;
                // Rewriting happens only when the feed is enabled and the view model's current
                // state has rewriteSchema set. That state is read from the view model, not from
                // the bound extra. The result of addFanParams replaces the schema only when it is
                // non-empty. The indicator object itself is changed, so a later bind of the same
                // item passes the already rewritten schema to addFanParams again.
                boolean feedEnabled = this.feedVm.isFeedEnabled();
                int size = 0;
                if (feedEnabled) {
                    SubSpaceFeedState currentState = this.feedVm.getFeedState();
                    if (currentState != null && currentState.rewriteSchema) {
                        String addFanParams = SubSpaceRouter.addFanParams(indicatorItem.indicator.schema);
                        if (!StringUtil.isEmptyString(addFanParams)) {
                            indicatorItem.indicator.schema = addFanParams;
                        }
                    }
                }
                // The rewrite happens before bindIndicator, and IndicatorClickListener reads the
                // schema only when the view is tapped.
                this.indicatorView.applyStyle(DefaultIndicatorStyle.INSTANCE, false);
                this.indicatorView.bindIndicator(indicatorItem.indicator, new SpaceActivityCollapseAction(this, extra, feedState, indicatorItem));
                if (feedState.shouldReport) {
                    User user = feedState.user;
                    String sectionTitle = "";
                    String idStr;
                    // A null user, null id or null section title is replaced by an empty string
                    // before logging.
                    if (user == null || (idStr = user.getIdStr()) == null) {
                        idStr = "";
                    }
                    String title = feedState.sectionTitle;
                    if (title != null) {
                        sectionTitle = title;
                    }
                    // size counts every activity in the indicator, not only the ones shown as
                    // avatars. The event is keyed by the section title, and it is logged again on
                    // each bind while shouldReport is true.
                    SpaceActivityIndicator indicator = indicatorItem.indicator;
                    if (indicator != null) {
                        List<SpaceActivityInfo> activities = indicator.spaceActivityInfoList;
                        if (activities != null) {
                            size = activities.size();
                        }
                    }
                    FeedCardEventLogger.logCardEvent(size, "show", idStr, sectionTitle);
                }
            }
        }
    }
}
