/*
 * Handles startLiveFloatWindow by casting the params and launching a StartLiveFloatWindowCoroutine
 * on the fast main dispatcher with the params, this method and the completion block. This argument
 * order differs from the end and status coroutines, which take the method first.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class StartLiveFloatWindowMethod extends StartLiveFloatWindowMethodBase {

  @Override
  public final void handle(XBaseParamModel xBaseParamModel,
      CompletionBlock completionBlock,
      BridgeContext2 bridgeContext) {
    StartLiveFloatWindowParams params = (StartLiveFloatWindowParams)xBaseParamModel;
    // The launch outcome is wrapped in a result and not used further.
    try {
      Result2.constructor_impl(CoroutineLauncher6.launch(CoroutineScopeFactory2.create(FastMainDispatchers.fastMainDispatcher), null, null,
          new StartLiveFloatWindowCoroutine(params, this, completionBlock, null), 3));
    } catch (Throwable throwable) {
      // Every Throwable is caught here, cancellation included, whereas the end-window handler
      // rethrows CancellationException.
      Result2.constructor_impl(new ResultFailure(throwable));
    }
  }
}
