/*
 * A setting model that ModelSectionResolver turns into a ModelSection.
 */
package app.ui;

public final class SectionModel extends SettingSection {}
