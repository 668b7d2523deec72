/*
 * Receives a high intent score for one comment. It builds an action schema from that comment and
 * shows the DM creator tooltip with model type "high_intent_comment", the score as text and empty
 * extras.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoreReportLambda extends LambdaBase implements Function1 {
   public final HighIntentCommentDetector detector;
   public final String comment;
   public ScoreReportLambda(HighIntentCommentDetector detector, String comment) {
      super(1);
      this.detector = detector;
      this.comment = comment;
   }

   @Override
   public final Object invoke(Object score) {
      // Any Number is accepted and converted with floatValue. For example, a score of 1.0F becomes
      // the text "1.0".
      float scoreValue = ((Number)score).floatValue();
      HighIntentCommentDetector detector = this.detector;
      String schema = detector.buildActionSchema(this.comment);
      String scoreText = String.valueOf(scoreValue);
      detector.showDmCreatorTooltip(schema, "high_intent_comment", scoreText, MapUtilsKt.emptyMap());
      return Unit.INSTANCE;
   }
}
