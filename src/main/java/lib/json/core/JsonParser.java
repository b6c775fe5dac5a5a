package lib.json.core;

import com.google.gson.Gson;

/**
 * JSON to and from objects, handed on to Gson.
 */
public class JsonParser {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
