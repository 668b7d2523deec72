/*
 * Holds the suspended state of a setAutoShareLiveRoomToBulletinBoard call on
 * BulletinBoardProfileRepository; label and result are stored here, and the repository is kept so
 * the call can be resumed.
 */
package app.ui;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.inbox.bulletin.repository.BulletinBoardProfileRepository$_operator$1",
   f = "BulletinProfileRepository.kt",
   l = 580,
   m = "setAutoShareLiveRoomToBulletinBoard"
)
public final class SetAutoShareLiveRoomContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final BulletinBoardProfileRepository repository;

   public SetAutoShareLiveRoomContinuation(BulletinBoardProfileRepository repository, SuspendContinuation<? super SetAutoShareLiveRoomContinuation> completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BulletinBoardProfileRepository@428d._operator$1$setAutoShareLiveRoomToBulletinBoard$1");
      this.result = result;
      // Sets the sign bit of label before handing this object back to the call.
      this.label |= Integer.MIN_VALUE;
      // Re-enters the repository with a false flag, passing this continuation, and returns its
      // result unchanged.
      result = this.repository.setAutoShareLiveRoomToBulletinBoard(false, this);
      TraceLogger.end("BulletinBoardProfileRepository@428d._operator$1$setAutoShareLiveRoomToBulletinBoard$1");
      return result;
   }
}
