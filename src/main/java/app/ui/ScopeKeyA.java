package app.ui;

/**
 * Signal carrying a string value.
 * Signal key A
 */
public final class ScopeKeyA implements ActionItem4 {

    /**
     * Handled by CombineSecondKey, which stores it as the secondary id.
     */
    public final String value;

    public ScopeKeyA(String value) {
        this.value = value;
    }
}
