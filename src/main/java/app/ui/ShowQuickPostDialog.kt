/*
 * State asking the UI to open the quick-post dialog for one item.
 */
package app.ui

data class ShowQuickPostDialog(val item: AutoPostLivingItem) : AutoPostState()
