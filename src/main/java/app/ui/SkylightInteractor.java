/*
 * Implements the skylight callbacks for the following feed host. A refresh stores the new items in
 * the skylight assem view model, then launches FollowRefreshAction on the IO dispatcher. It passes
 * the followed-user uids, capped at a configured limit, together with the fragment's skylight
 * params and feed view model. Clearing stores null in the same view model. Opening a detail stamps
 * the open time and routes to the detail page for the tapped user with its skylight position and
 * count.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.detail.vm.FollowInnerFeedVM;
import com.ss.android.ugc.aweme.experiment.FollowingSkylightAbilityOptConfig;
import com.ss.android.ugc.aweme.feed.ui.innerskylight.FollowingInnerSkylightAssemViewModel;
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.List;

public final class SkylightInteractor implements SkylightCallback3 {
    public final FollowHostState host;

    public SkylightInteractor(FollowHostState followHostState) {
        this.host = followHostState;
    }

    @Override
    public final void clearSkylightData() {
        int logLevel = LogConfig.level;
        ((FollowingInnerSkylightAssemViewModel) this.host.assemViewModelLazy.getValue()).putSkylightData(null);
    }

    @Override
    public final void onRefreshSuccess(List<? extends DiffItem2> list) {
        int logLevel = LogConfig.level;
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onRefreshSkylightData success -> ").append(list.size()));
        ((FollowingInnerSkylightAssemViewModel) this.host.assemViewModelLazy.getValue()).putSkylightData(list);
        FollowHostState followHostState = this.host;
        followHostState.getClass();
        ArrayList<String> arrayList = new ArrayList<>();
        for (DiffItem2 diffItem2 : list) {
            // The limit is re-read for each item, and once it is reached every later item is
            // skipped. For example, a limit of 2 with three user items keeps only the first two
            // uids.
            if (arrayList.size() < ((Number) FollowingSkylightAbilityOptConfig.uidLimitLazy.getValue()).intValue()) {
                // Only the two following-user item types contribute a uid; items with a null user
                // or null uid add nothing.
                if (diffItem2 instanceof SkylightFollowingUserItem) {
                    User user = ((SkylightFollowingUserItem) diffItem2).followingUser;
                    String uid = user != null ? user.getUid() : null;
                    if (user != null && uid != null) {
                        arrayList.add(uid);
                    }
                } else if (diffItem2 instanceof SkylightFollowingItem) {
                    // getUserData() is dereferenced directly, so a SkylightFollowingItem must
                    // carry user data or this line throws.
                    User user2 = ((SkylightFollowingItem) diffItem2).getUserData().getUser();
                    String uid2 = user2 != null ? user2.getUid() : null;
                    if (user2 != null && uid2 != null) {
                        arrayList.add(uid2);
                    }
                }
            }
        }
        FollowInnerFeedVM feedVm = followHostState.fragment.getFeedVm();
        FollowFeedParams followFeedParams = followHostState.fragment.skylightParams;
        // The uid list is handed over even when it is empty, for example when no item was a
        // following user.
        CoroutineLauncher4.launch(feedVm.getAssemVMScope(), Dispatcher5.ioDispatcher, null, new FollowRefreshAction(arrayList, followFeedParams, feedVm, null), 2);
    }

    @Override
    public final void openDetail(User user, int i, int i2) {
        HostActivity activity = this.host.fragment.getActivity();
        // Without an attached activity nothing happens, and the open time is not stamped either.
        if (activity != null) {
            // The open time is recorded on the feed view model before the route opens.
            this.host.fragment.getFeedVm().lastOpenTime = System.currentTimeMillis();
            SmartRoute buildRoute = SmartRouter.buildRoute(activity, "//aweme/detail");
            buildRoute.withParam("video_type", 125);
            buildRoute.withParam("video_from", "from_homepage_follow");
            buildRoute.withParam("enter_from", "follow_inner_feed_vm_key");
            buildRoute.withParam("refer", "homepage_follow");
            buildRoute.withParam("activity_has_activity_options", false);
            // user must be non-null. Its uid selects the detail page, and i and i2 are sent as the
            // skylight index and the total count.
            buildRoute.withParam("userid", user.getUid());
            buildRoute.withParam("enter_following_inner_container", true);
            buildRoute.withParam("follow_skylight_index", i);
            buildRoute.withParam("follow_skylight_total_count", i2);
            buildRoute.withParam("enter_position", "top_cell");
            buildRoute.open();
        }
    }
}
