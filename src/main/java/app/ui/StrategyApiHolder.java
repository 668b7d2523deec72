/*
 * Shares one IStrategyApi held in a LazyValue, fetched through StrategyApiProvider and cast on
 * each read.
 */
package app.ui;

import com.ss.android.ugc.aweme.strategy.api.IStrategyApi;

public final class StrategyApiHolder {

    public static final LazyValue strategyApiLazy = LazyFactory2.create(new StrategyApiProvider());

    /**
     * 获取 IStrategyApi 实例（懒加载）
     *
     * @return IStrategyApi 实例
     */
    public static final IStrategyApi getStrategyApi() {
        Object value = strategyApiLazy.getValue();
        return (IStrategyApi) value;
    }
}
