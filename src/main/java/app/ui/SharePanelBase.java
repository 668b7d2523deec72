/*
 * Abstract base for share panel listeners that only adds a default type constant of 0.
 */
package app.ui;

public abstract class SharePanelBase implements SharePanelListener {
    public static final int DEFAULT_TYPE = 0;
}
