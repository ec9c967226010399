/*
 * Copies name/value lists between parameter maps, converting each entry through UrlCodec in one of
 * two directions. buildParameters decodes a StringValuesMap into a fresh builder and builds it.
 * appendParameters and toParametersBuilder encode Headers entries into an existing or a fresh
 * builder.
 */
package unnamed

fun StringValuesMap.appendParameters(parameters: Headers): Unit = appendParametersEncoded(this, parameters)

private fun appendParametersFormatted(values: StringValuesMap, parameters: StringValuesMap) {
    parameters.names().forEach { key ->
        val value = parameters.getValues(key) ?: emptyList()
        val encodedKey = UrlCodec.decodeQueryComponent(key)
        // Only values read a plus sign as a space; keys are decoded with the default setting.
        val encodedValue = value.map { UrlCodec.decodeQueryComponent(it, plusIsSpace = true) }
        values.appendValues(encodedKey, encodedValue)
    }
}

private fun appendParametersEncoded(values: StringValuesMap, parameters: Headers) {
    parameters.names().forEach { key ->
        val value = parameters.d(key) ?: emptyList()
        // Keys and values use separate encoders, so a name and its values may be escaped
        // differently.
        val encodedKey = UrlCodec.encodeParameter(key)
        val encodedValue = value.map { UrlCodec.encodeParameterValue(it) }
        values.appendValues(encodedKey, encodedValue)
    }
}


fun buildParameters(parameters: StringValuesMap): Parameters {
    val builder = ParametersBuilders.create()
    appendParametersFormatted(builder, parameters)
    return builder.build()
}

fun toParametersBuilder(parameters: Headers): ParametersBuilder =
    ParametersBuilders.create().apply { appendParametersEncoded(this, parameters) }
