package app.ui;

/**
 * Shared 250 ms tween animation spec.
 */
public final class ShootButtonAnimationSpec {
    /**
     * Shared, so every user animates over the same 250 ms.
     */
    public static final AnimationSpec animationSpec = AnimationSpecs2.tween(250, 0, (Easing) null, 6);

}
