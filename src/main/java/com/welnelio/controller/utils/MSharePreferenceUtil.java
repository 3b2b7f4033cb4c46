/*
 * Wraps one SharedPreferences file, named by PreferenceKey.PREFERENCENAME and opened in private
 * mode. It reads and writes primitives, strings, and objects or lists serialized with Gson. Every
 * put commits synchronously and returns commit's success flag. Getters fall back to the caller's
 * default, or to an empty string for strings. getInstance lazily creates the instance and the
 * shared Gson used by the object and list methods.
 */
package com.welnelio.controller.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MSharePreferenceUtil {
    private static MSharePreferenceUtil instance;

    private static Gson gson;

    /**
     * The instance and the Gson are each created only when first found null.
     */
    public static MSharePreferenceUtil getInstance() {
        if (instance == null) {
            instance = new MSharePreferenceUtil();
        }
        if (gson == null) {
            gson = new Gson();
        }
        return instance;
    }

    public boolean putInt(Context mContext, String key, int value) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        // commit writes to storage before returning and reports whether it succeeded.
        return editor.commit();
    }

    public int getInt(Context mContext, String key, int defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        return sp.getInt(key, defValue);
    }

    public boolean putLong(Context mContext, String key, long value) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor.commit();
    }

    public long getLong(Context mContext, String key, long defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        return sp.getLong(key, defValue);
    }

    public String getString(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        // A missing key yields "" rather than null.
        return sp.getString(key, "");
    }

    public boolean putString(Context mContext, String key, String depictionName) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, depictionName);
        return editor.commit();
    }

    public boolean putBoolean(Context mContext, String key, boolean depiction) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, depiction);
        return editor.commit();
    }

    public boolean getBoolean(Context mContext, String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        return sp.getBoolean(key, value);//value默认值
    }

    /**
     * 保存实体类对象为String
     */
    public <T> boolean putListData(Context mContext, String key, List<T> value) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        // The whole list is stored as one JSON string under the key, replacing any earlier value.
        editor.putString(key, gson.toJson(value));
        return editor.commit();
    }

    /**
     * @param type 使用Gson解析字符串获取list TypeToken<List<PlanBean>> type =
     *             new TypeToken<List<PlanBean>>() {
     *             };
     */
    public <T> List<T> getListData(Context mContext, String key, TypeToken type) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        String planjson = sp.getString(key, "");
        List<T> listt = gson.fromJson(planjson, type.getType());
        return listt;
    }

    /**
     * 存储Object类型的数据
     */
    public boolean putObj(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, gson.toJson(value));
        return editor.commit();
    }

    /**
     * 获取Object类型的数据
     */
    public Object getObj(Context context, String key, Class<?> cla) {
        SharedPreferences sp = context.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        String json = sp.getString(key, "");
        // A missing or empty value returns null without calling Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, cla);
    }

    /**
     * 删除的key值 删除整个实体类
     */
    public void removeByKey(Context mContext, String key) {
        SharedPreferences sp = mContext.getSharedPreferences(PreferenceKey.PREFERENCENAME, 0);
        // The commit result is not returned to the caller.
        sp.edit().remove(key).commit();
    }

    public static class PreferenceKey {
        public static final String PREFERENCENAME = "mpreference";//SharedPreferences名字（文件名字）
    }

}
