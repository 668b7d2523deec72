/*
 * Holds one onboarding query cell and compares cells for a list diff by data-class equality of all
 * five fields, callbacks included.
 */
package app.ui

data class TakoOnBoardingQueryItem(
    val query: String?,
    val rank: Int,
    val wordId: String?,
    val onClick: OnboardingListCellClickFunctionA,
    val cellShowMob: OnboardingCellShowMobFunctionA?,
) : DiffItem2 {
    override fun getChangePayload(newItem: DiffItem2): Any? {
        return null
    }

    /**
     * Identity and contents use the same check, so any changed field makes a different item and no
     * payload is given.
     */
    override fun areItemTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }

    override fun areContentsTheSame(newItem: DiffItem2): Boolean {
        return newItem == this
    }
}
