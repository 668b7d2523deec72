/*
 * Action type named "slide" whose createAction builds a new SlideAction for the given context.
 */
package app.ui;

import android.content.Context;

public final class SlideType extends ActionType16 {
    public SlideType() {
        super("slide");
    }

    @Override
    public final BaseAction4 createAction(Context context) {
        return new SlideAction(context);
    }
}
