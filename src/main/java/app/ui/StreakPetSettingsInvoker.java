/*
 * Captures the six arguments of StreakPetView.showPetSettings and passes them on in the same order
 * when invoked with a view, then returns Unit. An argument that is not a StreakPetView throws
 * ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreakPetSettingsInvoker extends LambdaBase implements Function1 {

    public final StreakPetData streakPet;
    public final StreakPetData otherPet;
    public final long time;
    public final boolean flag;
    public final StreakPetUpdateSource source;
    public final String text;

    @Override
    public Object invoke(Object view) {
        StreakPetView view2 = (StreakPetView) view;
        // streakPet becomes pet, otherPet becomes oldPet, time becomes lastUpdateTime, flag
        // becomes isTimeUpdated, source stays source and text becomes extra.
        view2.showPetSettings(this.streakPet, this.otherPet, this.time, this.flag, this.source, this.text);
        return Unit.INSTANCE;
    }

    public StreakPetSettingsInvoker(StreakPetData streakPet, StreakPetData otherPet, long time, boolean flag, StreakPetUpdateSource source, String text) {
        super(1);
        this.streakPet = streakPet;
        this.otherPet = otherPet;
        this.time = time;
        this.flag = flag;
        this.source = source;
        this.text = text;
    }
}
