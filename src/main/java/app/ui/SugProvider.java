/*
 * Contract for a card that supplies a ServerSug.
 */
package app.ui;

public interface SugProvider {
    ServerSug getSugInfo();
}
