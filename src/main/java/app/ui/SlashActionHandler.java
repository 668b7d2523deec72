/*
 * Handler that receives a fragment, a string argument and a sheet state controller.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface SlashActionHandler {
    void handle(Fragment fragment, String str, SheetStateController2 sheetStateController2);
}
