/*
 * Lambda that looks up the "spark" preferences for its context via SharedPrefsProvider2 on every
 * invoke, passing 0 as the second argument.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class SparkSharedPrefsLoader extends LambdaBase implements Function0 {

    public final Context context;

    public SparkSharedPrefsLoader(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return SharedPrefsProvider2.getPrefs(this.context, 0, "spark");
    }
}
