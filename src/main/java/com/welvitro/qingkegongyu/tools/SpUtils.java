/*
 * Every call opens the private preferences file share_data. put picks the editor method by the
 * value's runtime type, and get picks it by the default's type, so a key must be read with a
 * default of the type it was written with. Writes use apply: they show in memory at once and reach
 * disk later.
 */
package com.welvitro.qingkegongyu.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's stored settings. Strings, booleans, ints and doubles are kept as such; any other value
 * (beans, lists of beans) is kept serialized. get returns the stored value, or the default when
 * there is none.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A null value deletes the key, so a later get returns the default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Double) {
            // SharedPreferences has no double type. The raw 64 bits are stored in a long, so no
            // precision is lost; for example, 0.1 reads back as exactly 0.1.
            editor.putLong(key, Double.doubleToLongBits((Double) value));
        } else {
            // Any other type must implement Serializable, or this cast throws ClassCastException.
            // A Long or Float also lands here and is stored serialized.
            editor.putString(key, serialize((Serializable) value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        // Checked first, so a missing key returns the default object itself; the typed getters
        // below only see keys that exist.
        if (!sp.contains(key)) {
            return defaultObject;
        }
        // If the stored type differs from the default's, the platform getter throws
        // ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Double) {
            // The 0 fallback is never used, because contains has already passed.
            return Double.longBitsToDouble(sp.getLong(key, 0));
        }
        // A null default, or any default of another type, falls through to deserialization.
        // Unreadable text gives null, and so the default.
        Object value = deserialize(sp.getString(key, null));
        return value != null ? value : defaultObject;
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clear(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static String serialize(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            // NO_WRAP keeps the text on one line, and deserialize decodes with the same flag.
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A field that cannot be serialized surfaces from put as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    private static Object deserialize(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
