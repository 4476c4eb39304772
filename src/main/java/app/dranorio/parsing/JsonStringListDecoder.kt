package app.dranorio.parsing

import com.squareup.moshi.JsonAdapter
import j.a.y.e_2

internal class JsonStringListDecoder(private val source: AppListCollector) : e_2<String, List<String>> {
    override fun a(it: String): List<String> {
        // The adapter for List<String> is looked up again on every call.
        val adapter: JsonAdapter<List<String>> =
            source.brimevioMoshi.moshi.b(g.e.a.w0.e_2.o(List::class.java, String::class.java))
        // Backslashes are doubled before parsing
        return adapter.b(it.replace("\\", "\\\\")) as List<String>
    }
}
