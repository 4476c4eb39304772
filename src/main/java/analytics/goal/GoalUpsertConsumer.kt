package analytics.goal

import io.reactivex.functions.Consumer

class GoalUpsertConsumer(
    private val goalStore: GoalStore
) : Consumer<DefinedGoal> {
    override fun accept(goal: DefinedGoal) {
        // Goals are matched by name, so a new goal with an existing name replaces the old one
        // instead of adding a duplicate.
        val old = goalStore.definedGoalList.filter { goal.name == it.name }

        // check if goal exists, if yes delete it first
        if (old.isNotEmpty()) {
            // Updating Goal list, removing old and adding new one
            goalStore.definedGoalList.remove(old[0])

            // Assumes a data-set key with the same name exists; if none does, indexing the first
            // entry throws.
            val oldGoalKey = goalStore.definedGoalsDataSet.keys.filter { it.name == old[0].name }

            // Updating definedGoal list
            goalStore.definedGoalsDataSet.remove(oldGoalKey[0])

            // Removing view goals
            val keyList = goalStore.definedViewGoalsDataSet.keys.filter { it.goalName == old[0].name }
            // Every view goal stored under the old goal name is removed, so none of them survive
            // into the replacement.
            keyList.forEach {
                goalStore.definedViewGoalsDataSet.remove(it)
            }
        }

        // Adding new goal to Goal list
        goalStore.definedGoalList.add(goal)
    }

}
