/*
 * Holds one single-choice question row and reads or replaces its answer in the adapter's shared
 * answersByQuestion map, notifying the adapter's answer listener after each selection.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdkapi.depend.model.live.debug.Answer;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashSet;

public final class SingleChoiceViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final QuestionAdapter adapter;
    public final ScalableTextView2 titleView;

    public SingleChoiceViewHolder(QuestionAdapter singleChoiseAdapter, View itemView) {
        super(itemView);
        this.adapter = singleChoiseAdapter;
        this.container = (ViewGroup) itemView.findViewById(R.id.ffu);
        this.titleView = (ScalableTextView2) itemView.findViewById(R.id.yqm);
    }

    /**
     * True only when a stored answer set for the question contains this exact value; an unanswered
     * question gives false.
     */
    public boolean isAnswerSelected(long questionId, String value) {
        Answer answer = this.adapter.answersByQuestion.get(questionId);
        return answer != null && answer.getAnswers() != null && answer.getAnswers().contains(value);
    }

    /**
     * Leaves exactly one value in the set, e.g. {A} becomes {B} after selecting B. An existing
     * Answer object is reused and cleared, and a new one is created only for an unanswered
     * question.
     */
    public void selectAnswer(long questionId, String value) {
        Answer answer = this.adapter.answersByQuestion.get(questionId);
        if (answer != null) {
            HashSet<String> answers = answer.getAnswers();
            if (answers != null) {
                answers.clear();
            }
        } else {
            answer = new Answer(questionId, new HashSet<>());
        }
        answer.getAnswers().add(value);
        this.adapter.answersByQuestion.put(Long.valueOf(questionId), answer);

        AnswerChangeListener listener = this.adapter.answerChangeListener;
        if (listener != null) {
            listener.onAnswersChanged();
        }
    }
}
