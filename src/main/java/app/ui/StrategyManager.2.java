/*
 * Turns a strategy class into its assembled value. assemble keeps one strategy instance per class
 * in the shared registry and looks up an assembler for the strategy's type. It creates a
 * type-specific assembler when none is registered or the registered one returns null. The result
 * is reported for performance before its payload is returned.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class StrategyManager {
  public static final ConfigCenter CONFIG_CENTER = new ConfigCenter();
  public static final StrategyRegistry REGISTRY = new StrategyRegistry(StrategyManager.CONFIG_CENTER);

  public static Object assemble(Class strategyClass) {
    try {
      StrategyRegistry registry = REGISTRY;
      Object strategyObject = registry.strategies.get(strategyClass);
      if (strategyObject == null) {
        // Needs an accessible no-argument constructor, and instantiation failures are rethrown
        // unchanged through sneakyThrow.
        strategyObject = strategyClass.newInstance();
        ((ConcurrentHashMap) registry.strategies).put(strategyClass, strategyObject);
      }
      AssembleStrategy strategy = (AssembleStrategy) strategyObject;
      AssembleType type = strategy.getType();
      Assembler2 assembler = registry.assemblers.get(type);
      strategy.prepare();
      AssembleResult result;
      // The assembler only runs when one is registered, and a null result also leads to the
      // fallback below.
      if (assembler == null || (result = assembler.assemble(strategy)) == null) {
        Assembler2 created;
        // NORMAL maps to NormalAssembler, LOW_NETWORK to LowNetworkAssembler and LOW_DEVICE to
        // CachingAssembler; any other type throws.
        switch (type) {
          case NORMAL_ASSEMBLE:
            created = new NormalAssembler(registry.configCenter);
            break;
          case LOW_NETWORK_ASSEMBLE:
            created = new LowNetworkAssembler(registry.configCenter);
            break;
          case LOW_DEVICE_ASSEMBLE:
            created = new CachingAssembler(registry.configCenter);
            break;
          default:
            throw new UnmatchedBranchException();
        }
        registry.assemblers.get(type);
        result = created.assemble(strategy);
      }
      strategy.prepare();
      ToolPerformanceReporter.reportPerformance(strategy, result);
      // Only the payload is returned, so callers cast the Object to the strategy's output type.
      return result.result;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions (e.g. from newInstance) without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
