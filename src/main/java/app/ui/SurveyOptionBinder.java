/*
 * Reacts to a tap in a survey card's first-level option list by recording the choice and opening a
 * second-level answer panel for it. The tapped option's index and a SurveyAnswer are written into
 * SurveyStore statics, which SurveyClickListener later reads when it submits or reports. The
 * card's ViewStub is inflated into a SurveyOptionHolder once and reused. Each later selection
 * resets that holder, copies the card's context and tracking ids into it, rewires its views,
 * rebuilds the sub-option list and shows the panel. A bracketed part of a link string gets styled
 * spans, and a tracking event is sent last.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.broadcast.model.AcademySurveyQuestion;
import com.bytedance.android.live.broadcast.model.SurveyAnswer;
import com.bytedance.android.live.broadcast.model.SurveyQuestionOption;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.survey.AcademySecondarySurveyViewHelper$bindOptionView$1$linearLayoutManager$1;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * The card it serves owns the option adapter, question, view stub and the reusable answer panel
 * that this binder creates and fills.
 */
public final class SurveyOptionBinder implements ItemClickCallback {
    public final AcademySurveyCard holder;

    public SurveyOptionBinder(AcademySurveyCard holder) {
        this.holder = holder;
    }

    @Override
    public final void onOptionSelected(int position, View v) {
        SurveyQuestionOption option;
        // The highlight moves to the tapped row before any checks, so even a negative or
        // out-of-range position updates selectedIndex and redraws the list.
        SurveyTextOptionAdapter adapter = this.holder.optionAdapter;
        if (adapter != null) {
            adapter.selectedIndex = position;
            adapter.notifyDataSetChanged();
        }

        if (position < 0) return;

        List<SurveyQuestionOption> options = this.holder.question != null ? this.holder.question.options : null;
        // With a null option list the bound falls back to 4, so positions 0 to 3 pass with option
        // null. If question is non-null, that stores selectedOption as the string "null" and an
        // answer whose first index is -1.
        if (position < (options != null ? options.size() : 4)) {
            if (this.holder.question != null) {
                List<SurveyQuestionOption> options2 = this.holder.question.options;
                option = options2 != null ? ListProtector.get(options2, position) : null;
            } else {
                option = null;
            }

            AcademySurveyQuestion question = this.holder.question;
            if (question != null) {
                SurveyStore store = SurveyStore.INSTANCE;
                String valueOf = String.valueOf(option != null ? option.optionIndex : null);
                store.getClass();
                SurveyStore.selectedOption = valueOf;

                // The index list is [option index, -1]; for example option index 3 gives [3, -1],
                // and -1 fills the first slot when option is null.
                SurveyAnswer surveyAnswer = new SurveyAnswer(question.questionId, question.questionType, ListUtils.toList(new Integer[]{option != null ? option.optionIndex : -1, -1}));
                SurveyStore.answer = surveyAnswer;
            }

            // The panel opens only for a real option, and only while the card has both a view stub
            // and an overlay container.
            if (option != null) {
                ViewStub viewStub = this.holder.containerStub;
                if (viewStub != null) {
                    View overlay = this.holder.overlayContainer;
                    if (overlay != null) {
                        // The card's own overlay becomes INVISIBLE (4) rather than GONE, so it
                        // keeps its layout space while the panel shows.
                        ViewUtils.setVisibility(4, overlay);

                        // The panel holder is created lazily and kept on the card, so its inflated
                        // views are reused across selections.
                        if (this.holder.answerPanel == null) {
                            this.holder.answerPanel = new SurveyOptionHolder();
                        }

                        SurveyOptionHolder surveyOptionHolder = this.holder.answerPanel;
                        if (surveyOptionHolder != null) {
                            AcademySurveyCard cacheAnswerHolder = this.holder;
                            Context context = cacheAnswerHolder.context;
                            Aweme aweme = cacheAnswerHolder.aweme;
                            String valueOf2 = String.valueOf(option.optionIndex);
                            View anchorView = cacheAnswerHolder.anchorView;
                            String logId = cacheAnswerHolder.logId;
                            String surveyKey = cacheAnswerHolder.surveyKey;
                            Long seriesId = cacheAnswerHolder.seriesId;
                            String pageType = cacheAnswerHolder.pageType;

                            // Resetting first hides and clears whatever the previous selection
                            // left in the panel before the new option is bound.
                            surveyOptionHolder.resetState();

                            // Without both context and aweme nothing below runs, leaving the card
                            // overlay invisible and the panel hidden.
                            if (context != null && aweme != null) {
                                surveyOptionHolder.context = context;
                                surveyOptionHolder.listener = cacheAnswerHolder;
                                surveyOptionHolder.option = option;
                                surveyOptionHolder.anchorView = anchorView;
                                surveyOptionHolder.logId = logId;
                                surveyOptionHolder.pageType = pageType;
                                // The card's surveyKey becomes the holder's videoId, which
                                // SurveyClickListener sends as videoID when submitting an answer.
                                surveyOptionHolder.videoId = surveyKey;
                                surveyOptionHolder.seriesId = seriesId;

                                SurveyStore.INSTANCE.getClass();
                                // Stored as a string for the close events that SurveyClickListener
                                // reports.
                                SurveyStore.optionIndex = valueOf2;

                                // ViewStub.inflate works only once because the stub replaces
                                // itself in the layout. A non-null overlayView marks that
                                // inflation already happened, and the child views found below are
                                // kept with it.
                                if (surveyOptionHolder.overlayView == null) {
                                    View inflated = viewStub.inflate();
                                    surveyOptionHolder.overlayView = inflated;
                                    if (inflated != null) {
                                        // The inflated panel starts GONE and is shown only after
                                        // all its parts are bound.
                                        ViewUtils.setVisibility(8, inflated);
                                    }

                                    View dismiss = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.dismissView = dismiss != null ? dismiss.findViewById(R.id.d5p) : null;

                                    View overlay1 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.closeIcon = overlay1 != null ? (TuxIconView) overlay1.findViewById(R.id.jk7) : null;

                                    View overlay2 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.helpText = overlay2 != null ? (TuxTextView) overlay2.findViewById(R.id.znl) : null;

                                    View overlay3 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.subOptionList = overlay3 != null ? (RecyclerView) overlay3.findViewById(R.id.n9l) : null;

                                    View overlay4 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.openInputView = overlay4 != null ? overlay4.findViewById(R.id.kdh) : null;

                                    View overlay5 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.inputView = overlay5 != null ? (TuxTextView) overlay5.findViewById(R.id.ke8) : null;

                                    View overlay6 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.clearIcon = overlay6 != null ? (TuxIconView) overlay6.findViewById(R.id.doa) : null;

                                    View overlay7 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.submitView = overlay7 != null ? (VariantButton) overlay7.findViewById(R.id.cjn) : null;

                                    View overlay8 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.skipButton = overlay8 != null ? (TuxTextView) overlay8.findViewById(R.id.ink) : null;

                                    View overlay9 = surveyOptionHolder.overlayView;
                                    surveyOptionHolder.linkText = overlay9 != null ? (TuxTextView) overlay9.findViewById(R.id.r6d) : null;
                                }

                                // Listeners are attached on every selection, not only after
                                // inflation. The dismiss, close, anchor, open-input, clear, submit
                                // and skip views share the one clickListener, which tells them
                                // apart by id.
                                View viewDismiss = surveyOptionHolder.dismissView;
                                if (viewDismiss != null) {
                                    ViewUtils.setClickListener(surveyOptionHolder.clickListener, viewDismiss);
                                }

                                TuxIconView viewCloseIcon = surveyOptionHolder.closeIcon;
                                if (viewCloseIcon != null) {
                                    ViewUtils.setIconClickListener(viewCloseIcon, surveyOptionHolder.clickListener);
                                }

                                View viewAnchorAgain = surveyOptionHolder.anchorView;
                                if (viewAnchorAgain != null) {
                                    ViewUtils.setClickListener(surveyOptionHolder.clickListener, viewAnchorAgain);
                                }

                                TextView viewHelp = surveyOptionHolder.helpText;
                                if (viewHelp != null) {
                                    SurveyQuestionOption optionNe = surveyOptionHolder.option;
                                    viewHelp.setText(optionNe != null ? optionNe.helpText : null);
                                }

                                View viewOpenInput = surveyOptionHolder.openInputView;
                                if (viewOpenInput != null) {
                                    ViewUtils.setClickListener(surveyOptionHolder.clickListener, viewOpenInput);
                                }

                                TextView viewInput = surveyOptionHolder.inputView;
                                if (viewInput != null) {
                                    viewInput.addTextChangedListener(new TextWatcherDispatcher(surveyOptionHolder, 2));
                                }

                                TuxIconView viewClearIcon = surveyOptionHolder.clearIcon;
                                if (viewClearIcon != null) {
                                    ViewUtils.setIconClickListener(viewClearIcon, surveyOptionHolder.clickListener);
                                }

                                VariantButton viewSubmit = surveyOptionHolder.submitView;
                                if (viewSubmit != null) {
                                    // The label is set each time, while the button's enabled state
                                    // stays as resetState left it.
                                    viewSubmit.setText(context.getString(R.string.ozm));
                                    ViewUtils.setButtonClickListener(viewSubmit, surveyOptionHolder.clickListener);
                                }

                                TuxTextView viewSkip = surveyOptionHolder.skipButton;
                                if (viewSkip != null) {
                                    viewSkip.setText(R.string.k7_);
                                    ViewUtils.setTextClickListener(viewSkip, surveyOptionHolder.clickListener);
                                }

                                // A new layout manager and adapter are built for each selection.
                                // The sub-options are copied into a fresh ArrayList that the
                                // adapter and SubOptionClickListener share.
                                RecyclerView viewSubList = surveyOptionHolder.subOptionList;
                                if (viewSubList != null) {
                                    AcademySecondarySurveyViewHelper$bindOptionView$1$linearLayoutManager$1 linearLayoutManager = new AcademySecondarySurveyViewHelper$bindOptionView$1$linearLayoutManager$1(context);
                                    viewSubList.setLayoutManager(linearLayoutManager);

                                    SurveyQuestionOption optionSub = surveyOptionHolder.option;
                                    if (optionSub != null) {
                                        List<SurveyQuestionOption> subOptions = optionSub.subOptions;
                                        if (subOptions != null) {
                                            ArrayList<SurveyQuestionOption> arrayList = new ArrayList<>(subOptions.size());
                                            arrayList.addAll(subOptions);
                                            SurveyTextOptionAdapterSecondary secondaryAdapter = new SurveyTextOptionAdapterSecondary(context, arrayList);
                                            surveyOptionHolder.subOptionAdapter = secondaryAdapter;
                                            secondaryAdapter.optionListener = new SubOptionClickListener(surveyOptionHolder, secondaryAdapter, arrayList);
                                            viewSubList.setAdapter(secondaryAdapter);
                                        }
                                    }
                                }

                                // Every panel part is shown here except the open-input row, which
                                // is set GONE (8); while it stays GONE, a submit takes the
                                // SurveyAnswer path in SurveyClickListener.
                                View viewOverlay2 = surveyOptionHolder.overlayView;
                                if (viewOverlay2 != null) {
                                    ViewUtils.setVisibility(0, viewOverlay2);
                                }

                                View viewAnchor2 = surveyOptionHolder.anchorView;
                                if (viewAnchor2 != null) {
                                    ViewUtils.setVisibility(0, viewAnchor2);
                                }

                                View viewDismiss2 = surveyOptionHolder.dismissView;
                                if (viewDismiss2 != null) {
                                    ViewUtils.setVisibility(0, viewDismiss2);
                                }

                                TuxIconView closeIcon2 = surveyOptionHolder.closeIcon;
                                if (closeIcon2 != null) {
                                    ViewUtils.setIconVisibility(closeIcon2, 0);
                                }

                                TuxTextView helpTextView = surveyOptionHolder.helpText;
                                if (helpTextView != null) {
                                    ViewUtils.setTextVisibility(helpTextView, 0);
                                }

                                RecyclerView subList2 = surveyOptionHolder.subOptionList;
                                if (subList2 != null) {
                                    ViewUtils.setRecyclerVisibility(subList2, 0);
                                }

                                View openInput1 = surveyOptionHolder.openInputView;
                                if (openInput1 != null) {
                                    ViewUtils.setVisibility(8, openInput1);
                                }

                                VariantButton submit2 = surveyOptionHolder.submitView;
                                if (submit2 != null) {
                                    ViewUtils.setButtonVisibility(submit2, 0);
                                }

                                TuxTextView skip2 = surveyOptionHolder.skipButton;
                                if (skip2 != null) {
                                    ViewUtils.setTextVisibility(skip2, 0);
                                }

                                TuxTextView linkText = surveyOptionHolder.linkText;
                                if (linkText != null) {
                                    ViewUtils.setTextVisibility(linkText, 0);
                                }

                                // In the link string, brackets mark the part to style, and the
                                // brackets themselves are removed from the shown text.
                                Context contextFinal = surveyOptionHolder.context;
                                if (contextFinal != null) {
                                    String linkString = contextFinal.getString(R.string.ozg);
                                    if (linkString != null) {
                                        // Locate the bracketed link text, then strip the brackets before styling it
                                        int length = linkString.length();
                                        // firstBracketOpen stays -1 when the string has no '[';
                                        // closeBracketPos below behaves the same way for ']'.
                                        int firstBracketOpen = -1;
                                        int i = 0;
                                        while (i < length) {
                                            if (linkString.charAt(i) == '[') {
                                                firstBracketOpen = i;
                                                break;
                                            }
                                            i++;
                                        }

                                        // Each span bound is the bracket's index minus one: for
                                        // "ab[cd]" the brackets sit at 2 and 5, giving bounds 1
                                        // and 4 over the stripped "abcd". A '[' or ']' at index 0,
                                        // or a missing bracket, gives a negative bound, and then
                                        // no span is applied.
                                        int openPos = firstBracketOpen - 1;
                                        int length2 = linkString.length();
                                        int closeBracketPos = -1;
                                        for (int j = 0; j < length2; j++) {
                                            if (linkString.charAt(j) == ']') {
                                                closeBracketPos = j;
                                                break;
                                            }
                                        }

                                        int closePos = closeBracketPos - 1;
                                        // Every bracket character is removed, not only the pair
                                        // that located the span.
                                        String stripped = StringsKt.replace(StringsKt.replace(linkString, "[", "", false), "]", "", false);
                                        SpannableString spannable = new SpannableString(stripped);

                                        if (openPos >= 0 && closePos >= 0) {
                                            int startIndex = openPos;
                                            int endIndex = closePos;
                                            // The bounds are swapped when ']' comes before '[', so
                                            // setSpan always receives start no greater than end.
                                            if (startIndex > endIndex) {
                                                int tempSwap = endIndex;
                                                endIndex = startIndex;
                                                startIndex = tempSwap;
                                            }

                                            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE. Each
                                            // setSpan is wrapped on its own, so one that throws,
                                            // for example on a bound beyond the stripped text,
                                            // leaves only that span unset.
                                            FontAttrSpan fontSpan = new FontAttrSpan(72, false);
                                            try {
                                                spannable.setSpan(fontSpan, startIndex, endIndex, 34);
                                            } catch (Throwable ignored) {
                                            }

                                            LinkClickSpan clickSpan = new LinkClickSpan(surveyOptionHolder, 1);
                                            try {
                                                spannable.setSpan(clickSpan, startIndex, endIndex, 34);
                                            } catch (Throwable ignored) {
                                            }

                                            Context cf = surveyOptionHolder.context;
                                            if (cf != null) {
                                                // The colour comes from a theme attribute resolved
                                                // against the panel context; if it does not resolve,
                                                // the other two spans stay but no colour is applied.
                                                Integer colorAttr = ThemeAttrResolver.resolve(R.attr.e7, cf);
                                                if (colorAttr != null) {
                                                    int actualColor = colorAttr;
                                                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(actualColor);
                                                    try {
                                                        spannable.setSpan(colorSpan, startIndex, endIndex, 34);
                                                    } catch (Throwable ignored) {
                                                    }
                                                }
                                            }
                                        }

                                        TextView linkTv = surveyOptionHolder.linkText;
                                        if (linkTv != null) {
                                            // LinkMovementMethod lets clickable spans in the text
                                            // react to taps; it is set even when no span was
                                            // applied.
                                            linkTv.setMovementMethod(LinkMovementMethod.getInstance());
                                        }

                                        TextView linkTv2 = surveyOptionHolder.linkText;
                                        if (linkTv2 != null) {
                                            linkTv2.setText(spannable);
                                        }
                                    }
                                }

                                // The tracking event goes out last, with the first flag true and
                                // the chosen option's index, unlike the close reports in
                                // SurveyClickListener, which pass false.
                                SurveyTracker tracker = SurveyTracker.INSTANCE;
                                tracker.getClass();
                                SurveyTracker.reportEvent(true, false, false, "", valueOf2, "", "", "", seriesId, pageType, logId);
                            }
                        }
                    }
                }
            }
        }
    }
}
