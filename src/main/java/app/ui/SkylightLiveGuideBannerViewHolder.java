/*
 * Binds a RecyclerView card that shows up to three live anchor avatars from a
 * SkylightLiveGuideBannerItem. The constructor caches the child views, joins the activity-scoped
 * InboxFollowGuideViewModel, observes its guideState with the fragment as lifecycle owner, and
 * wires the click listeners. onItemChanged filters the item's notices by follow status, depending
 * on the experiment group and the follow-only setting. It then hides every avatar, ring and the
 * see-all text, and either reveals the see-all text when nothing is left or binds the first three
 * users through bindAvatar. Each bind ends with reportShow, which logs and tracks the unfiltered
 * notice count.
 */
package app.ui;

import app.callbacks.ItemClickListener;
import app.callbacks.LiveDataObserver;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.data.InboxFollowGuideViewModel;
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.notification.banner.vh.SkylightLiveGuideBannerItem;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

public final class SkylightLiveGuideBannerViewHolder extends RecyclerView.ViewHolder implements IndexedCallback2<SkylightLiveGuideBannerItem>, TitleProvider {
    public final Fragment fragment;
    public final TuxTextView seeAllView;
    public final AvatarView3 avatarView1;
    public final AvatarView3 avatarView2;
    public final AvatarView3 avatarView3;
    public final DotListView avatarRingView1;
    public final DotListView avatarRingView2;
    public final DotListView avatarRingView3;
    public final TabChangeListener4 homeTabListener;
    public InboxFollowGuideViewModel followGuideViewModel;
    public SkylightLiveGuideBannerItem bannerItem;
    public final View rootView;
    /**
     * The item's unfiltered notices; reportShow and reportClick send its size as anchor_num, not
     * the filtered count.
     */
    public List<InboxLiveNotice> liveNotices;
    /**
     * Notices that pass the follow-status filter; only the first three are drawn.
     */
    public List<InboxLiveNotice> filteredNotices;
    public boolean isReported;

