/*
 * Adapts a bound switchShootMode call to the untyped Function2 interface.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function reference class that wraps ShootBottomTabComponent2's switchShootMode method
 */
public final class ShootModeSwitchFunction extends FunctionReferenceBase implements Function2 {
    public ShootModeSwitchFunction(ShootBottomTabComponent2 component) {
        super(2, component, ShootBottomTabComponent2.class, 
              "switchShootMode", 
              "switchShootMode(Lcom/ss/android/ugc/aweme/social/creation/record/bottom/model/IBottomCameraShootModeUIModel;I)V", 
              0);
    }

    /**
     * The first argument must be an IBottomCameraShootModeUIModel and the second any Number, which
     * is narrowed with intValue, so 3L or 3.0 both become 3. Other types throw ClassCastException.
     */
    @Override
    public final Object invoke(Object uiModel, Object index) {
        ((ShootBottomTabComponent2) this.receiver).switchShootMode((IBottomCameraShootModeUIModel) uiModel, ((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
