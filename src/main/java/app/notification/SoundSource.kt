/*
 * Holds a sound's data source string and the longest time it may play.
 */
package app.notification

import app.core.TimeSpan

class SoundSource(val source: String,
                  val maxDuration: TimeSpan)
