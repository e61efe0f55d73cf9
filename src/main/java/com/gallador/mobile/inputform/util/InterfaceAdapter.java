/*
 * Gson adapter that stores the runtime class beside each value so an interface-typed field can be
 * read back as its concrete class. serialize wraps the value as an object whose CLASSNAME holds
 * the fully qualified class name and whose DATA holds the serialized value. deserialize reads
 * CLASSNAME, loads that class and deserializes DATA into it. Both directions must go through this
 * adapter for the format to round-trip.
 */
package com.gallador.mobile.inputform.util;

import com.gallador.mobile.inputform.model.RadioCheckboxValue;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class InterfaceAdapter implements JsonSerializer, JsonDeserializer {

    private static final String CLASSNAME = "CLASSNAME";
    private static final String DATA = "DATA";

    @Override
    public RadioCheckboxValue deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {

        JsonObject jsonObject = json.getAsJsonObject();
        JsonPrimitive prim = (JsonPrimitive) jsonObject.get(CLASSNAME);
        String className = prim.getAsString();

        Class<?> klass = getObjectClass(className);
        return context.deserialize(jsonObject.get(DATA), klass);
    }

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(CLASSNAME, src.getClass().getName());
        jsonObject.add(DATA, context.serialize(src));

        return jsonObject;
    }

    /**** Helper method to resolve the class of the object to be deserialized *****/
    public Class getObjectClass(String className) {
        try {
            // Loads the class by its fully qualified name; an unknown name is rethrown as
            // JsonParseException, so callers see a single exception type for bad input.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e.getMessage());
        }
    }

}
