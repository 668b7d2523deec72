/*
 * Turns point-move callbacks into applyScale calls on a ShrinkAbilityScaler, treating the two
 * coordinates as x and y scale.
 */
package app.ui;

public final class ScaleDelegateAdapter implements OnPointMovedListener {

    public final OffsetChangeListener delegate;

    public ScaleDelegateAdapter(ShrinkAbilityScaler scaler) {
        this.delegate = scaler;
    }

    @Override
    public void onPointMoved(float value, float value2) {
        delegate.applyScale(value, value2);
    }
}
