/*
 * Builds a TemplateEffectsService Retrofit client on the API host, with an effect-platform request
 * interceptor attached. Each call builds a new client.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectplatform.EPRequestInterceptor;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;
import com.ss.android.ugc.aweme.services.IFoundationAVServiceProxy;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.service.TemplateEffectsService;

import java.util.Collections;

/**
 * Creates the [TemplateEffectsService] with the effect-platform request interceptor.
 */
public final class TemplateEffectsServiceProvider {
    public static final TemplateEffectsServiceProvider INSTANCE = new TemplateEffectsServiceProvider();

    public static TemplateEffectsService createTemplateEffectsService() {
        // The Retrofit builder comes from the AV service proxy, while the host comes from
        // ServiceLocator30. Both are looked up on every call.
        Object service = ((IFoundationAVServiceProxy) ServiceManager.get().getService(IAVServiceProxy.class))
                .getNetworkService()
                .createRetrofitWithInterceptors(
                        ServiceLocator30.getInstance().getNetworkService().getApiHost(),
                        true,
                        TemplateEffectsService.class,
                        Collections.singletonList(new EPRequestInterceptor())
                );
        TemplateEffectsService templateEffectsService = (TemplateEffectsService) service;

        return templateEffectsService;
    }
}
