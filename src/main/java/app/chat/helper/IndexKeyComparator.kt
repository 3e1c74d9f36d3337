/*
 * Orders index keys so ordinary keys compare in natural string order, with "*" sorted before all
 * of them and "#" after all of them.
 */
package app.chat.helper

/**
 * 索引比较器
 */
class IndexKeyComparator : Comparator<String> {
    override fun compare(o1: String, o2: String): Int {
        if (o1 == o2) {
            return 0
        } else {
            val key1NotSign =
                o1 != "#" && o1 != "*"
            val key2NotSign =
                o2 != "#" && o2 != "*"
            if (key1NotSign && key2NotSign) {
                return o1.compareTo(o2)
            } else {
                // Reached when at least one key is "#" or "*": ("#","A") and ("A","*") both return
                // 1, while ("*","#") returns -1, so "*" goes first.
                return if (o1 == "#" || o2 == "*") 1 else -1
            }
        }
    }

    companion object
}
