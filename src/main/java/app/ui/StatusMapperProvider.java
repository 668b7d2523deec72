/*
 * Interface that exposes the shared BattleStatusMapper instance as a constant.
 */
package app.ui;

public interface StatusMapperProvider {
    public static final BattleStatusMapper INSTANCE = BattleStatusMapper.INSTANCE;
}
