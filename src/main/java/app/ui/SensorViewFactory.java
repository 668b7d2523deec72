/*
 * Builds an ObservableScrollView from the given context and XML attributes for ViewFactory
 * callers.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class SensorViewFactory extends ViewFactory {
    @Override
    public final View createView(Context context, AttributeSet attributeSet) {
        return new ObservableScrollView(context, attributeSet);
    }
}
