/*
 * Returns a courier's id as its text, used to join courier lists.
 */
package app.messaging

import app.messaging2.MessagingStore

object CourierNameExtractor : (MessagingStore) -> CharSequence {
    override fun invoke(courier: MessagingStore): CharSequence {
        return courier.getId()
    }
}
