/*
 * Function object that registers the service implementation's action processor and API processor,
 * plus a newly created ComplianceHandler, with UserCommunicationService in that order. It returns
 * the service's INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.TTKUserCommunicationServiceImpl;

import kotlin.jvm.functions.Function0;

public final class TTKServiceInitAction extends LambdaBase
    implements Function0 {
    public final TTKUserCommunicationServiceImpl impl;

    public TTKServiceInitAction(TTKUserCommunicationServiceImpl impl) {
        super(0);
        this.impl = impl;
    }

    @Override
    public final Object invoke() {
        UserCommunicationService ucService = UserCommunicationService.INSTANCE;
        TTKUserCommunicationServiceImpl impl = this.impl;

        // Both processors are read through getValue on the impl's holders and cast to their
        // concrete types.
        LocalPopupShowProcessor actionProcessor = (LocalPopupShowProcessor) impl.actionProcessor.getValue();
        UserCommunicationService.register(actionProcessor);

        ApiPopupProcessor apiProcessor = (ApiPopupProcessor) impl.apiProcessor.getValue();
        UserCommunicationService.register(apiProcessor);

        ComplianceHandler complianceHandler = new ComplianceHandler();
        UserCommunicationService.register(complianceHandler);

        return ucService;
    }
}
