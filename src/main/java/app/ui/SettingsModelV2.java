/*
 * Subtype of SettingsModel with no members of its own.
 */
package app.ui;

public class SettingsModelV2 extends SettingsModel {
}