    public SkylightLiveGuideBannerViewHolder(View view, Fragment fragment) {
        super(view);
        LiveData liveData;
        this.rootView = view;
        this.fragment = fragment;
        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.ix0);
        TuxIconView iconView = (TuxIconView) view.findViewById(R.id.jpq);
        TuxTextView titleView = (TuxTextView) view.findViewById(R.id.nbp);
        this.seeAllView = (TuxTextView) view.findViewById(R.id.op7);
        this.avatarView1 = (AvatarView3) view.findViewById(R.id.user_avatar_1);
        this.avatarView2 = (AvatarView3) view.findViewById(R.id.user_avatar_2);
        this.avatarView3 = (AvatarView3) view.findViewById(R.id.user_avatar_3);
        this.avatarRingView1 = (DotListView) view.findViewById(R.id.user_avatar_ring_1);
        this.avatarRingView2 = (DotListView) view.findViewById(R.id.user_avatar_ring_2);
        this.avatarRingView3 = (DotListView) view.findViewById(R.id.user_avatar_ring_3);
        this.homeTabListener = new TabChangeListener4(this, 23);
        // The view model is looked up only when the fragment resolves to a HostActivity; otherwise
        // followGuideViewModel stays null and no guideState observer is added.
        HostActivity hostActivity = FragmentUtils2.getHostActivity(fragment);
        if (hostActivity != null) {
            this.followGuideViewModel = InboxFollowGuideViewModels.getFollowGuideViewModel(hostActivity);
            InboxFollowGuideViewModel inboxFollowGuideViewModel = this.followGuideViewModel;
            if (inboxFollowGuideViewModel != null && (liveData = inboxFollowGuideViewModel.guideState) != null) {
                // With the fragment as owner, LiveData delivers updates only while the fragment is
                // at least started and drops the observer once the fragment is destroyed.
                liveData.observe(this.fragment, new LiveDataObserver(this, 16));
            }
        }
        ViewUtils5.setClickListener(iconView, new ItemClickListener(this, 110));
        // One listener instance serves the container, the title and the see-all text so all three
        // react the same way; the icon has its own listener.
        ItemClickListener clickListener = new ItemClickListener(this, 111);
        ViewUtils5.setContainerListener(container, clickListener);
        ViewUtils5.setTextClickListener(titleView, clickListener);
        ViewUtils5.setTextClickListener(this.seeAllView, clickListener);
        // Rounds the card's corners with a 16 dp radius converted to pixels.
        ColorUtils10.applyRoundedCorners(view, DimensionUtils2.toPx(DpConverter2.dp(16)));
    }

    @Override
    public final void onItemChanged(int i, DiffItem2 diffItem) {
        SkylightLiveGuideBannerItem item = (SkylightLiveGuideBannerItem) diffItem;
        this.liveNotices = item.liveNotices;
        this.bannerItem = item;
        List<InboxLiveNotice> list;
        // Filter the notices by the anchors' follow status, depending on the experiment group
        if (AbTestHelper.getExperimentGroup() == 2) {
            // Group 2 with follow-only on drops only users with follow status 0; a notice with no
            // user is kept.
            if (FollowOnlySetting.isEnabled()) {
                list = new ArrayList<>();
                for (InboxLiveNotice notice : item.liveNotices) {
                    User user = notice.getUser();
                    if (user != null && user.getFollowStatus() == 0) {
                        continue;
                    }
                    list.add(notice);
                }
            } else {
                // The item's own list is used as it is, not copied.
                list = item.liveNotices;
            }
        } else {
            // In other groups, follow-only keeps only status 1 and drops notices with no user;
            // otherwise only status 2 is dropped. For example, statuses [0, 1, 2, no user] give
            // [1] with follow-only on and [0, 1, no user] with it off.
            list = new ArrayList<>();
            for (InboxLiveNotice notice : item.liveNotices) {
                if (FollowOnlySetting.isEnabled()) {
                    User user = notice.getUser();
                    if (user == null || user.getFollowStatus() != 1) {
                        continue;
                    }
                } else {
                    User user = notice.getUser();
                    if (user != null && user.getFollowStatus() == 2) {
                        continue;
                    }
                }
                list.add(notice);
            }
        }
        this.filteredNotices = list;
        // Everything is hidden first because a recycled holder may still show the previous item's
        // slots; 8 is View.GONE and 0 is View.VISIBLE.
        ViewUtils5.setVisibility(this.seeAllView, 8);
        ViewUtils5.setAvatarVisibility(this.avatarView1, 8);
        ViewUtils5.setAvatarVisibility(this.avatarView2, 8);
        ViewUtils5.setAvatarVisibility(this.avatarView3, 8);
        ViewUtils5.setRingVisibility(this.avatarRingView1, 8);
        ViewUtils5.setRingVisibility(this.avatarRingView2, 8);
        ViewUtils5.setRingVisibility(this.avatarRingView3, 8);
        // The see-all text appears only when the filter left no notices.
        if (list.isEmpty()) {
            ViewUtils5.setVisibility(this.seeAllView, 0);
        }
        Activity activity = ActivityResolver2.findActivity(this.rootView.getContext());
        int endColor = -1;
        Integer num;
        // Both gradient colors come from theme attributes of the hosting activity; each falls back
        // to -1, which is opaque white as an ARGB int, when there is no activity or the attribute
        // resolves to nothing.
        int intValue = (activity == null || (num = ThemeAttrResolver2.resolveColor(R.attr.n0, activity)) == null) ? -1 : num;
        Activity activity2 = ActivityResolver2.findActivity(this.rootView.getContext());
        Integer num2;
        if (activity2 != null && (num2 = ThemeAttrResolver2.resolveColor(R.attr.mz, activity2)) != null) {
            endColor = num2;
        }
        // Diagonal gradient over a 100 by 100 box that mirrors beyond it; this one instance is
        // shared by every ring bound in this pass.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 100.0f, 100.0f, intValue, endColor, Shader.TileMode.MIRROR);
        if (!list.isEmpty()) {
            // Slots follow list order, and a notice with no user leaves its slot hidden instead of
            // shifting later users forward, so with three notices where the second has no user,
            // slots 1 and 3 show.
            User user = ListProtector.get(list, 0).getUser();
            if (user != null) {
                bindAvatar(linearGradient, this.avatarView1, this.avatarRingView1, user);
            }
        }
        if (list.size() > 1) {
            User user2 = ListProtector.get(list, 1).getUser();
            if (user2 != null) {
                bindAvatar(linearGradient, this.avatarView2, this.avatarRingView2, user2);
            }
        }
        if (list.size() > 2) {
            User user3 = ListProtector.get(list, 2).getUser();
            if (user3 != null) {
                bindAvatar(linearGradient, this.avatarView3, this.avatarRingView3, user3);
            }
        }
        // Runs on every bind, so the show event is tracked again each time the item changes.
        reportShow();
    }

    /**
     * Shows the slot and rebuilds the ring. Clearing dots first stops repeated binds from stacking
     * entries. It then adds the shared gradient paired with 0, adds a theme color (fallback -1)
     * with addDot and 1, and loads the user's avatar thumbnail.
     */
    public final void bindAvatar(LinearGradient gradient, AvatarView3 avatarView, DotListView ringView, User user) {
        ViewUtils5.setAvatarVisibility(avatarView, 0);
        ViewUtils5.setRingVisibility(ringView, 0);
        ringView.dots.clear();
        ringView.dots.add(new Pair<>(gradient, 0));
        Activity activity = ActivityResolver2.findActivity(this.rootView.getContext());
        Integer num;
        int intValue = (activity == null || (num = ThemeAttrResolver2.resolveColor(R.attr.bw, activity)) == null) ? -1 : num;
        ringView.addDot(intValue, 1);
        ImageLoader10.loadImage(avatarView, user.getAvatarThumb());
    }

    @Override
    public final String getTitle() {
        return "SkylightLiveGuideVH";
    }

    /**
     * Logs, then tracks livesdk_inbox_notice_board_show with anchor_num set to the unfiltered
     * notice count; if liveNotices is null, String.valueOf turns the null Integer into the text
     * "null".
     */
    public final void reportShow() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SkylightLiveGuideVH#reportShow anchor_num = ");
        List<InboxLiveNotice> list = this.liveNotices;
        newBuilder.append(list != null ? Integer.valueOf(list.size()) : null);
        StringBuilderUtils.logDebug(newBuilder);
        int value = ExposeState.current;
        List<InboxLiveNotice> list1;
        EventTracker43.trackEventAll("livesdk_inbox_notice_board_show", SingletonMapUtils.mapOf(new Pair<>("anchor_num", String.valueOf((list1 = this.liveNotices) != null ? Integer.valueOf(list1.size()) : null))));
    }

    /**
     * The caller's str names the clicked part; it goes into the debug log and into the
     * click_module parameter next to the unfiltered anchor_num.
     */
    public final void reportClick(String str) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SkylightLiveGuideVH#reportClick anchor_num = ");
        List<InboxLiveNotice> list = this.liveNotices;
        newBuilder.append(list != null ? Integer.valueOf(list.size()) : null);
        newBuilder.append(", click_module = ");
        newBuilder.append(str);
        StringBuilderUtils.logDebug(newBuilder);
        int value = ExposeState.current;
        List<InboxLiveNotice> list1;
        EventTracker43.trackEventAll("livesdk_inbox_notice_board_click", MapUtilsKt.mapOfPairs(new Pair<>("anchor_num", String.valueOf((list1 = this.liveNotices) != null ? Integer.valueOf(list1.size()) : null)), new Pair<>("click_module", str)));
    }

    /**
     * Static and independent of any holder state: adds the signed-in user's id to the manager's
     * noticed-id set and saves the set. A repeat call for the same user leaves the set unchanged
     * but saves it again.
     */
    public static final void markCurrentUserNoticed() {
        String currentUserID = ServiceManager.get().getService(IUserService.class).getCurrentUserID();
        InboxNoticeBoardManager manager = ServiceManager.get().getService(ILiveOuterService.class).getNoticeBoardManager();
        HashSet<String> noticedUserIds = manager.getNoticedUserIds();
        noticedUserIds.add(currentUserID);
        manager.saveNoticedUserIds(noticedUserIds);
    }
}
