// Stands for the component framework's StateHolder: a state that components read at once and
// observe through the androidx LiveData that it feeds.
package com.bytedance.als;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class StateHolder<T> {
    private final MutableLiveData<T> liveData;
    private T current;

    public StateHolder(MutableLiveData<T> liveData, T currentValue) {
        this.liveData = liveData;
        this.current = currentValue;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(currentValue);
        } else {
            liveData.postValue(currentValue);
        }
    }

    public StateHolder(T currentValue) {
        this(new MutableLiveData<T>(), currentValue);
    }

    public T currentValue() {
        return current;
    }

    public T getValue() {
        return current;
    }

    public void setValue(T value) {
        current = value;
        liveData.setValue(value);
    }

    public void postValue(T value) {
        current = value;
        liveData.postValue(value);
    }

    public T getState() {
        return getValue();
    }

    public void setState(T value) {
        setValue(value);
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        liveData.observe(owner, observer);
    }
}
