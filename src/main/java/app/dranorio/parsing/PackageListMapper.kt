package app.dranorio.parsing

import io.reactivex.functions.Function

internal object PackageListMapper : Function<List<String>, List<Any>> {
    // Entries starting with "^" are turned into regular expressions
    override fun apply(packageList: List<String>): List<Any> {
        return packageList.map {
            // The result mixes String and Regex, so callers must handle both types. For example,
            // "^com\\..*" becomes a Regex while "com.app" stays a String.
            if (it.startsWith("^")) Regex(it) else it
        }
    }
}
