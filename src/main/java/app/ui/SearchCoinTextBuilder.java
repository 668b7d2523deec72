/*
 * Builds highlighted coin-reward texts for search coin tasks, shown on the search page or
 * elsewhere. Both builders return null for a null context and take the highlight color from a
 * theme attribute chosen by isSearchPage, using 0 when it is unresolved. buildTaskText reads the
 * multi-task data from CoinTaskManager. Once completed reaches total it reports the coins earned
 * in stages before the current one; otherwise it shows the coins from unfinished earlier stages
 * against the sum of every stage's reward. buildSummaryText uses the helper's single-task data and
 * shows either the coins already earned or the per-search reward, remaining searches and total
 * bonus, then spans the whole text with a page-dependent font span.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.touchpoint.api.model.SearchCoinTaskDetail;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

public final class SearchCoinTextBuilder {
    public static final SearchCoinTextBuilder instance = new SearchCoinTextBuilder();

    public static CharSequence buildTaskText(Context context, boolean isSearchPage) {
        int color;
        int currentStageScore = 0;
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        if (isSearchPage) {
            Integer sColor = ThemeAttrResolver2.resolveIntAttr(R.attr.nn, context);
            color = sColor == null ? 0 : sColor;
        } else {
            Integer nColor = ThemeAttrResolver2.resolveIntAttr(R.attr.o0, context);
            color = nColor == null ? 0 : nColor;
        }
        SearchCoinMultiTaskData data = CoinTaskManager.getMultiTaskData();
        if (data == null) {
            return null;
        }
        // Reaching or passing the total both count as completed: 5 of 5 and 6 of 5 alike.
        boolean reachTotal = data.currentTaskCompletedTotalCount >= data.currentTaskTotalCount;
        int isAllCompleted = reachTotal ? 1 : 0;
        int currentTaskStage = data.currentTaskStage;
        int counTaskScoreSum = 0;
        // Each earlier stage adds base reward plus per-search count times manual completions,
        // scaled by the multiplier and rounded up per stage; base 10, count 2, 3 manual and
        // multiplier 1.2 give ceil(16 × 1.2) = 20.
        for (int i = 0; i < currentTaskStage; i++) {
            List<SearchCoinTaskDetail> list1 = data.multiTaskList;
            int size = list1 == null ? 0 : list1.size();
            // Stages beyond the task list are skipped, and the manual part is added only where
            // that stage has a manual count.
            if (i < size) {
                List<SearchCoinTaskDetail> list2 = data.multiTaskList;
                SearchCoinTaskDetail detail = list2 == null ? null : ListProtector.get(list2, i);
                int baseRewardScore = detail == null ? 0 : detail.getBaseRewardScore();
                List<Integer> list3 = data.currentTaskManualCompletedCounts;
                int i1 = list3 == null ? 0 : list3.size();
                if (i < i1) {
                    List<Integer> list4 = SearchCoinTaskUtils.computeTaskCounts(data);
                    baseRewardScore += ListProtector.get(list4, i).intValue() * ListProtector.get(data.currentTaskManualCompletedCounts, i).intValue();
                }
                counTaskScoreSum += (int)Math.ceil(baseRewardScore * data.multiplier);
            }
        }
        if (isAllCompleted != 0) {
            SearchCoinHelper helper = SearchCoinHelperProvider.get();
            String completedText;
            // Periodic tasks use a plain string, while others use a plural chosen by the earned
            // amount.
            if (CoinTaskManager.getTaskType() == SearchTaskType.TASK_TYPE_PERIODIC) {
                completedText = context.getResources().getString(R.string.rpx, String.valueOf(counTaskScoreSum));
            } else {
                completedText = context.getResources().getQuantityString(R.plurals.z1, counTaskScoreSum, String.valueOf(counTaskScoreSum));
            }
            // The earned number is passed as the text to highlight in the chosen color.
            return helper.highlightText(color, completedText, Collections.singletonList(String.valueOf(counTaskScoreSum)));
        }
        List<SearchCoinTaskDetail> list = data.multiTaskList;
        int sumScore = 0;
        if (list != null) {
            // Each stage's base plus extra reward is scaled and rounded up on its own, so two
            // stages of 3.2 give 4 + 4 = 8 rather than ceil(6.4) = 7.
            for (SearchCoinTaskDetail taskDetail : list) {
                sumScore += (int)Math.ceil((taskDetail.getExtraRewardScore() + taskDetail.getBaseRewardScore()) * data.multiplier);
            }
        }
        TaskInfo3 info = CoinTaskManager.getTaskInfo();
        List<Integer> list5 = info == null ? null : info.getTaskStatusList();
        int currentTaskStage1 = data.currentTaskStage;
        // This repeats the earned-coin sum but adds only earlier stages that have a status and
        // whose status is not 1; a null status list adds nothing.
        for (int i = 0; i < currentTaskStage1; i++) {
            List<SearchCoinTaskDetail> list1 = data.multiTaskList;
            int size = list1 == null ? 0 : list1.size();
            if (i < size) {
                int size1 = list5 == null ? 0 : list5.size();
                if (i < size1 && (list5 == null || ((Number) ListProtector.get(list5, i)).intValue() != 1)) {
                    List<SearchCoinTaskDetail> list2 = data.multiTaskList;
                    SearchCoinTaskDetail detail = list2 == null ? null : ListProtector.get(list2, i);
                    int baseRewardScore = detail == null ? 0 : detail.getBaseRewardScore();
                    List<Integer> list3 = data.currentTaskManualCompletedCounts;
                    int i1 = list3 == null ? 0 : list3.size();
                    if (i < i1) {
                        List<Integer> list4 = SearchCoinTaskUtils.computeTaskCounts(data);
                        baseRewardScore += ListProtector.get(list4, i).intValue() * ListProtector.get(data.currentTaskManualCompletedCounts, i).intValue();
                    }
                    currentStageScore += (int)Math.ceil(baseRewardScore * data.multiplier);
                }
            }
        }
        // The inner plural formats the earned amount and goes, with the total, into the outer
        // plural chosen by the total.
        String progressText = resources.getQuantityString(R.plurals.ku, sumScore, resources.getQuantityString(R.plurals.kv, currentStageScore, String.valueOf(currentStageScore)), String.valueOf(sumScore));
        SearchCoinHelper helper1 = SearchCoinHelperProvider.get();
        // Both the earned and the total numbers are highlighted.
        List<String> list6 = ListUtils16.listOf(new String[]{String.valueOf(currentStageScore), String.valueOf(sumScore)});
        return helper1.highlightText(color, progressText, list6);
    }

    public static CharSequence buildSummaryText(Context context, boolean isSearchPage) {
        int color;
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        if (isSearchPage) {
            Integer sColor = ThemeAttrResolver2.resolveIntAttr(R.attr.nn, context);
            color = sColor == null ? 0 : sColor;
        } else {
            Integer nColor = ThemeAttrResolver2.resolveIntAttr(R.attr.o0, context);
            color = nColor == null ? 0 : nColor;
        }
        SearchCoinTaskData data = SearchCoinHelper.getTaskData(SearchCoinHelperProvider.get(), false);
        int totalScore = data.manualSearchBonusAmount + data.bonusAmount;
        // The per-search reward uses the combined ratio when manual tasks are enabled and the
        // single ratio otherwise.
        int score = SearchCoinHelperProvider.get().manualTaskEnabled ? SearchCoinTaskUtils.computeCombinedRatio(data) : SearchCoinTaskUtils.computeSingleRatio(data);
        // A total of 10 with 4 completed leaves 6.
        int leftCount = data.totalCount - data.completedCount;
        CharSequence colorSummary = null;
        if (data.hasAchieved) {
            // Manual completions are weighted by the combined ratio and the rest by the single
            // ratio; ratios 3 and 2 with 5 completed, 2 of them manual, give 3×2 + 2×3 = 12.
            int currentStageScore = SearchCoinTaskUtils.computeCombinedRatio(data) * data.manualCompletedCount + SearchCoinTaskUtils.computeSingleRatio(data) * (data.completedCount - data.manualCompletedCount);
            String completedText = resources.getQuantityString(R.plurals.z1, currentStageScore);
            String scoreText = String.valueOf(currentStageScore);
            colorSummary = SpanUtils6.formatSpans(completedText, ColoredTextBuilder3.createColoredText(color, scoreText));
        } else {
            Spannable coinText = ColoredTextBuilder3.createColoredText(color, resources.getQuantityString(R.plurals.z4, score, String.valueOf(score)));
            Spanned coin3Text = SpanUtils6.formatSpans(resources.getQuantityString(R.plurals.z7, totalScore), ColoredTextBuilder3.createColoredText(color, String.valueOf(totalScore)));
            // The remaining-count template receives the colored per-search reward, the plain
            // remaining count and the colored total bonus, in that order.
            colorSummary = SpanUtils6.formatSpans(resources.getQuantityString(R.plurals.z3, leftCount), SpannableString.valueOf(coinText), SpannableString.valueOf(String.valueOf(leftCount)), SpannableString.valueOf(coin3Text));
        }
        // Copying into a builder keeps the existing color spans while one FontAttrSpan covers the
        // whole text: built with 42 on the search page and 72 elsewhere, using flag 33,
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        if (isSearchPage) {
            CharSequence charSequence = colorSummary;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            FontAttrSpan fontSpan = new FontAttrSpan(42, false);
            int length = spannableStringBuilder.length();
            try {
                spannableStringBuilder.setSpan(fontSpan, 0, length, 33);
            } catch (Throwable th) {
                // the text is still shown, only without the font span
            }
            colorSummary = spannableStringBuilder;
        } else {
            CharSequence charSequence2 = colorSummary;
            SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(charSequence2);
            FontAttrSpan fontSpan = new FontAttrSpan(72, false);
            int length = spannableStringBuilder2.length();
            try {
                spannableStringBuilder2.setSpan(fontSpan, 0, length, 33);
            } catch (Throwable th) {
                // the text is still shown, only without the font span
            }
            colorSummary = spannableStringBuilder2;
        }
        return colorSummary;
    }
}
