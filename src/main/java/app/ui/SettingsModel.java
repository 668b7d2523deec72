/*
 * Settings model that adds nothing to SettingsModelBase; SettingsModelV2 extends it.
 */
package app.ui;

public class SettingsModel extends SettingsModelBase {
}
