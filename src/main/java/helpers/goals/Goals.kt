package helpers.goals

import analytics.goal.GoalEvent

/**
 * View id to the view's current value.
 */
fun viewGoalsAsMap(viewGoals: List<GoalEvent>): Map<String, String?> = viewGoals.associate { it.viewId to it.currentValue }

/**
 * A new list, so later changes to the caller's list do not show in it. An empty goal funnel
 * matches any non-null session funnel.
 */
fun viewGoalsAsList(viewGoals: List<GoalEvent>): List<GoalEvent> = viewGoals.toList()

/**
 * True when each view's current value is one of its target values.
 */
fun allViewGoalsReached(viewGoals: List<GoalEvent>): Boolean = viewGoals.all { it.reached }

/**
 * True when the session funnel ends with the goal funnel.
 */
fun funnelMatches(goalFunnel: List<String>, sessionFunnel: List<String>?): Boolean =
    sessionFunnel != null && sessionFunnel.size >= goalFunnel.size && sessionFunnel.takeLast(goalFunnel.size) == goalFunnel
