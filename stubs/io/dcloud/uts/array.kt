// Stands in for the uni-app host runtime's array literal helper (io.dcloud.uts._uA), which no
// registry serves: a mutable list of the given elements.
package io.dcloud.uts

fun <T> _uA(vararg elements: T): ArrayList<T> {
    return arrayListOf(*elements)
}
