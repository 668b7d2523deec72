/*
 * Edit event naming the selected category tab; null means no category.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

data class SelectedTab(
    val tab: CategoryInfo?
) : EditEvent()
