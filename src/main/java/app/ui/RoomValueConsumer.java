/*
 * ParameterConsumer variant with one consume callback that takes any value.
 */
package app.ui;

public interface RoomValueConsumer extends ParameterConsumer {
    void consume(Object value);
}
