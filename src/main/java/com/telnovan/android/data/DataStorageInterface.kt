/*
 * Wraps one private SharedPreferences file as a key-value store. Objects go in as JSON strings
 * from Serializer and come back through Serializer.deserialize, while Int, Long, Float and Boolean
 * are stored natively. Companion helpers let code holding only a Context use the same file. A
 * value must be read with the overload matching how it was written.
 */
package com.telnovan.android.data

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.telnovan.android.util.Serializer
import com.google.gson.reflect.TypeToken

@Suppress("TooManyFunctions")
class DataStorageInterface(
    private val context: Application,
) {

    /**
     * Generic objects are serialized to JSON and stored as a string, overwriting any value under
     * the key.
     */
    fun <T> put(key: String?, value: T) {
        put(context, key, value)
    }

    /**
     * If serialization with the type token gives null, nothing is written and the old value stays.
     */
    fun <T> put(key: String?, value: T, typeToken: TypeToken<T>) {
        put(context, key, value, typeToken)
    }

    /**
     * Stored as native preference types, not JSON; reading the key as another type makes
     * SharedPreferences throw ClassCastException.
     */
    fun put(key: String?, value: Int) {
        getStore(context).edit().putInt(key, value).apply()
    }

    fun put(key: String?, value: Long) {
        getStore(context).edit().putLong(key, value).apply()
    }

    fun put(key: String?, value: Float) {
        getStore(context).edit().putFloat(key, value).apply()
    }

    fun put(key: String?, value: Boolean) {
        getStore(context).edit().putBoolean(key, value).apply()
    }

    fun remove(key: String?) {
        getStore(context).edit().remove(key).apply()
    }

    /**
     * Passes null on to Serializer when the key is absent, whereas getNullOk returns null itself.
     */
    fun <T> get(key: String?, clazz: Class<T>): T {
        val value = getStore(context).getString(key, null)
        return Serializer.deserialize(value, clazz)
    }

    fun <T> getNullOk(key: String, clazz: Class<T>): T? {
        return getNullOk(context, key, clazz)
    }

    fun <T> get(key: String?, typeToken: TypeToken<T>): T? {
        val value = getStore(context).getString(key, null)
        return Serializer.deserialize(value, typeToken)
    }

    fun <T> getNullOk(key: String?, typeToken: TypeToken<T>): T? {
        val value = getStore(context).getString(key, null)
        return if (value != null) {
            Serializer.deserialize(value, typeToken)
        } else {
            null
        }
    }

    /**
     * Gives an empty list when the key is absent or deserialization yields null.
     */
    fun <T> getList(key: String?, typeToken: TypeToken<List<T>>): List<T> {
        return getNullOk(key, typeToken) ?: emptyList()
    }

    /**
     * Returns defaultValue only when the key is absent.
     */
    fun get(key: String?, defaultValue: Int): Int {
        return getStore(context).getInt(key, defaultValue)
    }

    fun get(key: String?, defaultValue: Long): Long {
        return getStore(context).getLong(key, defaultValue)
    }

    fun get(key: String?, defaultValue: Float): Float {
        return getStore(context).getFloat(key, defaultValue)
    }

    fun get(key: String?, defaultValue: Boolean): Boolean {
        return getStore(context).getBoolean(key, defaultValue)
    }

    companion object {
        private const val PREFERENCES_FILE = "com.telnovan.android.Preferences"

        /**
         * Each call looks up the same file by name, so instances and companion callers share the
         * same data.
         */
        private fun getStore(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
        }

        /**
         * apply() updates memory at once and writes to disk in the background without reporting
         * failures.
         */
        private fun putString(context: Context, key: String?, value: String) {
            getStore(context).edit().putString(key, value).apply()
        }

        fun <T> put(context: Context, key: String?, value: T) {
            val json = Serializer.serialize(value)
            putString(context, key, json)
        }

        fun <T> put(context: Context, key: String?, value: T, typeToken: TypeToken<T>) {
            val json = Serializer.serialize(value, typeToken)
            json?.let {
                putString(context, key, it)
            }
        }

        fun <T> getNullOk(context: Context, key: String?, clazz: Class<T>): T? {
            val value = getStore(context).getString(key, null)
            return if (value != null) {
                Serializer.deserialize(value, clazz)
            } else {
                null
            }
        }
    }
}
