/*
 * Shares one DeferredValue2 of the pet service, built by LazyFactory2.lazy from a provider that
 * fetches the service from the service manager.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.IStreakPetService;

public final class StreakPetServiceHolder {
    public static final StreakPetServiceHolder INSTANCE = new StreakPetServiceHolder();
    public static final DeferredValue2<IStreakPetService> petService = LazyFactory2.lazy(new StreakPetServiceProvider());

    public static final IStreakPetService getPetService() {
        return petService.getValue();
    }
}
