/*
 * Wraps RevealFakeDualCameraComponent.setupSmallImageViewStyles as a one-argument Kotlin function
 * bound to the given component.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SmallImageStyleFunction extends FunctionReferenceBase implements Function1 {
    public SmallImageStyleFunction(RevealFakeDualCameraComponent revealCameraComponent) {
        super(1, revealCameraComponent, RevealFakeDualCameraComponent.class, "setupSmallImageViewStyles", "setupSmallImageViewStyles(Lcom/ss/android/ugc/aweme/social/creation/common/biz/reveal/widget/RoundedCornerImageView;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a RoundedCornerImageView, else ClassCastException; the styling call
        // runs on the bound receiver and Unit is returned.
        RoundedCornerImageView imageView = (RoundedCornerImageView) obj;
        ((RevealFakeDualCameraComponent) this.receiver).setupSmallImageViewStyles(imageView);
        return Unit.INSTANCE;
    }
}
