/*
 * Loader whose load method takes a Continuation and produces a Style.
 */
package app.ui;

public interface StyleLoader {
    Object load(Continuation<? super Style> continuation);
}
