/*
 * Contract for saving state: checking whether a value can be saved, registering a provider
 * function under a string key, reading values by key and listing registered values.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface StateRegistry {
    boolean canSave(Object obj);

    ProviderRelease registerProvider(String str, Function0<? extends Object> function0);

    Object consumeRestoredValue(String str);

    Map<String, List<Object>> getRegisteredValues();
}
