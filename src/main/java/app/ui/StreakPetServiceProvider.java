/*
 * Zero-argument function that asks the service manager for the streak pet service implementation
 * each time it is invoked and returns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;

import kotlin.jvm.functions.Function0;

public final class StreakPetServiceProvider extends LambdaBase implements Function0 {
    public StreakPetServiceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IStreakPetService.class);
    }
}
