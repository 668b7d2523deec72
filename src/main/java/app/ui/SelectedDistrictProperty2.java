/*
 * Second singleton property reference to the same selectedDistrict getter, built with the same
 * arguments; get casts the receiver to DistrictPickerState and returns the selected district as an
 * Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerState;

public final class SelectedDistrictProperty2 extends PropertyReference3 {
    public static final SelectedDistrictProperty2 INSTANCE = new SelectedDistrictProperty2();

    public SelectedDistrictProperty2() {
        super(DistrictPickerState.class, "selectedDistrict", "getSelectedDistrict()Lcom/ss/android/ugc/aweme/ecommerce/base/widget/regionpicker/model/District;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DistrictPickerState) obj).getSelectedDistrict();
    }
}
