/*
 * Binds the multi-type inbox pod that shows up to three live anchor avatars from a
 * SkylightLiveGuidePod, with the same filtering and drawing as the banner holder. The constructor
 * caches child views, observes guideState of the activity-scoped InboxFollowGuideViewModel, and
 * wires clicks; the shared listener also receives the fragment. onItemChanged hands off to the
 * base class's innerOnBind. onBindData filters the notices, resets every slot, binds the first
 * three users and reports a show. onAttach sets guideShown to true and registers homeTabListener
 * with the home tab ability, and onDetach unregisters it, so attach and detach are meant to come
 * in pairs.
 */
package app.ui;

import app.callbacks.FragmentClickListener;
import app.callbacks.ItemClickListener;
import app.callbacks.LiveDataObserver;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.api.data.InboxFollowGuideViewModel;
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice;
import com.ss.android.ugc.aweme.inbox.widget.multi.SkylightLiveGuidePod;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.scope.MainActivityScope;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

public final class SkylightLiveGuidePodViewHolder extends MultiBaseViewHolder implements IndexedCallback2<SkylightLiveGuidePod>, TitleProvider {
    public final TuxTextView seeAllView;
    public final AvatarView3 avatarView1;
    public final AvatarView3 avatarView2;
    public final AvatarView3 avatarView3;
    public final DotListView avatarRingView1;
    public final DotListView avatarRingView2;
    public final DotListView avatarRingView3;
    /**
     * Created once and final, so onDetach removes the same instance that onAttach added.
     */
    public final TabChangeListener4 homeTabListener;
    /**
     * Null when the fragment had no host activity; onAttach then skips setting guideShown.
     */
    public InboxFollowGuideViewModel followGuideViewModel;
    public final View rootView;
    /**
     * Unfiltered notices of the bound pod; their count is the anchor_num in both tracked events.
     */
    public List<InboxLiveNotice> liveNotices;
    /**
     * Follow-status-filtered notices; the first three fill the avatar slots.
     */
    public List<InboxLiveNotice> filteredNotices;
    public boolean isReported;

    public SkylightLiveGuidePodViewHolder(View view, Fragment fragment) {
        super(view);
        LiveData liveData;
        this.rootView = view;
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
        this.homeTabListener = new TabChangeListener4(this, 22);
        HostActivity hostActivity = FragmentUtils2.getHostActivity(fragment);
        if (hostActivity != null) {
            this.followGuideViewModel = InboxFollowGuideViewModels.getFollowGuideViewModel(hostActivity);
            InboxFollowGuideViewModel inboxFollowGuideViewModel = this.followGuideViewModel;
            if (inboxFollowGuideViewModel != null && (liveData = inboxFollowGuideViewModel.guideState) != null) {
                // The fragment is the lifecycle owner, so guideState updates reach this holder
                // only while the fragment is at least started, and the observer goes away when the
                // fragment is destroyed.
                liveData.observe(fragment, new LiveDataObserver(this, 13));
            }
        }
        ViewUtils5.setClickListener(iconView, new ItemClickListener(this, 92));
        // Unlike the icon's listener, the shared container, title and see-all listener is also
        // given the fragment.
        FragmentClickListener clickListener = new FragmentClickListener(this, fragment, 21);
        ViewUtils5.setContainerListener(container, clickListener);
        ViewUtils5.setTextClickListener(titleView, clickListener);
        ViewUtils5.setTextClickListener(this.seeAllView, clickListener);
        ColorUtils10.applyRoundedCorners(view, DimensionUtils2.toPx(DpConverter2.dp(16)));
    }

