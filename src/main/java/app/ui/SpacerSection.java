/*
 * A section that yields a single SpacerItem carrying the model's height, building a new list on
 * every call.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class SpacerSection extends ComponentSection {
    public final SpacerModel model;

    public SpacerSection(SpacerModel spacerModel) {
        this.model = spacerModel;
    }

    @Override
    public final List<PrivacyCell> createItems(Context context) {
        ArrayList<PrivacyCell> list = new ArrayList<>();
        list.add(new SpacerItem(this.model.height));
        return list;
    }
}
