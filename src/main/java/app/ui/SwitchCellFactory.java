/*
 * Shared singleton factory that builds a SwitchCell3 from a context and attribute set;
 * SwitchCell3.getFactory returns this instance.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public final class SwitchCellFactory extends CellFactory {
    public static final SwitchCellFactory INSTANCE = new SwitchCellFactory();

    @Override
    public final Accessory create(Context context, AttributeSet attributeSet) {
        return new SwitchCell3(context, attributeSet);
    }
}
