/*
 * An auto-post intent submitting one non-null living item as a quick post.
 */
package app.ui

data class SubmitQuickAutoPostItem(val item: AutoPostLivingItem): AutoPostIntent()