    @Override
    public final void onBindData(InboxItemBase inboxItemBase) {
        // The item must be a SkylightLiveGuidePod; any other InboxItemBase fails here with a
        // ClassCastException.
        List<InboxLiveNotice> list = ((SkylightLiveGuidePod) inboxItemBase).liveNotices;
        this.liveNotices = list;
        List<InboxLiveNotice> list2;
        // Filter the notices by the anchors' follow status, depending on the experiment group
        if (AbTestHelper.getExperimentGroup() == 2) {
            // Group 2 with follow-only on removes only users whose follow status is 0 and keeps
            // notices without a user.
            if (FollowOnlySetting.isEnabled()) {
                list2 = new ArrayList<>();
                for (InboxLiveNotice notice : list) {
                    User user = notice.getUser();
                    if (user != null && user.getFollowStatus() == 0) {
                        continue;
                    }
                    list2.add(notice);
                }
            } else {
                // Group 2 without follow-only shows the pod's own list, not a copy.
                list2 = list;
            }
        } else {
            // In other groups, follow-only keeps status 1 only and drops user-less notices, while
            // the default path drops only status 2. For example, [2, 1, no user, 0] becomes [1] or
            // [1, no user, 0].
            list2 = new ArrayList<>();
            for (InboxLiveNotice notice : list) {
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
                list2.add(notice);
            }
        }
        this.filteredNotices = list2;
        // Each bind starts from a blank card, so a recycled holder keeps no slots from its last
        // item; 8 is View.GONE and 0 is View.VISIBLE.
        ViewUtils5.setVisibility(this.seeAllView, 8);
        ViewUtils5.setAvatarVisibility(this.avatarView1, 8);
        ViewUtils5.setAvatarVisibility(this.avatarView2, 8);
        ViewUtils5.setAvatarVisibility(this.avatarView3, 8);
        ViewUtils5.setRingVisibility(this.avatarRingView1, 8);
        ViewUtils5.setRingVisibility(this.avatarRingView2, 8);
        ViewUtils5.setRingVisibility(this.avatarRingView3, 8);
        // The see-all text is the only content shown when the filter leaves nothing.
        if (list2.isEmpty()) {
            ViewUtils5.setVisibility(this.seeAllView, 0);
        }
        // getActivity comes from the base class; when it is null, both gradient ends fall back to
        // -1, which is opaque white.
        Activity activity = getActivity();
        int i = -1;
        Integer num;
        int intValue = (activity == null || (num = ThemeAttrResolver2.resolveColor(R.attr.n0, activity)) == null) ? -1 : num.intValue();
        Activity activity2 = getActivity();
        Integer num2;
        if (activity2 != null && (num2 = ThemeAttrResolver2.resolveColor(R.attr.mz, activity2)) != null) {
            i = num2.intValue();
        }
        // One diagonal, mirrored gradient over a 100 by 100 box is reused for every ring in this
        // bind.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 100.0f, 100.0f, intValue, i, Shader.TileMode.MIRROR);
        if (!list2.isEmpty()) {
            // Slot positions match list positions, so a notice with no user leaves a gap instead
            // of moving the next user up.
            User user = ListProtector.get(list2, 0).getUser();
            if (user != null) {
                bindAvatar(linearGradient, this.avatarView1, this.avatarRingView1, user);
            }
        }
        if (list2.size() > 1) {
            User user2 = ListProtector.get(list2, 1).getUser();
            if (user2 != null) {
                bindAvatar(linearGradient, this.avatarView2, this.avatarRingView2, user2);
            }
        }
        if (list2.size() > 2) {
            User user3 = ListProtector.get(list2, 2).getUser();
            if (user3 != null) {
                bindAvatar(linearGradient, this.avatarView3, this.avatarRingView3, user3);
            }
        }
        // The show event is tracked on every bind, not once per holder.
        reportShow();
    }

