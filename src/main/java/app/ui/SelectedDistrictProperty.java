/*
 * Singleton Kotlin-style property reference to the selectedDistrict getter of DistrictPickerState,
 * whose JVM signature returns a District; get casts the receiver and returns that value as an
 * Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerState;

public final class SelectedDistrictProperty extends PropertyReference3 {
    public static final SelectedDistrictProperty INSTANCE = new SelectedDistrictProperty();

    public SelectedDistrictProperty() {
        super(DistrictPickerState.class, "selectedDistrict", "getSelectedDistrict()Lcom/ss/android/ugc/aweme/ecommerce/base/widget/regionpicker/model/District;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DistrictPickerState) obj).getSelectedDistrict();
    }
}
