package app.ui;

/**
 * Holder of a singleton composable lambda.
 */
public final class ShootButtonComposables {
    /**
     * One shared instance wrapping ShootButtonPreviewContent.INSTANCE, created at class load.
     */
    public static final ComposableLambda2 previewContent = new ComposableLambda2(-2137927841, ShootButtonPreviewContent.INSTANCE, false);

}
