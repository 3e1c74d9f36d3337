/*
 * Reads and writes strings, booleans and longs in one private preferences file named by SP_NAME,
 * opened on each call. Writes use apply(), so they return before the value reaches disk, though
 * later reads in the process already see it. The numbered getters delegate to the base getters
 * with fixed or passed-in defaults. For example, getLong delegates to getLong2 with a default of
 * 0.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences

/**
 * SharedPreferences 工具，所有键存于同一个文件
 */
object SpUtils {

    private const val SP_NAME = "huli_config"

    /**
     * Going through applicationContext means every caller reaches the same file, whatever context
     * it passes.
     */
    private fun sp(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(context: Context, key: String, value: String?) {
        sp(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getString(context: Context, key: String, defValue: String): String {
        // getString is declared nullable, so the elvis keeps the return type non-null. putString
        // with a null value removes the key, and reading that key then also ends with defValue.
        return sp(context).getString(key, defValue) ?: defValue
    }

    @JvmStatic
    fun getString2(context: Context, key: String, defValue: String): String = getString(context, key, defValue)

    /**
     * The stored string, or null when the key is absent.
     */
    @JvmStatic
    fun getString3(context: Context, key: String): String? = sp(context).getString(key, null)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(context: Context, key: String, defValue: Boolean = false): Boolean {
        return sp(context).getBoolean(key, defValue)
    }

    @JvmStatic
    fun getBoolean2(context: Context, key: String, defValue: Boolean): Boolean = getBoolean(context, key, defValue)

    /**
     * The stored flag, or false when the key is absent.
     */
    @JvmStatic
    fun getBoolean3(context: Context, key: String): Boolean = getBoolean(context, key, false)

    @JvmStatic
    fun putLong(context: Context, key: String, value: Long) {
        sp(context).edit().putLong(key, value).apply()
    }

    /**
     * The stored number, or 0 when the key is absent.
     */
    @JvmStatic
    fun getLong(context: Context, key: String): Long = getLong2(context, key, 0L)

    @JvmStatic
    fun getLong2(context: Context, key: String, defValue: Long): Long {
        return sp(context).getLong(key, defValue)
    }

    @JvmStatic
    fun remove(context: Context, key: String) {
        sp(context).edit().remove(key).apply()
    }
}
