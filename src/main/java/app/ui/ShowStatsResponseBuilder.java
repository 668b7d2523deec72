package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class ShowStatsResponseBuilder extends Message.Builder<ShowStatsResponse, ShowStatsResponseBuilder> {
   public Boolean not_hit_fc;
   /**
    * Starts as a list rather than null, so decode can append entries without a null check.
    */
   public List<SurveyShowStat> showStats = ListUtils15.newMutableList();

   public ShowStatsResponse build() {
      return new ShowStatsResponse(this.not_hit_fc, this.showStats, this.buildUnknownFields());
   }
}
