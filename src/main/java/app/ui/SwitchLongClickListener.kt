/*
 * Handles long clicks by dispatching on kind to six handlers, each of which returns true to
 * consume the event. An unknown kind returns false. Kind 0 offers a one-item action sheet and kind
 * 1 shows a text sheet with a warning icon. Kinds 2 to 5 all forward the same cell and item to
 * onItemLongClick.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightBlockVideoAssem
import com.ss.android.ugc.now.interaction.assem.CommentCell
import com.ss.android.ugc.now.interaction.assem.CommentItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS383S0200000_24

// Shared long-click listener; [kind] selects which behaviour runs.
class SwitchLongClickListener(@JvmField var firstArg: Any?, @JvmField var secondArg: Any?, @JvmField val kind: Int) :
  View.OnLongClickListener {
  override fun onLongClick(view: View?): Boolean = when(kind) {
    0 -> onLongClick0(view)
    1 -> onLongClick1(view)
    2 -> onLongClick2(view)
    3 -> onLongClick3(view)
    4 -> onLongClick4(view)
    5 -> onLongClick5(view)
    else -> false
  }
  private fun onLongClick0(view: View?): Boolean {
    val assem = (firstArg as FanSpotlightBlockVideoAssem)
    val bottomActionSheet = BottomActionSheet()
    bottomActionSheet.setMaxHeight(R.style.ld)
    val sortableItem = SortableItem()
    sortableItem.setTitle(R.string.itn)
    // secondArg must be a FanSpotlightVideoItem; it is handed with the assem to the item's action.
    sortableItem.setAction(AwS383S0200000_24(assem, secondArg as FanSpotlightVideoItem, 78))
    val array = (arrayOf(sortableItem))
    bottomActionSheet.setItems(array)
    bottomActionSheet.setCancelText(R.string.l_y)
    val dialogFragment: DialogFragment = (bottomActionSheet.build())
    // If there is no host activity or fragment manager, the built sheet is never shown, but the
    // long click is still consumed.
    val hostActivity = (FragmentUtils2.findHostActivity(firstArg as FanSpotlightBlockVideoAssem))
    if (hostActivity != null) {
      val fm: FragmentManager? = (hostActivity.getSupportFragmentManager())
      if (fm != null) {
        dialogFragment.show(fm, "remove fan spotlight")
      }
    }
    return true
  }

  private fun onLongClick1(view: View?): Boolean {
    // When the fragment reference yields null, nothing is shown and the event is still consumed.
    val fragment: Fragment? = (firstArg as FragmentBoundAdapter).fragmentRef.get()
    if (fragment != null) {
      val holder: RecyclerView.ViewHolder = (secondArg as FragmentBoundViewHolder)
      val sheetBuilder = TextSheetBuilder2(fragment)
      sheetBuilder.setText(holder.itemView.context.getString(R.string.fpo))
      sheetBuilder.setIcon(R.raw.icon_exclamation_mark_circle_fill)
      sheetBuilder.setIconTint(R.attr.a0r)
      sheetBuilder.show()
    }
    return true
  }

  /**
   * Kinds 2 to 5 behave identically.
   */
  private fun onLongClick2(view: View?): Boolean {
    (firstArg as CommentCell).onItemLongClick(secondArg as CommentItem)
    return true
  }

  private fun onLongClick3(view: View?): Boolean {
    (firstArg as CommentCell).onItemLongClick(secondArg as CommentItem)
    return true
  }

  private fun onLongClick4(view: View?): Boolean {
    (firstArg as CommentCell).onItemLongClick(secondArg as CommentItem)
    return true
  }

  private fun onLongClick5(view: View?): Boolean {
    (firstArg as CommentCell).onItemLongClick(secondArg as CommentItem)
    return true
  }

}
