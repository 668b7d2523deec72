/*
 * Serves as a two-argument callback that selects a segment. invoke ignores its first argument,
 * reads the second as an index and passes it to setSelectedAt on the control found by id under the
 * held view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Selects the given index on the segmented control inside the view. */
public final class SelectedIndexLambda extends Lambda implements Function2 {
    public final View view;

    public SelectedIndexLambda(View view) {
        super(2);
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int selectedAt = ((Number) obj2).intValue();
        // The view must contain a control with this id, since the result is used without a null
        // check.
        SegmentedControl3 control = (SegmentedControl3) this.view.findViewById(R.id.twd);
        control.setSelectedAt(selectedAt);
        return Unit.INSTANCE;
    }
}
