/*
 * Singleton NamedEvent3 named "switch_tab", whose toString gives "SwitchTabEvent2(switch_tab)".
 */
package app.ui;

public final class SwitchTabEvent2 extends NamedEvent3 {
    public static final SwitchTabEvent2 INSTANCE = new SwitchTabEvent2();

    public SwitchTabEvent2() {
        super("switch_tab");
    }
}
