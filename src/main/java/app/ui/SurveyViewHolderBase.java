/*
 * Base survey holder that inflates its view from a ViewStub in the constructor, using the given
 * layout resource.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

public abstract class SurveyViewHolderBase implements SurveyModelBinder {
    public View view;

    public SurveyViewHolderBase(ViewStub viewStub, int i) {
        // A null stub, or one already detached by an earlier inflate, skips inflation and leaves
        // view null.
        if (this.view == null && viewStub != null && viewStub.getParent() != null) {
            viewStub.setLayoutResource(i);
            this.view = viewStub.inflate();
        }
    }
}
