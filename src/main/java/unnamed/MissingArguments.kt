/*
 * Keeps the names of non-nullable, non-defaulted arguments that the predicate reports as missing.
 */
package unnamed

fun Map<String, Argument>.filterMissingArguments(
    isArgumentMissing: (String) -> Boolean
): List<String> = this
    .filterValues { !(it.isNullable || it.hasDefaultValue) }
    .keys
    .filter(isArgumentMissing)
