package app.factory

import android.util.Log
import app.log.Logger
import io.reactivex.functions.Consumer

class ModuleInitErrorHandler(
        private val moduleName: String
) : Consumer<Throwable> {
    /**
     * Exceptions and linkage errors from a missing or mismatched module are logged and swallowed,
     * so one module failing does not stop others; any other error is rethrown.
     */
    override fun accept(ex: Throwable) {
        when (ex) {
            is Exception, is NoSuchMethodError, is NoSuchFieldError, is NoClassDefFoundError -> {
                Logger.error("Initialization", "Brimevio $moduleName module could not initialize")
                Log.e("Brimevio", "Calling postInit of $moduleName FAILED")
            }
            else -> throw ex
        }
    }
}
