/*
 * Bundles a SizeGuideView style, three flags, a page name and an optional isTopSkuModule with
 * value semantics. equals and hashCode cover the same seven properties, so equal instances hash
 * alike. @JvmOverloads also gives Java callers a constructor without isTopSkuModule, which
 * defaults it to false.
 */
package app.ui

import app.sizeguide.SizeGuideView

class SpecBindParams @JvmOverloads constructor(
    val style: SizeGuideView,
    val isSkc: Boolean,
    val forceFlowLayout: Boolean,
    val needCountAdapt: Boolean,
    val pageName: String,
    val isTopSkuModule: Boolean? = false
) {
    /**
     * Fixed at false and not a constructor parameter, so it never makes two instances differ.
     */
    val smoothScroll = false
    /**
     * Checks the properties one by one and stops at the first mismatch; isTopSkuModule compares
     * null-safely, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        val result: Boolean
        if (this === other) {
            result = true
        } else if (other !is SpecBindParams) {
            result = false
        } else if (!style.equals(other.style)) {
            result = false
        } else if (isSkc != other.isSkc) {
            result = false
        } else if (forceFlowLayout != other.forceFlowLayout) {
            result = false
        } else if (needCountAdapt != other.needCountAdapt) {
            result = false
        } else if (smoothScroll != other.smoothScroll) {
            result = false
        } else if (!pageName.equals(other.pageName)) {
            result = false
        } else if (isTopSkuModule != other.isTopSkuModule) {
            result = false
        } else {
            result = true
        }

        return result
    }

    override fun hashCode(): Int {
        val styleHash = style.hashCode()
        val isSkcHash = hashBoolean(isSkc)
        val forceFlowLayoutHash = hashBoolean(forceFlowLayout)
        val needCountAdaptHash = hashBoolean(needCountAdapt)
        val smoothScrollHash = hashBoolean(smoothScroll)
        val pageNameHash = pageName.hashCode()
        val isTopSkuModuleHash: Int
        // A null isTopSkuModule contributes 0.
        if (isTopSkuModule != null) {
            isTopSkuModuleHash = isTopSkuModule.hashCode()
        } else {
            isTopSkuModuleHash = 0
        }

        // Folds the parts as h = h * 31 + next; for example, a style hash of 2 and an isSkc hash
        // of 1 give 63 after the first step.
        return (((((styleHash * 31 + isSkcHash) * 31 + forceFlowLayoutHash) * 31 + needCountAdaptHash) * 31 + smoothScrollHash) * 31 + pageNameHash) * 31 + isTopSkuModuleHash
    }

    override fun toString(): String {
        return "Params(style=" + this.style + ", isSkc=" + isSkc + ", forceFlowLayout=" + forceFlowLayout + ", needCountAdapt=" + needCountAdapt + ", smoothScroll=" + smoothScroll + ", pageName=" + pageName + ", isTopSkuModule=" + isTopSkuModule + ')'
    }
}
