/*
 * Binds a renewal description row directly from the package state stored on the item, without
 * observing anything.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SubscriberCountViewHolder extends ItemViewHolder19 {
    public final ScalableTextView2 countView;

    public SubscriberCountViewHolder(View view) {
        super(view);
        countView = (ScalableTextView2) view.findViewById(R.id.b67);
    }

    @Override
    public final void bind(PrivilegeItem p) {
        RenewDescribeItemFromV item = (RenewDescribeItemFromV) p;
        TextView view = countView;
        MultiMonthPackageState uiData = item.packageState;
        String text;
        // Unlike the observer binders, this never checks showRenewalPeriod and never changes
        // visibility. When renewal text is off, the period text is always set.
        if (uiData.useRenewalText) {
            text = DisplayUtils3.getStringFormatted(R.string.g0p, uiData.renewalText);
        } else {
            int renewalPeriod = uiData.renewalPeriod;
            text = DisplayUtils3.getQuantityStringFormatted(R.plurals.m0, renewalPeriod, renewalPeriod);
        }
        view.setText(text);
    }
}
