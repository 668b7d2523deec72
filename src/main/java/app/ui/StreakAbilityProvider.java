/*
 * Marker subtype of ChatAbilityHolderProvider that adds no members.
 */
package app.ui;

public interface StreakAbilityProvider extends ChatAbilityHolderProvider {
}
