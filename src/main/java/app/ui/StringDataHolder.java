/*
 * Value source of strings that also exposes an untyped data payload.
 */
package app.ui;

public interface StringDataHolder extends ValueSource<String> {
    Object getData();
}
