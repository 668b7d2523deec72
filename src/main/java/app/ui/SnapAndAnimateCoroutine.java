/*
 * Replaces the cursor animation job held in animationState.animationJob with a newly launched
 * CursorSnapToVisibleContinuation, handing it the job that was taken out. create stores its first
 * argument as the scope the new job is launched in, and invoke calls create and then
 * invokeSuspend; the body never suspends and returns a Boolean.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "androidx.compose.foundation.text.input.internal.CursorAnimationState$snapToVisibleAndAnimate$2",
   f = "CursorAnimationState.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SnapAndAnimateCoroutine extends SuspendLambda implements Function2 {
   public Object scope;
   public final AnimationState5 animationState;

   public SnapAndAnimateCoroutine(AnimationState5 animationState5, Continuation<? super SnapAndAnimateCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.animationState = animationState5;
   }

   @Override
   public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
      SnapAndAnimateCoroutine animationState$snapAndAnimateCoroutine = new SnapAndAnimateCoroutine(this.animationState, (Continuation)$completion);
      animationState$snapAndAnimateCoroutine.scope = $result;
      return (Continuation)animationState$snapAndAnimateCoroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SnapAndAnimateCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure($result);
      CoroutineContextHolder coroutineScope = (CoroutineContextHolder)this.scope;
      // getAndSet(null) removes the old job atomically, so only one caller receives it to pass on.
      Job3 oldJob = this.animationState.animationJob.getAndSet(null);
      AnimationState5 state = this.animationState;
      AtomicReference<Job3> reference;
      LaunchedJob newJob = CoroutineLauncher6.launch(coroutineScope, null, null, new CursorSnapToVisibleContinuation(oldJob, this.animationState, null), 3);
      reference = state.animationJob;

      // Store the new job unless another one has been set in the meantime.
      do {
         // If the slot is still null, the new job is stored and true is returned. If another
         // caller stored a job first, compareAndSet fails and get() is non-null, so the loop exits
         // with false; it repeats only if the slot was cleared between the two reads.
         if (reference.compareAndSet(null, newJob)) {
            return true;
         }
      } while(reference.get() == null);

      return false;
   }
}
