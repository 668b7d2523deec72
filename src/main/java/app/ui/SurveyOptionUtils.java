/*
 * Picks the adapter, layout manager and item decorations for a survey option list from one
 * view-type number. View types 3 and 4 are grouped together in all three choices. Type 2 has its
 * own adapter and spacing, and any other value falls back to other adapters and no decoration. Two
 * static checks tell whether an option leads to a follow-up question that has options.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.aweme.feed.model.survey.Question;
import com.ss.android.ugc.aweme.feed.survey.utils.SurveyOptionUtils$getSingleChoiceLayoutManager$1;
import com.ss.android.ugc.aweme.feed.survey.utils.SurveyOptionUtils$getSingleChoiceLayoutManager$2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyOptionUtils {
    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * 0 gives the check-style adapter and 2 the second adapter. 3 and 4 give the shared adapter,
     * which also receives the type. Every other value, 1 included, gives the select adapter. The
     * event callback is wrapped once and set as the adapter's item listener.
     */
    public static SurveyOptionBaseAdapter createAdapter(int v,Context ctx, ArrayList<Option> arrayList, Function2<? super View, ? super Integer, Unit> event) {
        SurveyOptionBaseAdapter adapter;

        switch (v) {
            case 0:
                adapter = new SurveyCheckOptionAdapter(ctx, arrayList);
                break;

            case 2:
                adapter = new SurveyOptionAdapter2(ctx, arrayList);
                break;

            case 3:
            case 4:
                adapter = new SurveyOptionAdapter(ctx, v,arrayList);
                break;

            default:
                adapter = new SurveySelectOptionAdapter(ctx, arrayList);
                break;
        }
        adapter.itemListener = new ViewCallbackAdapter2(event);
        return adapter;
    }

    public static LinearLayoutManager getSingleChoiceLayoutManager(int viewType, Context context) {
        // Types 3 and 4 get the first layout manager; every other type gets the second.
        if (viewType != 3 && viewType != 4) {
            return new SurveyOptionUtils$getSingleChoiceLayoutManager$2(context);
        }
        return new SurveyOptionUtils$getSingleChoiceLayoutManager$1(context);
    }

    // True when the option's first sub-question has at least one option.
    public static boolean hasSubQuestion(Option feedOption) {
        Question[] arrQuestion = feedOption.getQuestions();
        // Returns false when questions is null or empty, when the first question is null or has no
        // options array, or when that array is empty. For example, [null] gives false and a first
        // question with two options gives true. getQuestions is called again before each check.
        boolean z2 = false;
        if (arrQuestion != null) {
            Question[] questionsNotEmpty = feedOption.getQuestions();
            if (questionsNotEmpty != null && questionsNotEmpty.length != 0) {
                Question[] questions3 = feedOption.getQuestions();
                if (questions3 != null) {
                    Question questionFirst = ArrayUtils.firstOrNull(questions3);
                    if (questionFirst != null && questionFirst.getOptions() != null) {
                        Question[] questions4 = feedOption.getQuestions();
                        if (questions4 != null) {
                            Question firstQuestion = ArrayUtils.firstOrNull(questions4);
                            if (firstQuestion != null) {
                                Option[] subOptions = firstQuestion.getOptions();
                                if (subOptions != null && subOptions.length != 0) {
                                    z2 = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return z2;
    }

    // Same check as hasSubQuestion.
    public static boolean hasFollowUpQuestion(Option feedOption) {
        Question[] arrQuestion = feedOption.getQuestions();
        boolean z2 = false;
        if (arrQuestion != null) {
            Question[] questionsNotEmpty = feedOption.getQuestions();
            if (questionsNotEmpty != null && questionsNotEmpty.length != 0) {
                Question[] questions3 = feedOption.getQuestions();
                if (questions3 != null) {
                    Question questionFirst = ArrayUtils.firstOrNull(questions3);
                    if (questionFirst != null && questionFirst.getOptions() != null) {
                        Question[] questions4 = feedOption.getQuestions();
                        if (questions4 != null) {
                            Question firstQuestion = ArrayUtils.firstOrNull(questions4);
                            if (firstQuestion != null) {
                                Option[] subOptions = firstQuestion.getOptions();
                                if (subOptions != null && subOptions.length != 0) {
                                    z2 = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return z2;
    }

    public static void updateItemDecoration(RecyclerView recyclerView, int viewType) {
        // A null list view is ignored.
        if (recyclerView == null) {
            return;
        }
        // The count is read once, and the decoration at index 0 is removed that many times. Each
        // removal shifts the rest down, so this clears them all; removing at the loop index would
        // run past the shrinking list.
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Type 2 gets spacing and types 3 and 4 a typed decoration built with 5. Every other type
        // is left with no decoration at all after the clear.
        if (viewType == 2) {
            recyclerView.addItemDecoration(new SpacingDecoration());
        } else {
            if (viewType != 3) {
                if (viewType != 4) {
                    return;
                }
            }
            recyclerView.addItemDecoration(new TypedItemDecoration(recyclerView, 5));
        }
    }
}
