/*
 * Reacts to taps on survey option rows by updating the shared survey view manager. When the
 * manager has no follow-up question, a tap is a pending choice: the submit button is enabled, the
 * adapter highlights the row and the option is kept for submission. When it has one, taps are
 * debounced and the row is highlighted. If the tapped option has a sub-question, the current view
 * fades out before a runnable takes over. In forced video style both paths also cache an
 * unsubmitted state for the current video.
 */
package app.ui;

import Y.ARunnableS2S0501000_30;

import android.view.View;
import android.view.ViewStub;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;

import java.util.ArrayList;

public final class SurveyOptionItemListener implements ItemClickCallback {
    public final ArrayList<Option> options;
    public final FeedSurveyViewManager panel;
    public SurveyOptionItemListener(FeedSurveyViewManager feedSurveyViewManager, ArrayList<Option> arrayList) {
        this.panel = feedSurveyViewManager;
        this.options = arrayList;
    }

    @Override
    public final void onItemClick(int i, View view) {
        FeedSurveyViewManager feedSurveyViewManager = this.panel;
        // Stays null, so a missing video stores its state under a null key.
        String noAid = null;
        if (!feedSurveyViewManager.hasQuestion) {
            SurveyState answerState = feedSurveyViewManager.getAnswerState();
            // Taps are ignored once the cached answer is marked submitted. A tap on the row that
            // is already chosen changes nothing.
            if (answerState == null || !answerState.submitted) {
                FeedSurveyViewManager feedSurveyViewManager2 = this.panel;
                if (feedSurveyViewManager2.lastSelectedIndex != i) {
                    TuxButton tuxButton = feedSurveyViewManager2.submitButton;
                    if (tuxButton != null) {
                        tuxButton.setEnabled(true);
                        tuxButton.setClickable(true);
                        tuxButton.setButtonVariant(0);
                    }
                    this.panel.lastSelectedIndex = i;
                    SurveyOptionBaseAdapter surveyOptionBaseAdapter = feedSurveyViewManager2.optionAdapter;
                    if (surveyOptionBaseAdapter != null) {
                        // The adapter keeps its own copy of the index. notifyDataSetChanged
                        // redraws every row, so the old highlight clears and the new one shows.
                        surveyOptionBaseAdapter.selectedIndex = i;
                        surveyOptionBaseAdapter.notifyDataSetChanged();
                    }
                    // The option comes from this listener's own list, not from the adapter, so
                    // both must be in the same order for the index to point at the same option.
                    feedSurveyViewManager2.selectedOption = (Option) ListProtector.get(this.options, i);
                    FeedSurveyViewManager feedSurveyViewManager3 = this.panel;
                    PanelUtils panelUtils = PanelUtils.INSTANCE;
                    PanelType3 panelType3 = feedSurveyViewManager3.displayMode;
                    panelUtils.getClass();
                    // Only in forced video style is the choice written to the feed cache, keyed by
                    // the video id, with submitted left false.
                    if (PanelUtils.isForceVideoStyle(panelType3)) {
                        SurveyState surveyState = new SurveyState();
                        surveyState.selectedIndex = this.panel.lastSelectedIndex;
                        surveyState.submitted = false;
                        DeferredValue2<FeedCache3> deferredValue = FeedCache3.LAZY_INSTANCE;
                        FeedCache3 feedCache = SurveyManager.getFeedCache();
                        FeedSurveyViewManager feedSurveyViewManager4 = this.panel;
                        Aweme aweme = feedSurveyViewManager4.aweme;
                        feedCache.putMeta((aweme != null ? aweme.getAid() : noAid), surveyState);
                    }
                }
            }
        } else if (System.currentTimeMillis() - feedSurveyViewManager.timestamp >= 300) {
            FeedSurveyViewManager feedSurveyViewManager5 = this.panel;
            feedSurveyViewManager5.timestamp = System.currentTimeMillis();
            SurveyOptionBaseAdapter surveyOptionBaseAdapter2 = feedSurveyViewManager5.optionAdapter;
            if (surveyOptionBaseAdapter2 != null) {
                surveyOptionBaseAdapter2.selectedIndex = i;
                surveyOptionBaseAdapter2.notifyDataSetChanged();
            }
            // A negative index skips the sub-question step but still reaches the cache write at
            // the end.
            if (i >= 0) {
                FeedSurvey feedSurvey = feedSurveyViewManager5.survey;
                if (feedSurvey != null) {
                    Question[] questions = feedSurvey.getQuestions();
                    if (questions != null) {
                        Question question = questions[0];
                        if (question != null) {
                            Option[] options = question.getOptions();
                            // The bounds check uses the first question's options. The same array
                            // is fetched again below to pick the option.
                            if (options != null && i < options.length) {
                                FeedSurvey feedSurvey2 = this.panel.survey;
                                Option[] options2 = null;
                                if (feedSurvey2 != null) {
                                    Question[] questions2 = feedSurvey2.getQuestions();
                                    if (questions2 != null) {
                                        Question question2 = questions2[0];
                                        if (question2 != null) {
                                            options2 = question2.getOptions();
                                        }
                                    }
                                }
                                Option option = options2 != null ? options2[i] : null;
                                FeedSurveyViewManager feedSurveyViewManager6 = this.panel;
                                PanelUtils panelUtils2 = PanelUtils.INSTANCE;
                                PanelType3 panelType32 = feedSurveyViewManager6.displayMode;
                                panelUtils2.getClass();
                                // Forced video style fades primaryView and passes 0 to the end
                                // action; otherwise secondaryView fades and 1 is passed. In both
                                // cases the fade needs the tapped option's first sub-question, the
                                // extra stub and the view to exist.
                                if (PanelUtils.isForceVideoStyle(panelType32)) {
                                    FeedSurveyViewManager feedSurveyViewManager7 = this.panel;
                                    if (option != null) {
                                        Question[] questions3 = option.getQuestions();
                                        if (questions3 != null) {
                                            Question question3 = questions3[0];
                                            if (question3 != null) {
                                                ViewStub viewStub = this.panel.extraStub;
                                                if (viewStub != null) {
                                                    View view2 = this.panel.primaryView;
                                                    if (view2 != null) {
                                                        // The view waits 200 ms, then fades to alpha 0 over
                                                        // 200 ms. Only after that does the end action run,
                                                        // with the view, manager, stub, option, index and
                                                        // sub-question, about 400 ms after the tap.
                                                        view2.animate().alpha(0.0f).setDuration(200).withEndAction(new ARunnableS2S0501000_30(view2, feedSurveyViewManager7, viewStub, option, i, question3, 0)).setStartDelay(200).start();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    FeedSurveyViewManager feedSurveyViewManager8 = this.panel;
                                    if (option != null) {
                                        Question[] questions4 = option.getQuestions();
                                        if (questions4 != null) {
                                            Question question4 = questions4[0];
                                            if (question4 != null) {
                                                ViewStub viewStub2 = this.panel.extraStub;
                                                if (viewStub2 != null) {
                                                    View view3 = this.panel.secondaryView;
                                                    if (view3 != null) {
                                                        view3.animate().alpha(0.0f).setDuration(200).withEndAction(new ARunnableS2S0501000_30(view3, feedSurveyViewManager8, viewStub2, option, i, question4, 1)).setStartDelay(200).start();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            FeedSurveyViewManager feedSurveyViewManager9 = this.panel;
            PanelUtils panelUtils3 = PanelUtils.INSTANCE;
            PanelType3 panelType33 = feedSurveyViewManager9.displayMode;
            panelUtils3.getClass();
            // This cache write runs for every accepted tap in this branch, whether or not a
            // sub-question was opened, and stores the tapped index directly.
            if (PanelUtils.isForceVideoStyle(panelType33)) {
                SurveyState surveyState2 = new SurveyState();
                surveyState2.selectedIndex = i;
                surveyState2.submitted = false;
                DeferredValue2<FeedCache3> deferredValue2 = FeedCache3.LAZY_INSTANCE;
                FeedCache3 feedCache = SurveyManager.getFeedCache();
                FeedSurveyViewManager feedSurveyViewManager10 = this.panel;
                Aweme aweme2 = feedSurveyViewManager10.aweme;
                String aid = aweme2 != null ? aweme2.getAid() : noAid;
                feedCache.putMeta(aid, surveyState2);
            }
        }
    }
}
