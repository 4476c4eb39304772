package co.brimevio.plus.internal

/**
 * A module's component is asked for before the module has registered it.
 */
class ComponentNotAvailableException(component: String) : BrimevioException("Component $component is not available")
