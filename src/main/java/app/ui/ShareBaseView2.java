package app.ui;

/**
 * Marker interface; adds nothing beyond ApiComponent.
 */
public interface ShareBaseView2 extends ApiComponent {
}
