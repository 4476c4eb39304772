package app.utils

import app.core.TimeSpan
import java.util.concurrent.TimeUnit

fun seconds(amount: Int) = TimeSpan(amount.toLong(), TimeUnit.SECONDS)

val Long.seconds get() = TimeSpan(this, TimeUnit.SECONDS)
val Long.milliseconds get() = TimeSpan(this, TimeUnit.MILLISECONDS)
val Long.days get() = TimeSpan(this, TimeUnit.DAYS)
