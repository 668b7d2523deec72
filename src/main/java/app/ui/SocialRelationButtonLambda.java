/*
 * One-argument coroutine body that calls onRelationUpdated(false, true) on the stored
 * SocialRelationCallback and then yields Boolean false. invoke treats its single argument as the
 * continuation, builds a fresh copy via create and runs it with Unit.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0mlP;
import X._0myo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sio.a;

@_0myo(
    c = "com.ss.android.ugc.aweme.live.LiveShareLinkManager$getSocialRelationButton$1$1",
    f = "LiveShareLinkManager.kt",
    l = {},
    m = "invokeSuspend")
public final class SocialRelationButtonLambda extends _0mlP implements Function1 {
  public final SocialRelationCallback callback;

  @Override
  public final Object invoke(Object obj) {
    return ((a) (Object) create((_03KS) obj))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    _0CUF.LIZ("LiveShareLinkManager@7817.getSocialRelationButton$1$1");
    _07td.LJFF();
    // Checks the resume value before the callback fires.
    ResultUtils.throwOnFailure(obj);
    callback.onRelationUpdated(false, true);
    // The result is false on every run, whatever the callback does.
    Boolean boxBoolean = false;
    _0CUF.LIZIZ("LiveShareLinkManager@7817.getSocialRelationButton$1$1");
    return boxBoolean;
  }

  public SocialRelationButtonLambda(
      SocialRelationCallback params, _03KS<? super SocialRelationButtonLambda> continuation) {
    super(1, (_03KS) continuation);
    this.callback = params;
  }

  @Override
  public final _03KS<Unit> create(_03KS<?> params) {
    return (_03KS<Unit>) (_03KS)
        new SocialRelationButtonLambda(callback, (_03KS) params);
  }
}
