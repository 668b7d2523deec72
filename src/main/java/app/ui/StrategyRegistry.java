/*
 * Shared state for StrategyManager: the ConfigCenter given to assemblers, plus concurrent maps
 * keyed by strategy class and by assemble type.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/** Maintain information about assembler and strategy maps. */
public final class StrategyRegistry {
  public final ConfigCenter configCenter;
  /**
   * Holds at most one instance per strategy class, filled on first use by
   * StrategyManager.assemble.
   */
  public final ConcurrentHashMap<Class<?>, AssembleStrategy<?>> strategies;
  public final ConcurrentHashMap<AssembleType, Assembler2> assemblers;

  public StrategyRegistry(ConfigCenter configCenter) {
    this.configCenter = configCenter;
    this.assemblers = new ConcurrentHashMap<>();
    this.strategies = new ConcurrentHashMap<>();
  }
}
