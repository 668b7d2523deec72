/*
 * Captures the arguments for StreakPetView.showPetDetail and replays them when invoked with a
 * view, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StreakPetDetailInvoker extends LambdaBase implements Function1 {

    public final String streakId;
    public final long startTime;
    public final long endTime;
    public final String petId;
    public final boolean flag;
    public final String title;

    @Override
    public Object invoke(Object streakPetView) {
        StreakPetView view = (StreakPetView) streakPetView;
        // Arguments line up with the interface by position: title fills info, flag fills isDetail,
        // startTime fills timestamp and endTime fills duration.
        view.showPetDetail(streakId, petId, title, flag, startTime, endTime);
        return Unit.INSTANCE;
    }

    /**
     * The constructor order (streakId, petId, title, flag, startTime, endTime) differs from the
     * field order but matches the showPetDetail parameters.
     */
    public StreakPetDetailInvoker(String streakId, String petId, String title,
                                  boolean flag, long startTime, long endTime) {
        super(1);
        this.streakId = streakId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.petId = petId;
        this.flag = flag;
        this.title = title;
    }
}
