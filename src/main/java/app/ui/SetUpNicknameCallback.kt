package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.profile.business.ur.popup.SetUpNicknameAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS254S0000000_22

public class SetUpNicknameCallback(val assem: SetUpNicknameAssem) : EditNameListener {

    public override fun onSaveFailed(statusCode: Int, e: Exception) {
        this.assem.statusView?.let {
            ViewUtils5.setVisibility(it, 8)
        }
        this.assem.navBar?.forEachTagged(AFwS254S0000000_22.`get$arr$`(720), "save")
        this.assem.navBar?.forEachTagged(AFwS254S0000000_22.`get$arr$`(719), "cancel")
        this.assem.nameEditText?.let {
            it.setTextColor(R.attr.a0r)
            it.isFocusable = true
            it.isFocusableInTouchMode = true
        }
        this.assem.saveView?.isEnabled = true
        if (this.assem.isAlive()) {
            val errorMsg = when (e) {
                is NetworkRequestException -> ResourceHelper4.getStringRes(R.string.lg1)
                is ApiException2 -> e.errorMsg
                else -> ResourceHelper4.getStringRes(R.string.ipi)
            }
            ToastBuilder6(this.assem.getAssemContext()).apply {
                setMessage(errorMsg)
            }.show()
        }
    }

    override fun onSuccess(resId: Int, updatedUser: User) {
        val nowSeconds = System.currentTimeMillis() / 1000L
        val account = Services.getAccountUserService().curUser
        account.setNickNameModifyTs(nowSeconds.toInt())
        val boldFields = account.boldFields
        val fieldList = boldFields?.let { ArrayList(it) } ?: ArrayList<String>()
        fieldList.add("nickname")
        account.setBoldFields(fieldList)

        val activity = FragmentUtils2.getHostActivity(this.assem)
        activity?.let {
            ToastBuilder6(it).apply {
                setMessageRes(R.string.rid)
            }.show()
        }
        this.assem.getViewModel().nicknameInfo?.nicknameSaved = true
        this.assem.getViewModel().setStateImmediate(AFwS254S0000000_22.`get$arr$`(716))
    }

    public override fun onLoading(isLoading: Boolean) {
    }

    public override fun onNameInput(name: String, isValid: Boolean) {
    }
}
