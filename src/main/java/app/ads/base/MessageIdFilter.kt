package app.ads.base

import g.g.c.p.x
import j.a.y.f_2

/**
 * Passes only events whose id matches the message's m() value; non-MessageEvent items fail the
 * cast.
 */
class MessageIdFilter<T>(private val messageId: x) : f_2<T> {
    override fun a(t: T): Boolean {
        return (t as MessageEvent).messageId == this.messageId.m()
    }
}
