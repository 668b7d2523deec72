/*
 * Declares two collections, system_api_local_strategy and sdk_local_strategy. Each holds only the
 * strategy of the same name. Both are triggered after remote: "40000" triggers the system API
 * collection and "40001" the SDK collection.
 */
package app.ui;

import com.bytedance.pns.engine.builtin.BuiltinNativeStrategyConfig;

import java.util.Collections;

public final class SystemApiLocalStrategyConfig implements BuiltinNativeStrategyConfig {

    public static final SystemApiLocalStrategyConfig instance = new SystemApiLocalStrategyConfig();

    @Override
    public StrategyConfigBundle config() {
        return new StrategyConfigBundle(ListHelpers.listOf(new StrategyCollection[]{new StrategyCollection("system_api_local_strategy", Collections.singletonList("system_api_local_strategy")), new StrategyCollection("sdk_local_strategy", Collections.singletonList("sdk_local_strategy"))}), ListHelpers.listOf(new StrategyTrigger2[]{new StrategyTrigger2(Collections.singletonList("40000"), "system_api_local_strategy", RemoteTiming.AFTER_REMOTE), new StrategyTrigger2(Collections.singletonList("40001"), "sdk_local_strategy", RemoteTiming.AFTER_REMOTE)}));
    }
}
