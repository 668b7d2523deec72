/*
 * Handles a tap on a second-question item in the light survey feedback sheet. It keeps a single
 * selected question in the view model and repaints the attached rows to match. It then either
 * starts a delayed submit coroutine or dismisses the sheet at once with exit_method submit.
 * Whenever a model exists, the sheet's submitJob is passed to LIZ afterwards, in every case.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.widget.survey.feedback.LightSurveyFeedbackSheet;
import com.bytedance.android.livesdk.livesetting.watchlive.LightSurveyDelayConfig;
import com.bytedance.android.livesdk.survey.fullscreenstyle.SurveyViewModel;
import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

import kotlinx.coroutines.JobSupport;

public final class SurveyOptionClickListener2 implements SurveyItemListener {
   public final RecyclerView recyclerView;
   public final LightSurveyFeedbackSheet sheet;

   public SurveyOptionClickListener2(LightSurveyFeedbackSheet sheet, RecyclerView recyclerView) {
      this.sheet = sheet;
      this.recyclerView = recyclerView;
   }

   @Override
   public void onItemClick(SurveyItemViewHolder holder) {
      LightSurveyFeedbackSheet feedbackSheet = this.sheet;
      SurveyViewModel model = feedbackSheet.viewModel;
      if (model != null) {
         RecyclerView list = this.recyclerView;
         // Tapping the question that is already selected skips reselection and submission.
         if (!ListUtils17.containsItem(model.selectedQuestions, holder.question)) {
            int childCount = list.getChildCount();

            // reset the background of the previously selected item
            for(int i = 0; i < childCount; ++i) {
               RecyclerView.ViewHolder childHolder = list.getChildViewHolder(list.getChildAt(i));
               SurveyItemViewHolder itemHolder;
               if (childHolder instanceof SurveyItemViewHolder) {
                  itemHolder = (SurveyItemViewHolder)childHolder;
               } else {
                  itemHolder = null;
               }

               SurveySecondQuestion childQuestion;
               if (itemHolder != null) {
                  childQuestion = itemHolder.question;
               } else {
                  childQuestion = null;
               }

               if (ListUtils17.containsItem(model.selectedQuestions, childQuestion) && itemHolder != null) {
                  itemHolder.itemView.setBackgroundResource(R.drawable.dxx);
               }
            }

            // Clearing before adding keeps at most one selected question, while answeredQuestions
            // collects every answer. A null question leaves the selection empty.
            model.selectedQuestions.clear();
            SurveySecondQuestion question = holder.question;
            if (question != null) {
               model.selectedQuestions.add(question);
               model.answeredQuestions.add(question);
            }

            holder.itemView.setBackgroundResource(R.drawable.dxv);
            // With a positive delay, delayPending is set, any earlier delayJob is passed to
            // LIZ(null), and a new SurveySubmitCoroutine replaces it in the sheet's lifecycle
            // scope.
            if (LightSurveyDelayConfig.INSTANCE.delay() > 0L) {
               feedbackSheet.delayPending = true;
               JobSupport delayJob = feedbackSheet.delayJob;
               if (delayJob != null) {
                  delayJob.LIZ(null);
               }

               feedbackSheet.delayJob = CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(feedbackSheet), null, null, new SurveySubmitCoroutine(feedbackSheet, null), 3);
            } else {
               feedbackSheet.dismiss(MapUtils.mapOf(new Pair<>("exit_method", "submit")));
            }
         }

         JobSupport submitJob = feedbackSheet.submitJob;
         if (submitJob != null) {
            submitJob.LIZ(null);
         }

      }
   }
}
