/*
 * Null-tolerant list checks in which hasIndex requires 0 <= index < size, so for a 3-item list
 * index 3 fails, and a null or empty list fails for any index.
 */
package app.util

object ListUtils {

    @JvmStatic
    fun isEmpty(list: List<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(list: List<*>?): Boolean = !isEmpty(list)

    @JvmStatic
    fun hasIndex(list: List<*>?, index: Int): Boolean {
        return isNotEmpty(list) && index >= 0 && index < list!!.size
    }

    @JvmStatic
    fun isIndexOutOfRange(list: List<*>?, index: Int): Boolean {
        return !hasIndex(list, index)
    }
}
