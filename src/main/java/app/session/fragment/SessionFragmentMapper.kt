/*
 * Converts session fragments into message wrappers recursively, keeping each node's name, original
 * start time and duration. Nested fragment flows are converted key by key through the same method
 * into a linked map, so keys keep the order in which they were iterated. The output list follows
 * input order, and an empty input gives an empty list.
 */
package app.session.fragment

import co.brimevio.plus.analytics.messages.upstream.SessionFragmentMessageWrapper
import co.brimevio.plus.analytics.session.SessionFragment

/**
 * Maps [SessionFragment] and tree of fragments into [SessionFragmentMessageWrapper]
 * and tree of nodes.
 */
object SessionFragmentMapper {
    @JvmStatic
    fun toMessageWrappers(list: List<SessionFragment>): List<SessionFragmentMessageWrapper> {
        val fragmentList = ArrayList<SessionFragmentMessageWrapper>()

        for (node in list) {
            val wrapperNode = SessionFragmentMessageWrapper(
                    node.name, node.originalStartTime,
                    node.duration, linkedMapOf()
            )

            if (node.fragmentFlows.isNotEmpty()) {
                for ((key, value) in node.fragmentFlows) {
                    // The recursion goes as deep as the fragment tree is nested.
                    wrapperNode.fragmentFlows[key] = toMessageWrappers(value)
                }
            }

            fragmentList.add(wrapperNode)
        }

        return fragmentList
    }
}
