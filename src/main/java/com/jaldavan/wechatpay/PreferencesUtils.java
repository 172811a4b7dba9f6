/*
 * Writes or removes one key in the app-private "safepay" preferences file, committing
 * synchronously and returning whether the write was stored.
 */
package com.jaldavan.wechatpay;

import android.content.Context;

public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "safepay";

    public static boolean putString(Context context, String key, String value) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static boolean delete(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }
}
