/*
 * One pipeline step; invoke takes Object input and returns Object, ignoring the declared type
 * parameters.
 */
package app.ui;

public interface SuspendStep<T, R> {
   Object invoke(Object input, RunSerialOnceSafeContinuation continuation);
}
