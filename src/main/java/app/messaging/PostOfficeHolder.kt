/*
 * Holds one upstream messenger in a read-only property.
 */
package app.messaging

import app.messaging2.UpstreamMessenger

class PostOfficeHolder(val postOffice: UpstreamMessenger)
