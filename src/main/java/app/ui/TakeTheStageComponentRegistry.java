/*
 * Static lookup from business type to the component manager class to use. TAKE_THE_STAGE maps to
 * TakeTheStageManagerImpl and CATCH_BEANS maps to CatchBeansComponentManager, and any other type
 * has no entry. INSTANCE is the single holder created in the static block.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class TakeTheStageComponentRegistry {
    public static final Map<BizType3, Class<? extends CompetitionComponent>> componentClasses;
    public static final TakeTheStageComponentRegistry INSTANCE;

    static {
        TakeTheStageComponentRegistry takeTheStageComponentFactory = new TakeTheStageComponentRegistry();
        INSTANCE = takeTheStageComponentFactory;
        componentClasses = MapUtilsKt.mapOfPairs(
                new Pair(BizType3.TAKE_THE_STAGE, TakeTheStageManagerImpl.class),
                new Pair(BizType3.CATCH_BEANS, CatchBeansComponentManager.class)
        );
    }
}
