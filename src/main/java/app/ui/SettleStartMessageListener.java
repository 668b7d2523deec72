/*
 * Receives the validation outcome for a settle-start message handled in the audience's idle state,
 * which reaches here only when the take-the-stage fix-end-time setting is on. Success records the
 * settle_start_message action and moves to start with the SETTLE_START_MESSAGE trigger; failure
 * only logs.
 */
package app.ui;

public final class SettleStartMessageListener implements MatchTaskListener {
   public final NoneAudienceState state;
   public final CompetitionMessage2 message;

   public SettleStartMessageListener(NoneAudienceState state, CompetitionMessage2 message) {
      this.state = state;
      this.message = message;
   }

   @Override
   public final void onAdd(MessageScene scene) {
      Logger26.w("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onReceiveMessage")
                  .append(", validSuccess, scene=")
                  .append(scene)
                  .append(", competitionId=")
                  .append(this.state.getCompetitionInfo().currentCompetitionId)));

      CompetitionModelStatic.recordAction(this.state.getCompetitionInfo().currentCompetitionId,
            "settle_start_message");
      // transitToStart receives the settle-start message itself along with the trigger.
      CompetitionStateBase.transitToStart(this.state, GuideTrigger.SETTLE_START_MESSAGE, this.message, null, 4);
   }

   @Override
   public final void onFailed(MessageScene scene, FailReason2 reason) {
      // No retry or transition follows a failure, so the idle state stays as it was.
      Logger26.w("CompetitionStateNoneAudience",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("onReceiveMessage")
                  .append(", validFailed, scene=")
                  .append(scene)
                  .append(", failReason=")
                  .append(reason)
                  .append(", competitionId=")
                  .append(this.state.getCompetitionInfo().currentCompetitionId)));
   }

   @Override
   public final void onUpdate(MessageScene scene, CompetitionInfoResult result) {
      // Unlike the restart listener, no cast is needed. The message goes to AudienceDataUpdater as
      // is, and then its info.data goes to the engine. handleAudienceMsg calls this method before
      // the id check.
      Logger26.d("CompetitionStateBase",
            StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                  .append("updateDataForAudienceByMessage, mmessage=")
                  .append(this.message)
                  .append(", engine.isRematch = ")
                  .append(this.state.engine.isRematch())));
      AudienceDataUpdater.update(this.message, this.state.getCompetitionInfo(), this.state.message,
            this.state.engine.getDataChannel());
      this.state.engine.updateData(this.message.info.data, "audienceUpdateDataByMsg");
   }
}
