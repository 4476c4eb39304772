package app.dranorio.parsing

import j.a.y.e_2
import j.a.z.e.e.l_2

internal object ErrorToEmptyList : e_2<Throwable, l_2<String>> {
    // Falls back to an empty JSON array
    override fun a(it: Throwable): l_2<String> {
        // Decoding "[]" yields an empty list, so the chain continues instead of failing.
        return l_2("[]")
    }
}
