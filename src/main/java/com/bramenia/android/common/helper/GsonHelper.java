/*
 * Holds two process-wide Gson instances, each built lazily on first use. getGson, and through it
 * getDeserializer, fromJson and fromJsonElement, read with the instance from primaryBuilder, while
 * toJson writes with the one from secondaryBuilder. When the class loads, it first changes a map
 * inside Gson's Primitives class so that String also maps to itself, and only then creates both
 * builders. BooleanTypeAdapter reads booleans from strings, numbers or booleans.
 */
package com.bramenia.android.common.helper;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import unnamed.LoggerHolder;
import unnamed.JsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.Primitives;
import unnamed.ReflectionNames;

public class GsonHelper {

    public static final JsonBuilder primaryBuilder;
    public static final JsonBuilder secondaryBuilder;
    public static Gson gson;
    public static Gson secondaryGson;

    public static class BooleanTypeAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            // Accepts several forms: "true" in any case gives true and any other string false, a
            // number is true unless it is 0 (2 gives true), and null stays null. A non-int number
            // such as 1.5 makes nextInt throw, and arrays or objects reach the default branch.
            switch (in.peek()) {
                case STRING:
                    String parse = in.nextString();
                    return Boolean.parseBoolean(parse);
                case NUMBER:
                    return in.nextInt() != 0;
                case BOOLEAN:
                    return in.nextBoolean();
                case NULL:
                    in.nextNull();
                    return null;
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + in.peek());
            }
        }
    }

    static {
        // Runs before the builders are created, so the map change is in place before either Gson
        // is built.
        hackPrimitiveMap();
        primaryBuilder = new JsonBuilder();
        secondaryBuilder = new JsonBuilder();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void hackPrimitiveMap() {
        // Only the two exception types caught below are handled; they are logged and Gson's map is
        // left as it was.
        try {
            final Field field = Primitives.class.getDeclaredField("PRIMITIVE_TO_WRAPPER_TYPE");
            field.setAccessible(true);
            Field modifiersField;
            // The name of Field's modifiers member comes from ReflectionNames rather than being
            // written here.
            String modifiersName = ReflectionNames.getModifiersFieldName();
            modifiersName.equals("modifiers");
            modifiersField = Field.class.getDeclaredField(modifiersName);
            modifiersField.setAccessible(true);
            // Clears the FINAL bit on this Field object so the later set on the static field is
            // accepted.
            modifiersField.setInt(field, field.getModifiers() & ~Modifier.FINAL);
            Map<Class<?>, Class<?>> primitiveToWrapper = ((Map<Class<?>, Class<?>>) field.get(null));
            // Copies into a HashMap so the put works whatever kind of map Gson held.
            primitiveToWrapper = new HashMap<>(primitiveToWrapper);
            primitiveToWrapper.put(String.class, String.class);
            // Puts the extended copy back in place of the original map.
            field.set(null, primitiveToWrapper);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // neglect it
            LoggerHolder.INSTANCE.createLogger(false)
                .put("errMsg", e.getMessage())
                .log("/infraComposed/gsonHelper/onHackError");
        }
    }

    /**
     * 从JsonElement反序列化，失败时返回null
     */
    @Nullable
    public static <T> T fromJsonElement(JsonElement jsonElement, Class<T> type) {
        try {
            // Only JsonParseException and its subclasses turn into null; any other runtime
            // exception from Gson propagates.
            return getGson().fromJson(jsonElement, type);
        } catch (JsonParseException e) {
            Log.e("GsonHelper", e.toString());
            return null;
        }
    }

    /**
     * 从JSON字符串反序列化，失败时返回null
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return getGson().fromJson(json, type);
        } catch (JsonParseException e) {
            Log.e("GsonHelper", e.toString());
            return null;
        }
    }

    /** The Gson that reads JSON into objects (the primary one). */
    @NonNull
    public static Gson getDeserializer() {
        return getGson();
    }

    @NonNull
    public static Gson getGson() {
        // After the first build, calls return the cached instance without locking; the lock makes
        // concurrent first callers share one build.
        if (gson != null) {
            return gson;
        }
        synchronized (GsonHelper.class) {
            if (gson == null) {
                gson = primaryBuilder.build();
            }
        }
        return gson;
    }

    @NonNull
    public static Gson getSecondaryGson() {
        // Same lazy pattern with its own field and builder; both getters lock on GsonHelper.class.
        if (secondaryGson != null) {
            return secondaryGson;
        }
        synchronized (GsonHelper.class) {
            if (secondaryGson == null) {
                secondaryGson = secondaryBuilder.build();
            }
        }
        return secondaryGson;
    }

    public static String toJson(Object object) {
        // Writes with the secondary instance, so settings on secondaryBuilder govern output while
        // primaryBuilder governs parsing.
        return getSecondaryGson().toJson(object);
    }

}