    /**
     * Makes the slot visible and resets the ring's dots before adding the gradient paired with 0
     * and a theme color (fallback -1) through addDot with 1, so rebinding never piles up dots. It
     * then loads the avatar thumbnail.
     */
    public final void bindAvatar(LinearGradient gradient, AvatarView3 avatarView, DotListView ringView, User user) {
        ViewUtils5.setAvatarVisibility(avatarView, 0);
        ViewUtils5.setRingVisibility(ringView, 0);
        ringView.dots.clear();
        ringView.dots.add(new Pair<>(gradient, 0));
        Activity activity = getActivity();
        Integer num;
        int intValue = (activity == null || (num = ThemeAttrResolver2.resolveColor(R.attr.bw, activity)) == null) ? -1 : num.intValue();
        ringView.addDot(intValue, 1);
        ImageLoader10.loadImage(avatarView, user.getAvatarThumb());
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        MutableLiveData mutableLiveData;
        InboxFollowGuideViewModel inboxFollowGuideViewModel = this.followGuideViewModel;
        if (inboxFollowGuideViewModel != null && (mutableLiveData = inboxFollowGuideViewModel.guideShown) != null) {
            // Runs on every attach; LiveData.setValue must be called on the main thread.
            mutableLiveData.setValue(Boolean.TRUE);
        }
        MainActivityScope fromActivity;
        Activity activity = getActivity();
        // The tab listener is added only when the activity is a HostActivity with a
        // MainActivityScope and a home tab ability; if any link is missing, nothing is registered.
        if ((activity instanceof HostActivity) && (fromActivity = MainActivityScopes.fromActivity((HostActivity) activity)) != null) {
            HomeTabAbility ability = HomeTabAbilityKt.getHomeTabAbility(fromActivity);
            if (ability != null) {
                ability.addTabChangeListener(this.homeTabListener);
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Follows the same path as onAttach, and returns without removing anything when the
        // activity, scope or ability cannot be resolved.
        Activity activity = getActivity();
        if (activity instanceof HostActivity) {
            MainActivityScope fromActivity = MainActivityScopes.fromActivity((HostActivity) activity);
            if (fromActivity == null) {
                return;
            }
            HomeTabAbility ability = HomeTabAbilityKt.getHomeTabAbility(fromActivity);
            if (ability == null) {
                return;
            }
            ability.removeTabChangeListener(this.homeTabListener);
        }
    }

    @Override
    public final void onItemChanged(int i, DiffItem2 diffItem) {
        // Binding goes through the base class's innerOnBind rather than calling onBindData
        // directly.
        innerOnBind(i, diffItem);
    }

    @Override
    public final String getTitle() {
        return "SkylightLiveGuideVH";
    }

    public final void reportShow() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("SkylightLiveGuideVH#reportShow anchor_num = ");
        List<InboxLiveNotice> list = this.liveNotices;
        newBuilder.append(list != null ? Integer.valueOf(list.size()) : null);
        StringBuilderUtils.logDebug(newBuilder);
        int value = ExposeState.current;
        List<InboxLiveNotice> list1;
        EventTracker43.trackEventAll("livesdk_inbox_notice_board_show", SingletonMapUtils.mapOf(new Pair("anchor_num", String.valueOf((list1 = this.liveNotices) != null ? Integer.valueOf(list1.size()) : null))));
    }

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
        EventTracker43.trackEventAll("livesdk_inbox_notice_board_click", MapUtilsKt.mapOfPairs(new Pair("anchor_num", String.valueOf((list1 = this.liveNotices) != null ? Integer.valueOf(list1.size()) : null)), new Pair("click_module", str)));
    }

    /**
     * Needs no holder instance: it fetches the signed-in user's id and the notice board manager,
     * adds the id to the noticed set and saves the whole set back, so a duplicate id leaves the
     * set unchanged.
     */
    public static final void markCurrentUserNoticed() {
        String currentUserID = ServiceManager.get().getService(IUserService.class).getCurrentUserID();
        InboxNoticeBoardManager manager = ServiceManager.get().getService(ILiveOuterService.class).getNoticeBoardManager();
        HashSet<String> noticedUserIds = manager.getNoticedUserIds();
        noticedUserIds.add(currentUserID);
        manager.saveNoticedUserIds(noticedUserIds);
    }
}
