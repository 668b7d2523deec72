/*
 * Strategy run callback that forwards each strategy result straight to handleStrategyResult on the
 * preview survey view model it was built with.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel;
import com.tiktok.strategycenter.TTMStrategyResult;
import com.tiktok.strategycenter.TTMStrategyRunCallBack;

public final class StrategyResultCallback implements TTMStrategyRunCallBack {
   public final PreviewSurveyViewModel viewModel;

   public StrategyResultCallback(PreviewSurveyViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void run(TTMStrategyResult result) {
      this.viewModel.handleStrategyResult(result);
   }
}
