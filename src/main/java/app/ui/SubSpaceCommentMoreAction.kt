/*
 * Shows a bottom action sheet for a comment item when invoked with that item's state. It unwraps
 * the state, gets the host fragment's child FragmentManager, then compares the commenter's secUid
 * with the post author's secUid held by the assem. A match gives report and block entries, and any
 * other result gives a single copy entry.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function2

class SubSpaceCommentMoreAction(private val assem: SubSpaceDetailListAssem) :
    Function2<AssemContextHolder, ResultHolder<SpaceCommentItemVM>?, Unit> {

    override fun invoke(
        context: AssemContextHolder,
        itemUiStateEvent: ResultHolder<SpaceCommentItemVM>?
    ) {
        // With a null event or a null value, nothing is shown.
        val state = itemUiStateEvent?.value ?: return
        val hostFragment = FragmentUtils.findHostFragment(context)
        // With no host fragment there is no manager to attach the sheet to, so the call returns
        // quietly.
        val fragmentManager = hostFragment?.childFragmentManager ?: return
        // This is Kotlin == on nullable strings, so a null on both sides, from a missing userInfo,
        // postInfo or user, counts as a match and takes this branch.
        if (state.commentItem.userInfo?.secUid == assem.postInfo?.user?.secUid) {
            // The sheet's actions receive the assem and the unwrapped state.
            val actionSheet = BottomActionSheet()
            actionSheet.addMenuItems(
                MenuItem2().apply {
                    setTitleRes(R.string.nl5)
                    setAction(
                        SubSpaceCommentReportAction(
                            assem,
                            state
                        )
                    )
                },
                MenuItem2().apply {
                    setTitleRes(R.string.prb)
                    setAction(
                        SubSpaceCommentBlockAction(
                            assem,
                            state
                        )
                    )
                }
            )
            actionSheet.setTitleRes(R.string.pra)
            actionSheet.build().show(fragmentManager, "sub_space_comment_more")
        } else {
            val actionSheet = BottomActionSheet()
            actionSheet.addMenuItems(
                MenuItem2().apply {
                    setTitleRes(R.string.vwg)
                    setAction(
                        SubSpaceCommentCopyAction(
                            assem,
                            state
                        )
                    )
                }
            )
            // Both branches share the title and the "sub_space_comment_more" tag, so only the menu
            // items differ.
            actionSheet.setTitleRes(R.string.pra)
            actionSheet.build().show(fragmentManager, "sub_space_comment_more")
        }
    }
}
