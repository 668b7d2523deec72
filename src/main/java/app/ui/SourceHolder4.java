package app.ui;

/**
 * Holds a SettingOperatorHolder; this class declares no methods of its own.
 */
public final class SourceHolder4 implements Operator2 {
    public final SettingOperatorHolder source;

    public SourceHolder4(SettingOperatorHolder holder) {
        this.source = holder;
    }
}
