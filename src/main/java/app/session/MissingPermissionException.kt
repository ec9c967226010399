/*
 * The message lists every permission passed, so two names give "No permission: [a, b]" and none
 * gives an empty list.
 */
package app.session

class MissingPermissionException(vararg permissions: String) : Exception("No permission: ${permissions.toList()}")
