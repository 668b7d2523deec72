/*
 * Reacts to the server's reply when an order is created, either sending the user on to the payment
 * sheet or showing why the order could not proceed. onFail and every non-payment branch of
 * onSubscribed end by calling the stored callback's onFail. The payment branch instead builds a
 * PurchaseFinishListener whose action passes the final purchase result, with the same callback, to
 * the view model. Each path records tracking events whose prompt type is derived the same way from
 * the constructor's prompt type and ad flag.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.SubscribeResponse
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM
import com.ss.android.ugc.tiktok.lite.R

/**
 * Handles subscription success and failure cases
 */
public  class SubscribeResultHandler( promptType: Int?,
                                      isAdSelected: Boolean?,
                                      callback: SimpleResultCallback,
                                      activity: Activity,
                                      subscriptionVm: SubscriptionVM
): SubscribeCallback {
    /**
     * Constructor arguments are kept in read-only fields so both callbacks can use them later.
     */
    val mCallback = callback
    val mpromptType = promptType
    val mIsAdSelected = isAdSelected
    val mActivity = activity
    val mSubscribeVm = subscriptionVm
    
    /**
     * Callback method during subscription failure
     */
    override fun onFail() {
        val builder = ToastBuilder6(mActivity)
        builder.setMessage(R.string.fcf)
        builder.show()
        // Track error events
        val params = ParamsBuilder().apply {
            // A prompt type of 1 with the ad flag true is reported as 3; any other combination
            // reports the prompt type as given, including null, so 2 with the flag true stays 2.
            putObject(if (mpromptType == 1 && mIsAdSelected == true) 3 else mpromptType, "prompt_type")
            putInt(5, "subscribe_code")
        }.params
        trackEventAll("tt_plus_create_order_error", params)
        
        mCallback.onFail()
    }
    
    /**
     * Handles the subscribe response and reacts according to its subscribe code
     */
    override fun onSubscribed( subscribeResponse: SubscribeResponse) {
        
        // This event is recorded for every response before its code is examined, including
        // responses that go on to payment.
        val params = ParamsBuilder().apply {
            putObject(if (mpromptType == 1 && mIsAdSelected == true) 3 else mpromptType, "prompt_type")
            putObject(subscribeResponse.subscribeCode, "subscribe_code")
            putObject(subscribeResponse.errorCode, "error_code")
        }.params
        trackEventAll("tt_plus_create_order_error", params)
        
        // Codes 2 and 4 show a cancelable text sheet with one primary button, each code with its
        // own message and button label.
        if (subscribeResponse.subscribeCode == 2 || subscribeResponse.subscribeCode == 4) {
            subscribeResponse.subscribeCode?.let { code ->
                val tuxCall = TextSheetBuilder(mActivity)
                if (code == 2) {
                    tuxCall.setMessage(mActivity.getString(R.string.a8g))
                    setSheetActions(tuxCall) {
                        setPrimaryAction(mActivity.getString(R.string.mz), "", AlertButton.STYLE_STRONG, onClickListener = { useNewMethodAPI = true })
                    }
                } else if (code == 4) {
                    tuxCall.setMessage(mActivity.getString(R.string.a8i))
                    setSheetActions(tuxCall) {
                        setPrimaryAction(mActivity.getString(R.string.ms), "", AlertButton.STYLE_STRONG, onClickListener = { useNewMethodAPI = true })
                    }
                }
                tuxCall.isCancelable = true
                TextSheet(tuxCall).show()
                // The error type is 0 for code 2 and 1 for code 4, matching the sheet just shown.
                val typeParam = if (code == 2) 0 else 1
                
                val event = ParamsBuilder().apply {
                    putInt(typeParam, "error_type")
                }.params
                trackEventAll("show_payment_error_prompt", event)
            }
            mCallback.onFail()
            return
        }
        if (subscribeResponse.subscribeCode == 3) {
            SubscriptionUtils.showConfirmDialog(mActivity, subscribeResponse.errorCode, 2, null)
            mCallback.onFail()
            return
        }
        // Only code 1 with content reaches payment. The callback is not told of failure here,
        // because the purchase listener's action hands the result and the callback to the view
        // model.
        if (subscribeResponse.subscribeCode == 1 && subscribeResponse.content != null) {
            val action: (PurchaseResult) -> Unit = { result ->
                mSubscribeVm.onPurchaseFinished(mActivity, subscribeResponse, result, mCallback)
            }
            val purchaseCallback = PurchaseFinishListener(mActivity, mpromptType, mIsAdSelected, action)
            subscribeResponse.content?.apply {
                SubscriptionUtils.payBridge.value.showSheet(mActivity, EventParams24(this,
                    hashMapOf<String, Any>("biz_scenario" to "ttplus")),
                    purchaseCallback
                )
                // Track start payment event
                
                val params = ParamsBuilder().apply {
                    putObject(
                        if (mpromptType == 1 && mIsAdSelected == true) 3 else mpromptType,
                        "prompt_type"
                    )
                }.params
                trackEventAll("tt_plus_user_start_payment", params)
            }
            return
        }
        // Any other outcome, such as a null code or code 1 without content, gets a generic error
        // toast and a failure callback.
        SubscriptionUtils.showErrorToast(mActivity, R.string.fcf, subscribeResponse.subscribeCode)
        mCallback.onFail()
    }
}
