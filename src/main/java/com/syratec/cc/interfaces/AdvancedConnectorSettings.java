/*
 * Models the settings for one outgoing HTTP call (method, URL path and query parameters, headers,
 * body and fetch timeout) and converts them to and from JSON. Every value slot is a VarConstValue
 * pairing a constant with a variable name, and parameters group such values under a name. The list
 * getters return an empty list when the field is unset, so callers can iterate without null
 * checks. JSON conversion uses a Gson that JavaScript-escapes string values on write and unescapes
 * them on read.
 */
package com.syratec.cc.interfaces;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.apache.commons.lang.StringEscapeUtils;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ToString
public class AdvancedConnectorSettings {
    public enum HttpMethod {
        HTTP_METHOD_GET,
        HTTP_METHOD_POST,
        HTTP_METHOD_PUT,
        HTTP_METHOD_DELETE,
        HTTP_METHOD_PATCH
    }

    public static final int DEFAULT_FETCH_TIMEOUT_SEC = 1;
    public static final int MIN_FETCH_TIMEOUT_SEC = 1;
    public static final int MAX_FETCH_TIMEOUT_SEC = 60;
    public static final int MAX_SHORT_STR_LEN = 250;

    /**
     * After fromJson these fields are null when absent from the JSON; only the nested list getters
     * guard against null.
     */
    private Url url;
    private HttpMethod method;
    /**
     * Gson leaves this at 0 when the JSON has no timeout field, since it is a primitive.
     */
    private int fetchTimeout;
    private Headers headers;
    private Body body;

    /**
     * Each call builds a new Gson; malformed JSON makes Gson throw a JsonParseException subtype.
     */
    public static AdvancedConnectorSettings fromJson(String json) {
        return GsonUtils.getGson().fromJson(json, AdvancedConnectorSettings.class);
    }

    public static String toJson(AdvancedConnectorSettings settings) {
        return GsonUtils.getGson().toJson(settings);
    }

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Builder
    @ToString
    public static class Url {
        private List<VarConstValue> pathParams;
        private List<BasicParameter> queryParams;

        /**
         * This replaces the Lombok getter; the empty list is immutable, so adding to it throws
         * UnsupportedOperationException.
         */
        public List<VarConstValue> getPathParams() {
            return pathParams == null ? Collections.emptyList() : pathParams;
        }

        public List<BasicParameter> getQueryParams() {
            return queryParams == null ? Collections.emptyList() : queryParams;
        }
    }

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Builder
    @ToString
    public static class Headers {
        private List<BasicParameter> headers;

        public List<BasicParameter> getHeaders() {
            return headers == null ? Collections.emptyList() : headers;
        }
    }

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Builder
    @ToString
    public static class Body {
        private FormBody formBody;
        private TextBody textBody;

    }

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Builder
    @ToString
    public static class TextBody {
        private List<VarConstValue> content;

        /**
         * Both getters return the same content list; Gson reads the field itself, so an unset list
         * is still written as absent.
         */
        public List<VarConstValue> getParameters() {
            return content == null ? Collections.emptyList() : content;
        }

        public List<VarConstValue> getContent() {
            return getParameters();
        }
    }


    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Builder
    @ToString
    public static class FormBody {
        private List<BasicParameter> parameters;
        /**
         * Defaults to false when absent from the JSON.
         */
        private boolean  addWorksheet;

        public List<BasicParameter> getParameters() {
            return parameters == null ? Collections.emptyList() : parameters;
        }
    }

    @NoArgsConstructor
    @Data
    @Builder
    @ToString
    public static class BasicParameter {
        private String name;
        private List<VarConstValue> values;

        public BasicParameter(String name, List<VarConstValue> values) {
            this.name = name;
            this.values = values;
        }

        public List<VarConstValue> getValues() {
            return values == null ? Collections.emptyList() : values;
        }
    }

    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    @Builder
    @ToString
    public static class VarConstValue {
        /**
         * Nothing here requires exactly one of the two fields to be set.
         */
        private String constant;
        private String varName;
    }

    // Gson that JavaScript-escapes strings on write and unescapes them on read
    private static class GsonUtils {
        public static Gson getGson() {
            return getGsonBuilder().create();
        }

        /**
         * Both adapters apply to String, one per direction, so string handling stays symmetric.
         */
        public static GsonBuilder getGsonBuilder() {
            return new GsonBuilder()
                    .registerTypeAdapter(String.class, new EscapeStringSerializer())
                    .registerTypeAdapter(String.class, new EscapeStringDeserializer());
        }

        private static class EscapeStringSerializer implements JsonSerializer<String> {
            @Override
            public JsonElement serialize(String s, Type type, JsonSerializationContext jsonSerializationContext) {
                // For the value a"b, escaping gives a\"b, and Gson escapes that again on output;
                // reading reverses both layers, so the value comes back as a"b.
                return new JsonPrimitive(StringEscapeUtils.escapeJavaScript(s));
            }
        }

        private static class EscapeStringDeserializer implements JsonDeserializer<String> {

            @Override
            public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // The value has already had Gson's JSON escapes removed, so this removes only the
                // JavaScript escaping added on write.
                return StringEscapeUtils.unescapeJavaScript(json.getAsString());
            }
        }
    }
}
