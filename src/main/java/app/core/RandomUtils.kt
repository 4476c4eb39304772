/*
 * randomString draws each character uniformly from the 35-character literal, returning empty when
 * i is below one; randomInt spans all Int values.
 */
package app.core

import java.util.Random

object RandomUtils {

    private val random = Random()

    internal fun randomString(i: Int): String {
        val charRandom = Random()

        return (1..i)
                .map { "abcdefghijklmnopqrstuvxyz0123456789"[charRandom.nextInt(35)] }
                .joinToString("")
    }

    internal fun randomInt() : Int = random.nextInt()
}
