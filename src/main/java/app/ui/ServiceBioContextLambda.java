/*
 * When invoked, builds a service bio container for the fragment: an ability host, a holder over a
 * new preview repository, and an action router unless the source is an anchor. It then stores a
 * listener over the container in the received result holder and returns Unit.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioContextLambda extends LambdaBase implements Function1 {
    public final PcsServiceBioFragmentV2 fragment;

    public ServiceBioContextLambda(PcsServiceBioFragmentV2 pcsServiceBioFragmentV2) {
        super(1);
        this.fragment = pcsServiceBioFragmentV2;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder2 resultHolder2 = (ResultHolder2) obj;
        Context context = fragment.getContext();
        AbilityHost abilityHost = FragmentAbilityHost.create(fragment, null);
        ServiceBioContainer serviceBioContainer = new ServiceBioContainer(context, abilityHost);
        PcsServiceBioFragmentV2 pcsServiceBioFragmentV2 = fragment;
        // A fresh container has no holder, so each call creates a new one with its own repository.
        if (serviceBioContainer.holder == null) {
            serviceBioContainer.holder = new ServiceBioHolder(new ServicePlusPreviewRepository());
        }
        PcsServiceBioSource cachedSource = pcsServiceBioFragmentV2.getCachedSource();
        // Anchor sources get no router and keep it null; a null source counts as non-anchor.
        if ((cachedSource == null || !cachedSource.isAnchor) && serviceBioContainer.actionRouter == null) {
            serviceBioContainer.actionRouter = new ServiceBioActionRouter(context, abilityHost);
        }
        resultHolder2.value = new ServiceBioStateListener(serviceBioContainer);
        return Unit.INSTANCE;
    }
}
