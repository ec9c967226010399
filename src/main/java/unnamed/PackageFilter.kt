/*
 * A PackageRule with empty prefix and suffix, maxLength 32 and index -1.
 */
package unnamed

class PackageFilter(override val packageName: String) : PackageRule {

    override val prefix = ""
    override val maxLength = 32
    override val suffix = ""
    override val index = -1
}
