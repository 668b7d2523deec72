/*
 * Entry that exposes a bridge tree, a host object and a string key.
 */
package app.ui;

public interface SearchTreeEntry {

    BridgeBaseWrapper getTree();

    Object getHost();

    String getKey();
}
