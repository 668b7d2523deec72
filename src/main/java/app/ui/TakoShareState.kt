/*
 * Holds the share screen's state: the load result for shared messages, starting Uninitialized, and
 * two one-shot events that start empty.
 */
package app.ui

data class TakoShareState(
    val loadShareMessage: AsyncData<List<DMMsg>> = Uninitialized,
    val notSupportedEvent: OneShot<Unit> = OneShot(null),
    val cancelSupportedEvent: OneShot<Unit> = OneShot(null)
) : ViewState
