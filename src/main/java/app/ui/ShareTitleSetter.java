/*
 * One-argument Kotlin function that casts its argument to String, stores it in the owner's
 * imprType field and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShareTitleSetter extends LambdaBase implements Function1 {
    public final AwemeMobParams owner;

    public ShareTitleSetter(AwemeMobParams awemeMobParams) {
        super(1);
        this.owner = awemeMobParams;
    }

    @Override
    public final Object invoke(Object value) {
        String title = (String) value;
        this.owner.imprType = title;
        return Unit.INSTANCE;
    }
}
