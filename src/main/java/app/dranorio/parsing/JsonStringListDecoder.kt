package app.dranorio.parsing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.reactivex.functions.Function

internal class JsonStringListDecoder(private val source: CollectorSet) : Function<String, List<String>> {
    override fun apply(it: String): List<String> {
        // The adapter for List<String> is looked up again on every call.
        val adapter: JsonAdapter<List<String>> =
            source.brimevioMoshi.moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
        // Backslashes are doubled before parsing
        return adapter.fromJson(it.replace("\\", "\\\\")) as List<String>
    }
}
