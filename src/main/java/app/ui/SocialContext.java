/*
 * Adapts a host activity into a lifecycle owner and a view model store owner. Construction
 * requires a non-null activity and records that activity's lifecycle and view model store,
 * together with a source tag and an empty extras map.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Map;

public final class SocialContext implements ViewModelStoreOwner, LifecycleOwner {

    public final HostActivity hostActivity;

    public final Map<String, String> extras;

    public final Lifecycle lifecycle;

    public final ViewModelStore viewModelStore;

    public final String sourceTag;

    /**
     * Returns the activity as a Context and throws IllegalStateException if it is null.
     */
    public final Context getContext() {
        HostActivity activity = this.hostActivity;

        if (activity == null) {
            String message = "Required value was null.";
            message.toString();
            throw new IllegalStateException("Required value was null.");
        }
        return activity;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        return this.viewModelStore;
    }

    public SocialContext(HostActivity activity, String tag) {
        // Extras is final and starts empty, so it stays the map obtained here.
        Map<String, String> map = MapUtilsKt.emptyMap();
        this.sourceTag = tag;
        this.extras = map;
        
        // A null activity fails fast with IllegalArgumentException, before any lifecycle field is
        // set.
        if (activity == null) {
            String message = "Social Context init params error!";
            message.toString();
            throw new IllegalArgumentException(message);
        } else {
            this.hostActivity = activity;
            if (this.hostActivity == null) {
                throw new IllegalStateException("Social Context need Lifecycle!");
            } else {
                // References are taken at construction, so getLifecycle and getViewModelStore
                // return these same objects on every later call.
                this.lifecycle = this.hostActivity.getLifecycle();
                this.viewModelStore = this.hostActivity.getViewModelStore();
            }
        }
    }
}
