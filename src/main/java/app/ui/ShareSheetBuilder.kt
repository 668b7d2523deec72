/*
 * Lets share-sheet setup code reset a sheet and append actions or clickable views.
 */
package app.ui

import android.view.View

interface ShareSheetBuilder {
  fun clear()
  fun addItem(action: ShareAction)
  fun addView(onClick: (View) -> Unit)
}
