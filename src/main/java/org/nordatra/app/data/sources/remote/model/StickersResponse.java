package org.nordatra.app.data.sources.remote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.nordatra.network.Response;

import unnamed.IgnoreJsonProperties;
import unnamed.JsonConstructor;
import unnamed.JsonField;
import unnamed.JsonIncludeRule;
import unnamed.Logger2;
import unnamed.ValueMapper;

@JsonIncludeRule(JsonIncludeRule.Mode.NON_EMPTY)
@IgnoreJsonProperties(ignoreUnknown = true)
public class StickersResponse extends Response<StickersResponse.Result> implements Serializable {

    @JsonConstructor
    public StickersResponse(Map<String, Object> result) {
        super(result);
    }

    /**
     * Map keys are dropped; only the values become StickerRecords, in the map's iteration order. A
     * non-Map result gives an empty list. Any failure is logged and the records converted so far
     * are kept, so neither the result nor its list is ever null.
     */
    @Override
    protected Result handleResult(Object result) {
        ArrayList<StickerRecord> stickerRecords = new ArrayList<>();

        Result currentResult = new Result();
        currentResult.records = stickerRecords;

        try {
            ValueMapper mapper = new ValueMapper();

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

    @IgnoreJsonProperties(ignoreUnknown = true)
    public static class Result implements Serializable {
        public List<StickerRecord> records;
    }

    @IgnoreJsonProperties(ignoreUnknown = true)
    public static class StickerRecord implements Serializable {
        @JsonField
        public long id;
        @JsonField
        public String url;
        @JsonField
        public boolean parent;
        @JsonField
        public boolean child;
        @JsonField
        public boolean boy;
        @JsonField
        public boolean girl;
        @JsonField
        public String legacyId;
    }
}
