/*
 * Turns a map-shaped result into a list of StickerRecord objects. handleResult converts each value
 * of the map with Jackson, drops the keys, and wraps the list in a Result.
 */
package org.nordatra.app.data.sources.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseResponse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonInclude;
import unnamed.Logger2;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * When serializing, null and empty values are left out; when reading, unknown properties are
 * ignored.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
public class StickersResponse extends BaseResponse<StickersResponse.Result> implements Serializable {

    @JsonCreator
    public StickersResponse(Map<String, Object> result) {
        super(result);
    }

    @Override
    public Result handleResult(Object result) {
        ArrayList<StickerRecord> stickerRecords = new ArrayList<>();

        Result currentResult = new Result();
        // The list is attached before conversion, so if one value fails, the records converted so
        // far are still returned and the error is only logged.
        currentResult.records = stickerRecords;

        try {
            ObjectMapper mapper = new ObjectMapper();

            // Any result that is not a Map, null included, yields an empty records list.
            if (result instanceof Map) {
                for (Object key : ((Map) result).keySet()) {

                    stickerRecords.add(mapper.convertValue(((Map) result).get(key), StickerRecord.class));
                }
            }

        } catch (Throwable ex) {
            Logger2.error(ex);
        }

        return currentResult;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result implements Serializable {
        public List<StickerRecord> records;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class StickerRecord implements Serializable {
        @JsonProperty
        public long id;
        @JsonProperty
        public String url;
        @JsonProperty
        public boolean parent;
        @JsonProperty
        public boolean child;
        @JsonProperty
        public boolean boy;
        @JsonProperty
        public boolean girl;
        @JsonProperty
        public String legacyId;
    }
}
