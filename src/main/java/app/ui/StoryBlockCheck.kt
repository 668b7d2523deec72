/*
 * mode returns the cached getStoryBlockAb() value; isModeThree is true only when that value equals
 * 3.
 */
package app.ui

object StoryBlockCheck {
    private val modeLazy by lazy {
        EcAbTestConfig.getStoryBlockAb()
    }

    @JvmStatic
    fun isModeThree(): Boolean {
        return mode() == 3
    }

    @JvmStatic
    fun mode(): Int {
        return modeLazy
    }
}
