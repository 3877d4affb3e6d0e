/*
 * Wraps a single JSON element and converts it only when a getter is called; each getter checks for
 * null before touching the element, and a present value of another JSON kind is passed to Gson's
 * own conversion.
 */
package fr.valdatia.tetralibs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One stored value of Serverdata or Userdata; a missing value reads as false, 0, an empty array or
 * null.
 */
public class DataWrapper {
    private final JsonElement value;

    public DataWrapper(JsonElement value) {
        this.value = value;
    }

    public boolean getBoolean() {
        return value != null && value.getAsBoolean();
    }

    public int getInt() {
        return value == null ? 0 : value.getAsInt();
    }

    public double getDouble() {
        return value == null ? 0.0 : value.getAsDouble();
    }

    public String[] getStringArray() {
        JsonArray array = getJsonArray();
        // A value that is not an array gives length 0, so the loop never reads from the null
        // array.
        String[] strings = new String[array == null ? 0 : array.size()];
        for (int i = 0; i < strings.length; i++) {
            // Each element goes through getAsString, so a number element comes back as its text.
            strings[i] = array.get(i).getAsString();
        }
        return strings;
    }

    public JsonArray getJsonArray() {
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    public JsonObject getJsonObject() {
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }
}
