/*
 * Builds the StrategyApi client from the shared lazy Retrofit instance, so the first call also
 * forces that instance to be created.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.StrategyApi;

import kotlin.jvm.functions.Function0;

public final class StrategyApiProvider2 extends Lambda implements Function0 {
    public StrategyApiProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((Retrofit2) StrategyServiceHolder.retrofit.getValue()).create(StrategyApi.class);
    }
}
