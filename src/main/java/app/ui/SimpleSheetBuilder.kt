/*
 * Holds two button states and a button mode and returns them unchanged, with an empty label and
 * both flags true; the superclass constructor receives the same values.
 */
package app.ui

import android.content.Context

class SimpleSheetBuilder(
    private val mainButton: StateResult,
    private val secondaryButton: StateResult,
    private val buttonMode: SessionInfo2,
    private val context: Context,
    private val titleProvider: (Int) -> String,
) : BaseCreateGroupParams(buttonMode, true, true, "", mainButton, secondaryButton) {

    override fun getMainButton(): StateResult = mainButton

    override fun getSecondaryButton(): StateResult = secondaryButton

    override fun getKind(): SessionInfo2 = buttonMode

    override fun getLabel(): String = ""

    override fun isFlagOne(): Boolean = true

    override fun isFlagTwo(): Boolean = true
}
