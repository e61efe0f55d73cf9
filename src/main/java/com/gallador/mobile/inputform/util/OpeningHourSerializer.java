/*
 * Turns an OpeningHourValue into a JSON array with one object per item, each holding a "day" array
 * of day indices and an "hours" string. OpeningHourValue.toJson registers this serializer, so it
 * alone decides that JSON shape.
 */
package com.gallador.mobile.inputform.util;

import com.gallador.mobile.inputform.model.OpeningHourValue;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class OpeningHourSerializer implements JsonSerializer<OpeningHourValue> {
    @Override
    public JsonElement serialize(OpeningHourValue src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray res = new JsonArray();
        for(OpeningHourValue.Item item : src.getItems()) {
            JsonArray days = new JsonArray();
            for(int day : item.getDays())
                days.add(day);

            JsonObject jsonItem = new JsonObject();
            // Uses TimeValue.toString: "09:00-17:00" passes through as is, the 24-hour pair
            // "-"/"-" gives "---" and becomes "24", and a null TimeValue gives an empty string.
            String hours = item.getHours() != null ? item.getHours().toString().equals("---") ? "24" : item.getHours().toString() : "";
            jsonItem.add("day", days);
            jsonItem.addProperty("hours", hours);
            res.add(jsonItem);
        }
        return res;
    }
}
