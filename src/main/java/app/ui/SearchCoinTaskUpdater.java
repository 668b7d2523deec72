/*
 * One-argument callback that refreshes a search coin helper from its latest activity task. It
 * first marks the helper as needing a refresh and registers it as a timer listener. When a task
 * exists, it clears that mark, prefetches the push icon and the config banner icon, and refreshes
 * the task state. It then raises the stored total when the task reports a higher count, caps the
 * manual completed count if the block check is on, and saves the counts for the current user.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.ActivityTask;
import com.bytedance.touchpoint.api.model.InAppPush;
import com.ss.android.ugc.aweme.search.cointask.core.config.SearchCoinTaskConfigData;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchCoinTaskUpdater extends LambdaBase implements Function1 {
    public final SearchCoinHelper helper;

    public SearchCoinTaskUpdater(SearchCoinHelper helper) {
        super(1);
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).longValue();
        this.helper.getProgressText();
        SearchCoinHelper.setNeedRefresh(true);
        TimerManager.addListener(this.helper);
        ActivityTask task = this.helper.getActivityTask();
        if (task != null) {
            // The refresh flag stays true only when the helper has no activity task yet.
            SearchCoinHelper.setNeedRefresh(false);
            InAppPush push = this.helper.getInAppPush();
            if (push != null) {
                String icon = push.icon;
                if (icon != null) {
                    ImagePreloader.load(icon).prefetch();
                }
            }
            SearchCoinTaskConfigData configData = SearchCoinTaskConfig.getConfigData();
            if (configData != null) {
                String coinBannerIcon = configData.coinBannerIcon;
                if (coinBannerIcon != null) {
                    ImagePreloader.load(coinBannerIcon).prefetch();
                }
            }
            this.helper.refreshTaskState();
            // Updates only when the task's count exceeds the stored total.
            if (task.count > this.helper.getTaskCount().totalCount) {
                this.helper.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("TouchPointDataState::dataModel changed, completedCount exceed old total count, new = ").append(task.count).append(", old = ").append(this.helper.getTaskCount().totalCount)));
                // With Kotlin's default mask 14 only the first field, the total, is replaced; a
                // total of 5 with a task count of 8 becomes 8.
                this.helper.taskCount = TaskCountResult.create$default(this.helper.getTaskCount(), task.count, 0, 14);
                // When the block check is on, the manual completed count is capped at the new
                // total, so manual 9 against total 8 becomes 8 (mask 13 replaces only the second
                // field).
                if (BlockStateChecker.isEnabled() && this.helper.taskCount.manualCompletedCount > this.helper.taskCount.totalCount) {
                    this.helper.logInfo(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("completed manual search count exceed total count, new = ").append(task.count).append(", old = ").append(this.helper.getTaskCount().manualCompletedCount)));
                    this.helper.taskCount = TaskCountResult.create$default(this.helper.taskCount, 0, this.helper.taskCount.totalCount, 13);
                }
                // Persists the updated counts under the current user id, using the listed key
                // prefixes for each stored value.
                this.helper.saveTaskCount(this.helper.getUserService().getCurUserId(), this.helper.getTaskCount(), "search_task_complete_count_", "search_task_manual_complete_count_", "search_task_is_claimed_", "has_entered_search_from_coin_");
            }
        }
        return Unit.INSTANCE;
    }
}
