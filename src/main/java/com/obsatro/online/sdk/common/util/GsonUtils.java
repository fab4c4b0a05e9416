/*
 * Converts objects to and from JSON with a fresh Gson instance per call, choosing the Gson type
 * from a class name or a given class.
 */
package com.obsatro.online.sdk.common.util;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.io.Serializable;

import timber.log.Timber;

public class GsonUtils {

    /**
     * The class is resolved by its fully qualified name. A name that cannot be found is logged and
     * yields null, while malformed JSON is not caught here.
     */
    public static <T> T deserializeForName(String entity, String className) {
        try {
            TypeToken<?> type = TypeToken.get(Class.forName(className));
            return new Gson().fromJson(entity, type.getType());
        } catch (ClassNotFoundException e) {
            Timber.w(e, "deserializeForName(): cannot find class");
            return null;
        }
    }

    /**
     * superClass is passed as the declared type, so Gson writes only the fields that type knows
     * about, and fields declared only in a subclass are left out.
     */
    public static String serializeForName(Serializable object, Class<?> superClass) {
        java.lang.reflect.Type type = TypeToken.get(superClass).getType();
        return new Gson().toJson(object, type);
    }
}
