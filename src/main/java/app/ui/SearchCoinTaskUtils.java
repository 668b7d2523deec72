/*
 * Derives per-task reward ratios by integer division, returning 0 instead of throwing when the
 * divisor is zero.
 */
package app.ui;

import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail;

import java.util.ArrayList;
import java.util.List;

public final class SearchCoinTaskUtils {

    public static final int computeCombinedRatio(SearchCoinTaskData taskData) {
        try {
            // Integer division truncates: bonus 30 plus manual 20 over 10 tasks gives 5, and 7
            // over 2 gives 3. A zero task count throws ArithmeticException, which the catch turns
            // into 0.
            return (taskData.bonusAmount + taskData.manualSearchBonusAmount) / taskData.totalTaskCount;
        } catch (ArithmeticException e) {
            return 0;
        }
    }

    public static final List<Integer> computeMultiTaskRatios(SearchCoinMultiTaskData multiTaskData) {
        ArrayList<Integer> result = new ArrayList<>();
        List<SearchCoinTaskDetail> taskDetails = multiTaskData.multiTaskList;
        // A null list yields an empty result. Otherwise there is one ratio per detail, in list
        // order, with a zero search count giving 0.
        if (taskDetails != null) {
            for (SearchCoinTaskDetail detail : taskDetails) {
                int ratio;
                try {
                    ratio = detail.getExtraRewardScore() / detail.getSearchCount();
                } catch (ArithmeticException e) {
                    ratio = 0;
                }
                result.add(ratio);
            }
        }
        return result;
    }

    public static final int computeBonusRatio(SearchCoinTaskData taskData) {
        try {
            // Same as computeCombinedRatio but leaves out the manual-search bonus.
            return taskData.bonusAmount / taskData.totalTaskCount;
        } catch (ArithmeticException e) {
            return 0;
        }
    }
}
