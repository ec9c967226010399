/*
 * Declares the guard view's contract by extending ViewContract, adding no members.
 */
package unnamed

interface PhoneBlockGuardContract : ViewContract
