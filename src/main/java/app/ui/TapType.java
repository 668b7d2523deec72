/*
 * Action type named "tap" whose createAction builds a new TapAction for the given context.
 */
package app.ui;

import android.content.Context;

public final class TapType extends ActionType16 {

    public TapType() {
        super("tap");
    }

    @Override
    public final BaseAction4 createAction(Context context) {
        return new TapAction(context);
    }

}
