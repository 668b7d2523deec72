/*
 * No-argument lambda returning the preferences named "spark" for the stored context, fetched
 * through SharedPrefsProvider2 each time it is invoked.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class SparkConfigLoader extends LambdaBase implements Function0 {

    public final Context context;

    public SparkConfigLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return SharedPrefsProvider2.getPrefs(this.context, 0, "spark");
    }
}
