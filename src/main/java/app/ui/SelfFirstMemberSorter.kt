/*
 * Receives a loaded page of group members and stores it in the view model. When the view model is
 * initialized, the first contact whose uid matches the current user id is moved to index 0, and
 * the rest keep their order. memberCount is set to the size of the received list, and nextCursor
 * to the given cursor.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import com.ss.android.ugc.aweme.im.common.model.BaseContact

/**
 * 把当前用户移到成员列表最前面，只有初始化数据的时候才会修改
 */
class SelfFirstMemberSorter(private val viewModel: GroupDetailViewModel) : GroupMemberListener {
    override fun onLoaded(group: GroupMemberFetchType, cursor: String, list: List<BaseContact>) {
        val resultList = ArrayList<BaseContact>(list)
        if (viewModel.initialized) {
            for ((index, contact) in list.withIndex()) {
                if (contact.uid == LoginSettingServiceImpl.getCurrentUserId()) {
                    if (index != -1) {
                        resultList.add(0, resultList.removeAt(index))
                    }
                    break
                }
            }
        }
        viewModel.setState {
            copy(members = members.apply {
                this.memberList = resultList
                this.memberCount = list.size
                this.nextCursor = cursor
            })
        }
    }

    override fun onError(exception: String) {
    }
}
