/*
 * LiveData observer that passes new priority data to a PriorityContainer and refreshes the
 * container's current entry when the data is accepted.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class StateChangeObserver2<T> implements Observer {
    public final PriorityContainer host;

    @Override
    public final void onChanged(Object data) {
        PriorityProtocolData data2 = (PriorityProtocolData) data;
        // tryReplace runs only for non-null data while priorityState is 1. updateCurrent runs only
        // when tryReplace returns true.
        if (data2 != null && host.priorityState == 1 && host.tryReplace(data2)) {
            host.updateCurrent();
        }
    }

    public StateChangeObserver2(PriorityContainer host) {
        this.host = host;
    }
}
