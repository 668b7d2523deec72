/*
 * Wraps one String and passes it as both of the base class's values.
 */
package app.ui;

/**
 * 字符串类型的桥接值
 */
public final class StringBridgeValue extends BridgeValue<String, String> {
    public StringBridgeValue(String str) {
        super(str, str);
    }
}
