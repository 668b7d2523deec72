package app.ui

/**
 * Holds size values and padding lists; each size token calls getValue only on its first access and
 * reuses that result afterwards.
 */
object TakoAnswerDimens {
    val sizeTokenA by lazy { 160101.getValue() }
    val sizeTokenB by lazy { 160102.getValue() }
    val sizeTokenC by lazy { 160103.getValue() }
    val sizeTokenD by lazy { 160201.getValue() }
    val sizeTokenE by lazy { 160202.getValue() }
    val sizeTokenF by lazy { 160203.getValue() }
    val sizeTokenG by lazy { 160301.getValue() }
    val sizeTokenH by lazy { 160302.getValue() }

    /**
     * Fixed when the object is first initialised: 8 on three sides when
     * InteractOptFlag.isModeThreeOrFour() is true, otherwise 7, with the last entry always 0.
     */
    val paddingSizes = if (InteractOptFlag.isModeThreeOrFour()) listOf(8, 8, 8, 0) else listOf(7, 7, 7, 0)
    val paddingDefault = listOf(16, 0, 16, 0)
}
