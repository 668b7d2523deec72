/*
 * Singleton LiveData observer that sets the shared static EnterFromResolver.enterFrom to the slide
 * source value when it sees state 1. Any other value leaves the field unchanged. The cast requires
 * every emitted value to be a Number.
 */
package app.ui;

import androidx.lifecycle.Observer;

/** When the observed state becomes 1, marks the enter-from source as slide. */
public final class SlideStateObserver<T> implements Observer {
    public static final SlideStateObserver INSTANCE = new SlideStateObserver();

    @Override
    public final void onChanged(Object state) {
        if (((Number) state).intValue() == 1) {
            EnterFromResolver resolver = EnterFromResolver.INSTANCE;
            String enterFrom = EnterSource7.SLIDE.getValue();
            // Dereferences the resolver instance only as a null check; the value is written to a
            // static field.
            resolver.getClass();
            EnterFromResolver.enterFrom = enterFrom;
        }
    }
}
