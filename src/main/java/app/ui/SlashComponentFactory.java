/*
 * Adds to SlashCellSpec a method that returns the component class to build for the given data and
 * page host.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;

public interface SlashComponentFactory extends SlashCellSpec {
    KClassRef2 createComponent(BaseComponentData baseComponentData, SlashPageHost slashPageHost);
}
