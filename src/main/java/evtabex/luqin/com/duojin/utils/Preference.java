package evtabex.luqin.com.duojin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import evtabex.luqin.com.duojin.global.DuojinApplication;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Kotlin property delegate that reads a value from the app's preferences file (the one SpUtils
 * uses), e.g. {@code private val token: String by Preference("token", "")}. The value is read on
 * every access, so it follows later writes; a missing key gives defaultValue. The type of
 * defaultValue decides how the key is read: String, Int, Long, Float or Boolean.
 */
public class Preference<T> implements ReadOnlyProperty<Object, T> {

    /**
     * The preferences file SpUtils reads and writes.
     */
    private static final String FILE_NAME = "duojin";

    private final String name;
    private final T defaultValue;

    public Preference(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences prefs = DuojinApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Object value;
        if (defaultValue instanceof Integer) {
            value = prefs.getInt(name, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = prefs.getLong(name, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = prefs.getFloat(name, (Float) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = prefs.getBoolean(name, (Boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            value = prefs.getString(name, (String) defaultValue);
        } else {
            throw new IllegalArgumentException("Preference cannot hold " + defaultValue);
        }
        return (T) value;
    }
}
