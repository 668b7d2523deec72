// Stands for the component framework's LiveEvent: an event that a component sends and others
// observe with their lifecycle, as androidx's LiveData does.
package com.bytedance.als;

import androidx.lifecycle.LiveData;

public class LiveEvent<T> extends LiveData<T> {
}
