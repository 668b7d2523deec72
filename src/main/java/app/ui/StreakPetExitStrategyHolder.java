/*
 * Singleton holding one shared StreakPetExitStrategyConfig, created once at class initialization
 * with the fixed arguments 5 and 3.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.impl.exp.StreakPetExitStrategyConfig;

public final class StreakPetExitStrategyHolder {
    public static final StreakPetExitStrategyHolder INSTANCE = new StreakPetExitStrategyHolder();
    public static final StreakPetExitStrategyConfig config = new StreakPetExitStrategyConfig(5, 3);
}
