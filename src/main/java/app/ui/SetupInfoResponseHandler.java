/*
 * Turns a cached setup-info payload into a success response and ends the stream: it wraps the data
 * with statusCode 0, emits it once, then completes.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.SMBSetupInfoResponse;

public final class SetupInfoResponseHandler extends LambdaBase implements Function1 {
    public final _03sK<ExtraBaseResponse<SMBSetupInfoResponse.ResponseData>> $this_create;

    public SetupInfoResponseHandler(_0sgm observableEmitter) {
        super(1);
        this.$this_create = observableEmitter;
    }

    @Override
    public final Object invoke(Object obj) {
        SMBSetupInfoResponse.ResponseData responseData = (SMBSetupInfoResponse.ResponseData) obj;
        ExtraBaseResponse<SMBSetupInfoResponse.ResponseData> extraBaseResponse = new ExtraBaseResponse<>();
        extraBaseResponse.data = responseData;
        // The received data object itself is changed, so enabled reads true for everything holding
        // that object.
        responseData.enabled = true;
        extraBaseResponse.statusCode = 0;
        this.$this_create.onNext(extraBaseResponse);
        this.$this_create.onComplete();
        return Unit.INSTANCE;
    }
}
