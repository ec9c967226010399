/*
 * One-method contract, which ContextHelper implements over the phone's contacts.
 */
package unnamed

/** Finds the contact name saved for a phone number, null when the number is no contact. */
interface ContactResolver {
    fun getNameByPhone(phone: String): String?
}
