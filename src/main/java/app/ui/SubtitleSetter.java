/*
 * One-argument Kotlin function that casts its argument to String, stores it in the owner's title
 * field and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubtitleSetter extends LambdaBase implements Function1 {
    public final AwemeMobParams owner;

    public SubtitleSetter(AwemeMobParams awemeMobParams) {
        super(1);
        this.owner = awemeMobParams;
    }

    @Override
    public final Object invoke(Object value) {
        String str = (String) value;
        this.owner.title = str;
        return Unit.INSTANCE;
    }
}
