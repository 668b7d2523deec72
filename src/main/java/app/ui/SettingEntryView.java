/*
 * Row view that inflates R.layout.i19 into itself and shows a DateLocationModel's title through an
 * ItemTextView. The title is set once from the constructor's model and again on each bind.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class SettingEntryView extends ConstraintLayout implements Component4<DateLocationModel> {
    public final View root;
    public final ItemTextView textView;


    public SettingEntryView(Context context, DateLocationModel model) {
        super(context, null);
        this.root = ViewUtils5.inflate(R.layout.i19, ViewUtils5.getLayoutInflater(context), this);
        this.textView = this.root.findViewById(R.id.ynj);
        if (this.textView != null) {
            this.textView.setTextWithChevron(model.title);
        }

    }

    @Override
    public final void bind(ComponentSpec3 componentSpec, MaskCard data) {
        // The MaskCard is cast to DateLocationModel, so any other card type throws
        // ClassCastException; componentSpec is not read.
        DateLocationModel model = (DateLocationModel) data;
        if (this.textView != null) {
            this.textView.setTextWithChevron(model.title);
        }
    }
}
