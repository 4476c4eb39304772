package app.factory

/**
 * Describes a module by name, the class to initialize it and the names it depends on.
 */
class ModuleInfo(
        val name: String,
        val initializerClass: String,
        val dependencies: List<String>
)
