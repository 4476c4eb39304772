/*
 * Declares a memberless interface whose only role is to tag a type.
 */
package app.debug.command

interface ModuleMarker
