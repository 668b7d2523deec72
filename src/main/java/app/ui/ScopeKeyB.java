package app.ui;

/**
 * Signal carrying a string value.
 * Signal key B
 */
public final class ScopeKeyB implements ActionItem4 {

    /**
     * Handled by CombineFirstKey, which stores it as the primary id.
     */
    public final String value;

    public ScopeKeyB(String value) {
        this.value = value;
    }
}
