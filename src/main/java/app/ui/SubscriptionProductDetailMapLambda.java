/*
 * Reducer that reads this.key from the state's templateState.productMap. It returns a
 * PackagePageState3 copy with Pair(key, value) as the third copy$default argument and mask 503.
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SubscriptionProductDetailMapLambda extends LambdaBase implements Function1 {
    public final String key;

    public SubscriptionProductDetailMapLambda(String str) {
        super(1);
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PackagePageState3 packagePageState3 = (PackagePageState3) obj;
        String str = this.key;
        Object obj2 = null;
        // A null templateState or productMap, or an absent key, gives a pair with a null value.
        // For example, key "x" in an empty map gives Pair("x", null).
        if (!(packagePageState3.templateState == null || packagePageState3.templateState.productMap == null)) {
            obj2 = packagePageState3.templateState.productMap.get(str);
        }
        // copy$default returns a new state, and the input object is left unchanged.
        return PackagePageState3.copy$default(packagePageState3, null, null, new Pair(str, obj2), null, null, null, null, 503);
    }
}
