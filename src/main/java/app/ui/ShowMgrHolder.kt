/*
 * Supplies two separate AnimSeqShowMgrImpl instances; each is created through lazy on first
 * request and the same instance is returned every time after.
 */
package app.ui

class ShowMgrHolder2 : AnimSeqProvider {

    private val primaryMgr: AnimSeqShowMgrImpl by lazy { AnimSeqShowMgrImpl() }
    private val secondaryMgr: AnimSeqShowMgrImpl by lazy { AnimSeqShowMgrImpl() }

    override fun getPrimaryManager(): AnimSeqShowMgrImpl = primaryMgr

    override fun getSecondaryManager(): AnimSeqShowMgrImpl = secondaryMgr
}
