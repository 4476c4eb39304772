package app.messaging

/**
 * Holds the TopicManager so it can be passed along as one value.
 */
class TopicManagerHolder(val topicManager: TopicManager)
