/*
 * ValueParser2 that returns its input string unchanged, null included.
 */
package app.ui;

public final class StringParser2 implements ValueParser2 {
    @Override
    public final Object parse(String value) {
        return value;
    }
}
