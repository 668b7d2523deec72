/*
 * MessageType4 wrapping one final string, returned unchanged by getValue.
 */
package app.ui;

public final class StringValueHolder2 implements MessageType4 {
    public final String value;

    @Override
    public final String getValue() {
        return this.value;
    }

    public StringValueHolder2(String str) {
        this.value = str;
    }
}
