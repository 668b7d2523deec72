/*
 * Holds one live search card. The constructor caches child views, while room, aweme, bound
 * position and rank index are public mutable fields read by the reporting and sizing methods.
 * reportShow sends two events, a generic live-show event and a search-result-show event. Both
 * start from getReportParams, and the second is enriched by fillSearchParams. resizeCover sizes
 * the cover view to half the parent width and writes that width to the static cardWidth shared by
 * all holders.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.feed.drawerfeed.search.model.LiveSearchAweme;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestOptGuestDistributeStateSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SearchLiveViewHolder extends RecyclerView.ViewHolder {
    /**
     * Static, so every holder shares it; -1 until the first resizeCover, then the last computed
     * column width.
     */
    public static int cardWidth = -1;
    public final ViewGroup parent;
    /**
     * Holds the constructor's SearchAdapterBridge argument, kept through its RoomIdSource type.
     */
    public final RoomIdSource roomIdSource;
    /**
     * Constant tab name added to the live-show event.
     */
    public final String tabType;
    public final TextView titleView;
    public final AvatarView6 avatarView;
    public final TextView subtitleView;
    public final View badgeView;
    public final View statusView;
    public final View cardLayout;
    public final View infoView;
    public final View footerView;
    public final AvatarView6 thumbnailView;
    public final TextView countView;
    public LiveSearchAweme aweme;
    public Room room;
    public int boundPosition;
    public int rankIndex;

    public SearchLiveViewHolder(View itemView, ViewGroup parent, SearchAdapterBridge roomProvider) {
        super(itemView);
        this.parent = parent;
        this.roomIdSource = roomProvider;
        this.tabType = "search";
        this.titleView = (TextView) itemView.findViewById(R.id.title);
        this.avatarView = (AvatarView6) itemView.findViewById(R.id.mc9);
        this.subtitleView = (TextView) itemView.findViewById(R.id.b1v);
        this.badgeView = itemView.findViewById(R.id.nh4);
        this.statusView = itemView.findViewById(R.id.ngi);
        this.cardLayout = itemView.findViewById(R.id.m0z);
        itemView.findViewById(R.id.m11);
        itemView.findViewById(R.id.m10);
        this.infoView = itemView.findViewById(R.id.m2w);
        this.footerView = itemView.findViewById(R.id.m2u);
        itemView.findViewById(R.id.m2x);
        itemView.findViewById(R.id.m2v);
        itemView.findViewById(R.id.m2y);
        itemView.findViewById(R.id.p9y);
        this.thumbnailView = (AvatarView6) itemView.findViewById(R.id.mab);
        this.countView = (TextView) itemView.findViewById(R.id.mir);
        // -1 marks no position and no rank yet; fillSearchParams reports rank_index as "-1" until
        // a real rank is set.
        this.boundPosition = -1;
        this.rankIndex = -1;
    }

    /**
     * Returns a new insertion-ordered map on every call, so callers can add keys without affecting
     * another report. With no room bound, the map is empty and both show events carry none of
     * these keys.
     */
    public final Map<String, String> getReportParams() {
        Room room = this.room;
        if (room == null) {
            return new LinkedHashMap<>();
        }
        HashMap<String, String> map = new LinkedHashMap<>();
        map.put("enter_from_merge", ReportParams.enterFromMerge());
        map.put("enter_method", ReportParams.enterMethod());
        map.put("action_type", "click");

        User owner = room.getOwner();
        map.put("anchor_id", String.valueOf(owner != null ? owner.getId() : null));
        map.put("room_id", String.valueOf(room.getId()));
        return map;
    }

    public final void reportShow() {
        // The first event gets the room params plus the window-mode and tab markers.
        EventLogBuilder logBuilder = LiveEventFactory.createEvent("livesdk_live_show");
        logBuilder.putAllParams(getReportParams());
        logBuilder.putValue("small_picture", "live_window_mode");
        logBuilder.putValue(this.tabType, "tab_type");
        // The guest-distribution role is added only while that setting is enabled.
        if (MultiGuestOptGuestDistributeStateSetting.INSTANCE.isEnable()) {
            logBuilder.putValue(RoomRoleResolver.getRoleType(), "is_from_guest_distribute");
        }
        logBuilder.send();
        EventLogBuilder searchLogBuilder = LiveEventFactory.createEvent("livesdk_search_result_show");
        // A second map is fetched, so the search keys added below stay out of the first event.
        Map<String, String> reportParams = getReportParams();
        fillSearchParams(reportParams);
        searchLogBuilder.putAllParams(reportParams);
        searchLogBuilder.send();
    }

    /**
     * Adds the search keys to the given map, using empty strings when no aweme or field is set.
     * is_success is "1" only when the aweme's source is the search-result singleton; recommended
     * cards and unbound holders give "0".
     */
    public final void fillSearchParams(Map<String, String> map) {
        String isSearchResult = "0";
        LiveSearchAweme liveSearchAweme = this.aweme;
        if ((liveSearchAweme != null ? liveSearchAweme.source : null) instanceof SearchResultSource) {
            isSearchResult = "1";
        }
        String searchId;
        if (liveSearchAweme != null) {
            searchId = liveSearchAweme.searchId;
        } else {
            searchId = null;
        }
        if (searchId == null) {
            searchId = "";
        }
        map.put("search_id", searchId);
        LiveSearchAweme liveSearchAweme2 = this.aweme;
        String keyword;
        if (liveSearchAweme2 == null || (keyword = liveSearchAweme2.keyword) == null) {
            keyword = "";
        }
        map.put("search_keyword", keyword);
        LiveSearchAweme liveSearchAweme3 = this.aweme;
        SearchSourceType2 searchSourceType = null;
        String label;
        if (liveSearchAweme3 != null) {
            searchSourceType = liveSearchAweme3.source;
        }
        if (searchSourceType != null) {
            label = searchSourceType.label;
        } else {
            label = null;
        }
        if (label == null) {
            label = "";
        }
        map.put("result_source", label);
        LiveSearchAweme liveSearchAweme4 = this.aweme;
        String extraInfo;
        if (liveSearchAweme4 != null) {
            extraInfo = liveSearchAweme4.extraInfo;
        } else {
            extraInfo = null;
        }
        // The aweme's extra info is mapped to the search type and may be passed as null when no
        // aweme is bound.
        map.put("search_type", ReportParams.mapType(extraInfo));
        map.put("token_type", "live_card");
        map.put("rank_index", String.valueOf(rankIndex));
        map.put("is_success", isSearchResult);
    }

    /**
     * Column width is (parentWidth - 3) / 2, and the cover height follows the given aspect ratio.
     * Example: parent 723 and image 300x400 give width 360 and height 480. If width or height is
     * not positive, the cover stays square at 360.
     */
    public final void resizeCover(int width, int height) {
        int parentWidth = this.parent.getMeasuredWidth();
        int coverWidth = (parentWidth - 3) / 2;
        int coverHeight = coverWidth;
        cardWidth = coverWidth;
        if (width > 0 && height > 0) {
            // Multiplying before dividing keeps integer truncation to a single step.
            coverHeight = (cardWidth * height) / width;
        }
        ViewGroup.LayoutParams avatarViewLayoutParams3 = this.avatarView.getLayoutParams();
        // Returns early when the size already matches, so layout params are applied only on a real
        // change.
        if (avatarViewLayoutParams3.width == cardWidth && avatarViewLayoutParams3.height == coverHeight) {
            return;
        }
        avatarViewLayoutParams3.width = cardWidth;
        avatarViewLayoutParams3.height = coverHeight;
        ViewUtils5.applyLayoutParams(this.avatarView, avatarViewLayoutParams3);
    }
}
