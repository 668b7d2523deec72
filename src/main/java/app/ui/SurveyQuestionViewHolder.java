/*
 * Row holder for a survey question that can show selected or unselected backgrounds.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;

public final class SurveyQuestionViewHolder extends RecyclerView.ViewHolder {
    public SurveySecondQuestion question;

    public SurveyQuestionViewHolder(View view) {
        super(view);
    }

    /**
     * Only a ScalableTextView2 item view changes; any other view keeps its background. The cast
     * assumes ScalableTextView2 is an AppCompatTextView, and the flag picks which background
     * SurveyBackgroundResolver returns.
     */
    public final void setBackgroundState(boolean isSelected) {
        if (this.itemView instanceof ScalableTextView2) {
            if (!isSelected) {
                ((AppCompatTextView) this.itemView)
                        .setBackgroundResource(SurveyBackgroundResolver.getBackgroundRes(false));
                return;
            }
            ((AppCompatTextView) this.itemView)
                    .setBackgroundResource(SurveyBackgroundResolver.getBackgroundRes(true));
        }
    }
}
