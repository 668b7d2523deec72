/*
 * A resolver variant that returns at most one section; null means none.
 */
package app.ui;

public interface SingleComponentResolver extends Resolver {
    ComponentSection resolveComponent(PageParams pageParams, SettingSection settingSection);
}
