package app.factory

import android.content.Context
import app.di.AppComponent
import app.rx.support.FunctionAction
import app.debug.command.PluginInitializer
import io.reactivex.Completable

/**
 * Starts the SDK's modules: every module's preInitialize first, in list order, then each
 * postInitialize once those of its dependencies have finished. A module that fails, or whose
 * initializer class is not in the app, is reported and the others go on.
 */
class ModuleInitContext(val coreComponent: AppComponent, private val modules: List<ModuleInfo>) {
    private val initializers = mutableMapOf<String, PluginInitializer>()
    private val started = mutableMapOf<String, Completable>()

    fun initialize(context: Context): Completable {
        for (module in modules) {
            try {
                val initializer = Class.forName(module.initializerClass).getDeclaredConstructor().newInstance() as PluginInitializer
                initializer.preInitialize(context)
                initializers[module.name] = initializer
            } catch (ex: Throwable) {
                ModuleInitErrorHandler(module.name).accept(ex)
            }
        }
        return Completable.merge(modules.map { postInitialize(context, it) })
            .doOnComplete(FunctionAction(InitCompleteAction(this)))
            .subscribeOn(AppSchedulers.computationScheduler)
    }

    private fun postInitialize(context: Context, module: ModuleInfo): Completable = started.getOrPut(module.name) {
        val dependencies = modules.filter { it.name in module.dependencies }.map { postInitialize(context, it) }
        val initializer = initializers[module.name] ?: return@getOrPut Completable.merge(dependencies)
        Completable.merge(dependencies)
            .andThen(Completable.defer { initializer.postInitialize(context) })
            .doOnComplete(ModuleInitLogAction(module.name))
            .doOnError(ModuleInitErrorHandler(module.name))
            .onErrorComplete()
            .cache()
    }
}
