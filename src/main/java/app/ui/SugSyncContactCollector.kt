/*
 * Starts the relation auth flow with only a scope configured and invokes onComplete for each
 * emitted value, suspending until the flow ends.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

internal class SugSyncContactCollector(
    private val context: Context,
    private val onComplete: () -> Unit
) {
    suspend fun collectSugSyncContacts(coroutineScope: CoroutineScope) {
        RelationAuthStarter
            .start(context) { scope = coroutineScope }
            .execute()
            .collect {
                onComplete()
            }
    }
}
