/*
 * Builds the environment name from the stored name plus a "-prod" suffix.
 */
package unnamed

class ProdEnvironmentNameProvider(private val resourceWrapper: DeviceStore) : StringSupplier2 {

    override fun get(): String {
        return "${resourceWrapper.getString(EnvironmentKeys.NAME)}-prod"
    }
}
