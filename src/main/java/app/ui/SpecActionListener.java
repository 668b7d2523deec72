/*
 * Callbacks for a changed set of selected props, a spec item being checked or unchecked, and
 * uncheck data.
 */
package app.ui;

public interface SpecActionListener {

    void onPropsChanged(String[] selectedProps);

    void onSpecCheckedChanged(int groupPos, int itemPos, SkuValueItem item, boolean checked);

    void onSpecUnchecked(SpecUncheckedData data);
}
