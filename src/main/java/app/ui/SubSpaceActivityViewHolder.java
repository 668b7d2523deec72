/*
 * Legacy view holder for the activity indicator row. It acts only for an ActivityIndicatorFeedItem
 * with a SpaceFeedState extra. It styles the indicator view with the default style, binds the
 * indicator with an ActivityIndicatorClickAction as the tap callback, and logs a "show" card event
 * when the state's shouldReport flag is set. Any other combination leaves the row untouched.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SubSpaceActivityViewHolder extends SpaceCommentLegacyHolder {
    public final View itemView;
    public final SpaceActivityIndicatorView indicatorView;

    public SubSpaceActivityViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.indicatorView = (SpaceActivityIndicatorView) view.findViewById(R.id.xt);
    }

    @Override
    public final void bind(CommentEntry entry, final ExtraParamMarker extra) {
        if (entry instanceof ActivityIndicatorFeedItem) {
            final ActivityIndicatorFeedItem indicatorItem = (ActivityIndicatorFeedItem) entry;
            if (extra instanceof SpaceFeedState) {
                final SpaceFeedState feedState = (SpaceFeedState) extra;
                int size = 0;
                // The style is applied before binding, and isOnSpace set to false keeps the azv
                // child visible.
                this.indicatorView.applyStyle(DefaultIndicatorStyle.INSTANCE, false);
                this.indicatorView.bindIndicator(indicatorItem.indicator, new ActivityIndicatorClickAction(this, extra, feedState, indicatorItem));
                if (feedState.shouldReport) {
                    User user = feedState.user;
                    String spaceUrl = "";
                    String idStr;
                    // A null user, null id or null URL is replaced by an empty string, so the
                    // logger always receives non-null strings.
                    if (user == null || (idStr = user.getIdStr()) == null) {
                        idStr = "";
                    }
                    String url = feedState.spaceUrl;
                    if (url != null) {
                        spaceUrl = url;
                    }
                    // size counts every activity in the indicator, including those without a
                    // thumbnail, so five activities with two shown avatars log 5. Logging runs on
                    // every bind while shouldReport is true, so rebinding the same row logs again.
                    SpaceActivityIndicator indicator = indicatorItem.indicator;
                    if (indicator != null) {
                        List<SpaceActivityInfo> activities = indicator.spaceActivityInfoList;
                        if (activities != null) {
                            size = activities.size();
                        }
                    }
                    SpaceCardEventLogger.logCardEvent(size, "show", idStr, spaceUrl);
                }
            }
        }
    }
}
