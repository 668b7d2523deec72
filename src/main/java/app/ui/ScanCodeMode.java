/*
 * Enumerates two scan code modes, once and continue, with no extra data.
 */
package app.ui;

public enum ScanCodeMode {
    ETEScanCodeOnce,
    ETEScanCodeContinue;

    ScanCodeMode() {
    }
}
