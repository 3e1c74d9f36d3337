/*
 * Orders invest card types by a fixed rank, highest first, with null types placed last. The
 * constructor flag decides whether ZERO or SUPER comes first.
 */
package invest.list

import com.dalsalor.zero.enums.InvestCardType

internal class InvestCardTypeComparator(private val reversed: Boolean) : Comparator<InvestCardType> {
    override fun compare(o1: InvestCardType?, o2: InvestCardType?): Int {
        // A null type sorts after any non-null type.
        if (o1 == null) return 1
        if (o2 == null) return -1
        if (o1 == o2) return 0
        // Comparing o2's rank to o1's gives descending order. With reversed false, ZERO (3)
        // precedes SUPER (2), which precedes every other type (1).
        return rank(o2).compareTo(rank(o1))
    }

    private fun rank(type: InvestCardType): Int {
        return if (reversed) {
            when (type) {
                InvestCardType.SUPER -> 3
                InvestCardType.ZERO -> 2
                else -> 1
            }
        } else {
            when (type) {
                InvestCardType.SUPER -> 2
                InvestCardType.ZERO -> 3
                else -> 1
            }
        }
    }
}
