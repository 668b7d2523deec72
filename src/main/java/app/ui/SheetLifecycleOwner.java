package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Lifecycle owner that is STARTED on creation and bound to the dialog's dismiss listener.
 */
public final class SheetLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * The registry field is initialized before this body runs, so setting STARTED here is valid.
     * The owner stays STARTED until the dialog's dismiss listener fires.
     */
    public SheetLifecycleOwner(final LoadingDialog3 dialog) {
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        dialog.setOnDismissListener(new DismissDispatcher4(this, 0));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
