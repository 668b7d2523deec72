package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.ShareUserContent
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentMap
import kotlin.jvm.internal.AFwS175S0000000_1

object ShareUserBindHelper {

    val bindCache = LazyFactory2.create(AFwS175S0000000_1.`get$arr$`(213))

    fun createUserBindInfo(user: IMUser, content: ShareUserContent): UserBindInfo {
        return UserBindInfo(
            user.uid,
            user.nickName,
            if (user.isBlocked) null else StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append('@').append(user.uniqueId)),
            if (user.isBlocked) null else user.avatarThumb,
            user.followStatus == 0,
            content.awemeCoverList ?: EmptyList2
        )
    }

    fun cancelBinding(content: ShareUserContent?) {
        if (content != null) {
            val hashCode = content.hashCode()
            val reference = (bindCache.value as ConcurrentMap<Int, Reference<Job2?>>)[hashCode]
            if (reference != null) {
                val du = reference.get()
                if (du != null) du.cancel(null)
            }
            (bindCache.value as ConcurrentMap<Int, Reference<Job2?>>).remove(hashCode)
        }
    }
}
