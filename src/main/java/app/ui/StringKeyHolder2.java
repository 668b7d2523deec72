/*
 * Immutable MessageType4 that returns the string given at construction from getValue.
 */
package app.ui;

public final class StringKeyHolder2 implements MessageType4 {
    public final String value;

    public StringKeyHolder2(String str) {
        this.value = str;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
