/*
 * A function reference that, given an IMUser, builds the say-hi button click callback for the
 * bound BusinessSingleChatNoticeAssem receiver.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.notice.BusinessSingleChatNoticeAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlin.jvm.internal.AwS406S0200000_12

public class SayHiBtnClickFunction(receiver: Any?) : FunctionReferenceBase(
  1,
  receiver,
  BusinessSingleChatNoticeAssem::class.java,
  "createSayHiBtnOnClickCallback",
  "createSayHiBtnOnClickCallback(Lcom/ss/android/ugc/aweme/im/contacts/api/model/IMUser;)Lkotlin/jvm/functions/Function0;",
  0,
), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // A null argument is passed on as a null user.
    val user = p1 as IMUser?
    val assem = this.receiver as BusinessSingleChatNoticeAssem
    return AwS406S0200000_12(assem, user, 66)
  }
}
