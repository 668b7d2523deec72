/*
 * Callback given to the cached setup-info request: it ignores its argument, asks the PCS service
 * for the setup state of the stored secUid, and forwards the result or the error to the waiting
 * emitter.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBSetupInfoResponse;

public final class SetupInfoCallback extends LambdaBase implements Function1 {
    public final String $secUid;
    public final SmbSetupOperator $this_createCacheObservable;
    public final _03sK<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> $this_create;

    public SetupInfoCallback(SmbSetupOperator smbSetupOperator, String str, _0sgm observableEmitter) {
        super(1);
        this.$this_createCacheObservable = smbSetupOperator;
        this.$secUid = str;
        this.$this_create = observableEmitter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Registering the subscription on the emitter ties the request's lifetime to the
        // emitter's.
        this.$this_create.setDisposable(this.$this_createCacheObservable.holder.pcsService.getSMBOneStopSetupState(this.$secUid, true).subscribe(new CacheObservableConsumer<>(this.$this_create), new CacheObservableErrorHandler<>(this.$this_create)));
        return Unit.INSTANCE;
    }
}
