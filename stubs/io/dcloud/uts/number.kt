// Stands in for the uni-app host runtime's number helpers (io.dcloud.uts.plus and
// io.dcloud.uts.toString), which no registry serves. Numbers follow JavaScript: a whole number
// prints without a fraction ("1", not "1.0"), and "+" with a string concatenates.
package io.dcloud.uts

/** Sum of two whole numbers, as Long. */
fun Number.plus(other: Number): Number {
    return this.toLong() + other.toLong()
}

/** String concatenation, as JavaScript's value + "text". */
fun Any?.plus(other: String): String {
    val text = if (this is Number) this.toString(10) else this.toString()
    return text + other
}

/** The number in the given radix; a number with a fraction prints in base 10. */
fun Number.toString(radix: Int): String {
    if (this is Double || this is Float) {
        val value = this.toDouble()
        if (value != Math.floor(value)) {
            return value.toString()
        }
    }
    return java.lang.Long.toString(this.toLong(), radix)
}
