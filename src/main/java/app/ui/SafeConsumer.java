/*
 * Runs a delegate consumer inside a trace section. Any Throwable becomes an error report carrying
 * the delegate's class name and the formatted stack.
 */
package app.ui;

import java.util.HashMap;

/**
 * A Consumer which wraps another Consumer and reports the exception if the wrapped Consumer throws one.
 */
public final class SafeConsumer<T> implements Consumer2<T> {
    public final Consumer2<T> delegate;

    public SafeConsumer(Consumer2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(T t) {
        TraceManager.begin("SafeConsumer@15c8.accept");
        try {
            delegate.accept(t);
        } catch (Throwable error) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("stack", ThrowableFormatter.format(error));
            ErrorReporter19.report(
                    new ConsumerException(),
                    String.valueOf(KClassResolver.resolve(delegate.getClass()).getName()),
                    extras
            );
        }
        TraceManager.end("SafeConsumer@15c8.accept");
    }
}
