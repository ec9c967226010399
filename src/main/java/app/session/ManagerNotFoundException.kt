/*
 * The message drops "Manager" from the simple class name, so LocationManager yields "No Location
 * manager".
 */
package app.session

class ManagerNotFoundException(managerClass: Class<*>) : Exception("No ${managerClass.simpleName.replace("Manager", "")} manager")
