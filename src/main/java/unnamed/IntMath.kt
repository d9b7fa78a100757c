/*
 * Integer power by tail recursion; 2 pow 3 takes acc through 2, 4 and 8.
 */
package unnamed

infix fun Int.pow(n: Int): Int = powAccumulate(this, 1, n)

tailrec fun powAccumulate(base: Int, acc: Int, exponent: Int): Int = when {
    exponent == 0 -> acc
    else          -> powAccumulate(base, base * acc, exponent - 1)
}
