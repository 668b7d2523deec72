/*
 * Named scaffold regions; their declaration order fixes the ordinals.
 */
package app.ui;

public enum ScaffoldSlot {
    TopBar,
    MainContent,
    Snackbar,
    Fab,
    BottomBar;
}
