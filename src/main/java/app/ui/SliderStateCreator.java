/*
 * Rebuilds BaseSlider.SliderState objects from a Parcel and allocates typed arrays of them, as
 * Parcelable.Creator requires.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.slider.BaseSlider;

/**
 * 滑块状态创建器
 */
public final class SliderStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new BaseSlider.SliderState(in);
    }

    @Override
    public Object[] newArray(int size) {
        // Every element of the new array is null until filled.
        return new BaseSlider.SliderState[size];
    }
}
