/*
 * Chooses a strategy engine from the package engine type of the run task: 1 gives
 * TtmStrategyEngine, 2 gives CepStrategyEngine and 3 gives ServerStrategyEngine. A missing
 * package, a missing type or any other value gives null.
 */
package app.ui;

public final class StrategyEngineFactory {
    public static StrategyBase createEngine(StrategyRunTaskInfo data, StrategyRepository2 repository) {
        StrategyPackage strategyPackage = data.strategyPackage;
        Integer engineType = strategyPackage != null ? strategyPackage.engineType : null;
        if (engineType == null) {
            return null;
        }
        // Because of the null check above, these Integer comparisons, which unbox, cannot throw
        // NullPointerException.
        if (engineType == 2) {
            return new CepStrategyEngine(data, repository);
        }
        if (engineType == 1) {
            return new TtmStrategyEngine(data, repository);
        }
        if (engineType == 3) {
            return new ServerStrategyEngine(data, repository);
        }
        return null;
    }
}
