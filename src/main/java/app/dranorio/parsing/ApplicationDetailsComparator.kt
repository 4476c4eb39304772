package app.dranorio.parsing

import co.brimevio.plus.dranorio.messages.upstream.ApplicationDetailsMessage

/**
 * Orders installed-app reports by application name.
 */
internal object ApplicationDetailsComparator : Comparator<ApplicationDetailsMessage> {
    override fun compare(first: ApplicationDetailsMessage, second: ApplicationDetailsMessage): Int =
        first.name.compareTo(second.name)
}
