package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentServiceFeeInfoToolTips

object ServiceFeeTooltip {

    @JvmStatic
    fun show(fragmentManager: FragmentManager?, context: Context, tooltip: PaymentServiceFeeInfoToolTips?) {
        val serviceFeeView = ServiceFeeView(context)

        // A null tooltip still builds and shows a sheet with empty texts.
        val title = tooltip?.title.orEmpty()
        val content = tooltip?.content.orEmpty();
        val buttonContent = tooltip?.buttonText.orEmpty();
        // The tooltip title goes into the sheet header, so the view's content slot gets the body
        // text.
        serviceFeeView.bindServiceFee(
            contentText = content,
            buttonText = buttonContent,
            showButton = true
        )

        val sheet: TuxSheet = createBottomSheet(
            content = serviceFeeView,
            title = title
        )
        // the sheet's button closes the sheet
        val clickListener = { sheet.dismiss() }
        setOnClick({ clickListener() }, serviceFeeView.serviceFeeButtonFromXml)
        // Without a FragmentManager the sheet is built but never shown.
        if (fragmentManager != null) {
            showSheet(sheet, fragmentManager)
        }
    }
}
