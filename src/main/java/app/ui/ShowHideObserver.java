/*
 * Reacts to Boolean changes for a PriorityContainer. It skips null values and does nothing unless
 * owner.state is 1; then false triggers refresh and true calls bindCurrent.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ShowHideObserver<T> implements Observer {

    public final PriorityContainer owner;

    public ShowHideObserver(PriorityContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
        if (value == null) {
            return;
        }

        // Any owner state other than 1 drops the change without action.
        if (!(owner.state == 1)) {
            return;
        }

        if (!value) {
            owner.refresh();
            return;
        }
        owner.bindCurrent();
    }

}
