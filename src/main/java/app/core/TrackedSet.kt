/*
 * Subtype of MutableSet that declares no members of its own.
 */
package app.core

interface TrackedSet<T> : MutableSet<T>
