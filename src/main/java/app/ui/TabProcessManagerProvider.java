/*
 * Kotlin function that hands out a tab processor. It reuses a pending cached one when present,
 * otherwise it creates a new one through the tab process manager service, and it stamps the
 * current tab id on the processor before returning it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.hometab.base.spi.ITabProcessManager;

import kotlin.jvm.functions.Function0;

public final class TabProcessManagerProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // a pending processor is handed out only once
        TabProcessorBase processor = TabProcessorCache.pending;
        TabProcessorCache.pending = null;
        if (processor == null) {
            // This branch runs on every call after the cache has been taken.
            processor = ServiceManager.get().getService(ITabProcessManager.class).createProcessor();
        }
        // The id is set on reused and new processors alike, so a processor taken from the cache
        // gets the current id.
        processor.tabId = TabIdProvider.get();
        return processor;
    }

    public TabProcessManagerProvider() {
        super(0);
    }
}
