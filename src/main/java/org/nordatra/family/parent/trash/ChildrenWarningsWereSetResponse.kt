/*
 * Builds a typed response from a raw map: BaseResponse receives the map, the result payload
 * becomes a ChildrenWarningsWereSetResponseDto, and objectsData is converted on its own.
 */
package org.nordatra.family.parent.trash

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.core.type.TypeReference

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal class ChildrenWarningsWereSetResponse @JsonCreator constructor(
    delegate: Map<String, Any>
) : BaseResponse<ChildrenWarningsWereSetResponseDto>(delegate) {
    @JsonProperty("objectsData")
    val objectsData: ObjectsData? = delegate["objectsData"]?.let { handleObjectsData(it) }

    override fun handleResult(result: Any): ChildrenWarningsWereSetResponseDto {
        // The anonymous TypeReference carries the target type; a payload that does not fit it
        // makes convertValue throw IllegalArgumentException.
        return ObjectMapper().convertValue(result, object : TypeReference<ChildrenWarningsWereSetResponseDto>() {})
    }

    private fun handleObjectsData(objectData: Any): ObjectsData? = ObjectMapper().convertValue(objectData, ObjectsData::class.java)
}
