/*
 * Zero-argument function object that builds a new StreakPetEventService on every invoke call,
 * without caching it.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.pet.StreakPetEventService;

import kotlin.jvm.functions.Function0;

public final class StreakPetEventServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new StreakPetEventService();
    }

    public StreakPetEventServiceFactory() {
        super(0);
    }
}
