package app.ads.adid

import j.a.y.e_2
import j.a.z.e.e.l_2

/**
 * Maps any error to an empty-string result instead of propagating it.
 */
object EmptyOnErrorFunction : e_2<Throwable, l_2<String>> {
    override fun a(it: Throwable) = l_2("")
}
