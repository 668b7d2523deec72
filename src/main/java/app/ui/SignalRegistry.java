package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function2;

/**
 * Signal registry for cache update functions.
 * 信号注册表：管理各缓存 CacheValue 的更新函数
 */
public final class SignalRegistry<T extends CacheValue> {

    // Signal key -> function: (currentValue, signal) -> newValue
    // 信号 key -> 函数: (当前值, 信号) -> 新值
    public final HashMap<String, Function2<T, ActionItem4, T>> factories = new HashMap<>();

    /**
     * Register an update function for a signal class.
     * 注册信号对应的更新函数
     */
    public final void register(KClassRef2 scopeKeyClass, Function2 keyFunction) {
        String signalKey;
        HashMap<String, Function2<T, ActionItem4, T>> map;
        signalKey = scopeKeyClass.getKey();
        map = this.factories;
        // A later register for the same class key replaces the earlier function. A null key is
        // stored under a shared fallback key.
        map.put(signalKey == null ? "" : signalKey, new FunctionAdapter2(keyFunction));
    }
}
