/*
 * Continuation that runs when a guess-search suggestion request finishes. It records timing and
 * ends the loading state. On success it parses the JSON into a SuggestWordResponse, posts the raw
 * and parsed data to the view model, stores the history display count, and publishes the first
 * suggested word through live data and an event dispatch. An empty result or a failed task posts
 * error text instead of data. The feature flag only decides whether the data is posted before or
 * after the word handling.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.discover.model.suggest.RecomDataWrapper;
import com.ss.android.ugc.aweme.discover.model.suggest.SuggestWordResponse;
import com.ss.android.ugc.aweme.discover.model.suggest.TypeWords;
import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.pages.middlepage.core.viewmodel.SuggestWordsViewModel;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

import java.util.List;

import kotlin.Unit;

public final class SuggestWordsRequestCallback<TTaskResult, TContinuationResult> implements TaskContinuation {

    /**
     * Receives the loading and loaded state events.
     */
    public final ClickImprReporter taskHolder;

    public final SuggestWordsViewModel viewModel;

    /**
     * When true, the published word is marked as coming from a refresh.
     */
    public final boolean isRefresh;

    public final ImmutableSearchData searchData;

    public SuggestWordsRequestCallback(ClickImprReporter taskHolder, SuggestWordsViewModel suggestWordsViewModel, boolean isRefresh, ImmutableSearchData immutableSearchData) {
        super();
        this.taskHolder = taskHolder;
        this.viewModel = suggestWordsViewModel;
        this.isRefresh = isRefresh;
        this.searchData = immutableSearchData;
    }

    @Override
    public Object then(TaskExecutor9 task) {
        // This trace section wraps the whole continuation and is closed just before the return.
        TraceLogger.beginSection("SuggestWordsViewModel@8b07.requestGuessSearchAdvancedReal$4");
        SearchMiddleMonitor monitor = SearchMiddleMonitor.INSTANCE;
        // The end of the request is recorded with the raw result before the outcome is checked.
        monitor.recommendRequestEnd(task.getResult());
        // Loading stops and the loaded event is sent on every outcome, before any data is posted.
        this.taskHolder.dispatch(new LoadingStateEvent(false));
        this.taskHolder.dispatch(new LoadedStateEvent());
        if (task.isCompleted()) {
            String result = (String) task.getResult();
            // Only non-empty text is parsed; a null or empty result takes the else branch.
            if (!TextUtils.isEmpty(result)) {
                try {
                    monitor.recommendJsonStart();
                    // The response can be null, so each later use checks it first.
                    SuggestWordResponse response = new Gson().fromJson(result, SuggestWordResponse.class);
                    monitor.recommendJsonEnd();
                    // With the flag off, the data is posted here, before the word handling; with
                    // it on, it is posted at the end, so it is posted once either way if nothing
                    // throws.
                    if (!FeatureFlags19.isEnabled()) {
                        this.viewModel.postRecomData(new ClickSearchValueBox(new RecomDataWrapper(result, response)), true);
                    }
                    // The count defaults to 0 when the response or its config is missing, and 0 is
                    // stored in that case.
                    int count = 0;
                    if (response != null) {
                        SuggestWordResponse.Config config = response.config;
                        if (config != null) {
                            count = config.getHistoryDisplayNum();
                        }
                    }

                    ((Keva) HistoryWordsConfig.keva.getValue()).storeInt("search_history_count", count);
                    if (response != null) {
                        List<TypeWords> suggestList = response.data;
                        if (suggestList != null) {
                            // Only the first word group is used, and its first word becomes the
                            // suggestion.
                            TypeWords firstItem = ListUtils17.firstOrNull(suggestList);
                            List<Word> wordsList = firstItem != null ? firstItem.words : null;
                            if (wordsList != null) {
                                boolean isRefresh = this.isRefresh;
                                SuggestWordsViewModel viewModel = this.viewModel;
                                ImmutableSearchData searchData = this.searchData;
                                final Word nextWord = ListUtils17.firstOrNull(wordsList);
                                // A non-empty list always has a first element, so nextWord is null
                                // only when that element is null, and then an empty Word is
                                // published.
                                if (!wordsList.isEmpty()) {
                                    if (nextWord != null) {
                                        String str6;
                                        String logId = response.logId;
                                        // A missing log id becomes an empty impression id.
                                        if (logId == null) {
                                            str6 = "";
                                        } else {
                                            str6 = logId;
                                        }
                                        nextWord.setImplId(str6);
                                    }
                                    // The word is marked only for refresh requests.
                                    if (isRefresh && nextWord != null) {
                                        nextWord.setFromRefresh(true);
                                    }
                                    viewModel.wordLiveData.setValue(nextWord == null ? new Word() : nextWord);

                                    ProtectedDispatcher eventBusInstance = ProtectedDispatcher.instance;
                                    SuggestWordEvent suggestWordEvent = new SuggestWordEvent(nextWord == null ? new Word() : nextWord);
                                    // The event is dispatched with the search data captured at
                                    // construction.
                                    eventBusInstance.dispatch(suggestWordEvent, searchData);
                                }
                            }
                        }
                    }
                    if (FeatureFlags19.isEnabled()) {
                        this.viewModel.postRecomData(new ClickSearchValueBox(new RecomDataWrapper(result, response)), true);
                    }
                } catch (Exception e) {
                    // Any parse or handling failure is logged and swallowed; data that was already
                    // posted stays posted, and with the flag on nothing is posted.
                    ViewUtils5.logException(e);
                }
            } else {
                // An empty result is posted through the error text (empty when there is none), like a failure.
                this.viewModel.postRecomData(new ClickSearchValueBox(new RecomDataWrapper(task.getError() != null ? task.getError().toString() : "", null)), true);
            }
        } else if (task.isFailed()) {
            // A failed task posts its error text with no parsed response.
            this.viewModel.postRecomData(new ClickSearchValueBox(new RecomDataWrapper(task.getError().toString(), null)), true);
        }
        // A task that is neither completed nor failed posts nothing and still returns Unit.
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.endSection("SuggestWordsViewModel@8b07.requestGuessSearchAdvancedReal$4");
        return unit2;
    }
}
