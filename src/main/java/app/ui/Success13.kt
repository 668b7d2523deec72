/*
 * Finished generation state carrying the typed result, such as the message, plus the wrapper.
 */
package app.ui

data class Success<T>(
    val result: T, val generateInfo: MessageWrapper4
) : GenerationState3<T>
