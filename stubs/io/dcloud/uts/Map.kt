// Stands in for the uni-app host runtime's Map (io.dcloud.uts.Map), which no registry serves:
// an insertion-ordered map, optionally filled from [key, value] entries as made by _uA.
package io.dcloud.uts

@Suppress("UNCHECKED_CAST")
open class Map<K, V>(entries: List<List<Any?>>? = null) : java.util.LinkedHashMap<K, V>() {
    init {
        if (entries != null) {
            for (entry in entries) {
                put(entry[0] as K, entry[1] as V)
            }
        }
    }
}
