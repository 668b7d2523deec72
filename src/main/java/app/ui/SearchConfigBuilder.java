/*
 * Mutable description of a bridge method. The name and description default to empty, access
 * defaults to PUBLIC, and enabled is fixed true.
 */
package app.ui;

public final class SearchConfigBuilder {
    public BridgeBaseHandler handler;
    public String name = "";
    public MethodAccess access = MethodAccess.PUBLIC;
    public String description = "";
    public final boolean enabled = true;

    public SearchConfigBuilder() {
    }
}
