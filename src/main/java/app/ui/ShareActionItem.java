/*
 * Holder for one share action: a layout kind, two flags, a label, and a primary and an alternative
 * button state. The constructor sets every field once, all fields are final, and the getters
 * return them unchanged.
 */
package app.ui;

public class ShareActionItem {
    public final ButtonState5 action;
    public final ButtonState5 altAction;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final ButtonLayout kind;
    public final String label;

    public String getLabel() {
        return this.label;
    }

    public ButtonState5 getAction() {
        return this.action;
    }

    public ButtonState5 getAltAction() {
        return this.altAction;
    }

    public boolean isFlagTwo() {
        return this.flagTwo;
    }

    public ButtonLayout getKind() {
        return this.kind;
    }

    public boolean isFlagOne() {
        return this.flagOne;
    }

    /**
     * No argument is checked, so null kind, label or actions are stored exactly as given.
     */
    public ShareActionItem(ButtonLayout kind, boolean flagOne, boolean flagTwo, String label, ButtonState5 action, ButtonState5 altAction) {
        this.kind = kind;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.label = label;
        this.action = action;
        this.altAction = altAction;
    }
}
