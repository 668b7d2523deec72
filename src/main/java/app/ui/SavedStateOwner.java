/*
 * A LifecycleOwner that also gives access to a saved-state registry reference.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistryRef getSavedStateRegistry();
}
