/*
 * Contract for an object holding a TuxSheet: setting and reading the sheet, its content view, its
 * peek height and its state updates.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.sheet.sheet.TuxSheet;

public interface SheetPresenter extends LandingPageAware {
    void setSheet(TuxSheet sheet);
    void setContentView(View view);
    void setPeekHeight(int dp);
    void updateState(OnDimensionsChangedListener dimensionsInitialListener, OnPointMovedListener dimension);
    TuxSheet getSheet();
}
