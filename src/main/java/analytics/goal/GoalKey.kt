/*
 * Abstract key that pairs a type string with a name.
 */
package analytics.goal

abstract class GoalKey {
    abstract val type: String
    abstract val name: String
}
