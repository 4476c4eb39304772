package app.notification.prefs

import android.content.Context
import android.net.Uri
import app.log.Logger

fun resolveIconUrl(context : Context, iconUrl : String) : String
{
	val displayMetrics = context.resources.displayMetrics
	val densityDpi = displayMetrics.densityDpi
	// Density suffix inserted before the file extension of the icon url
	val modifier = when
	{
		// Density buckets are inclusive upper bounds, so 160 dpi gets "-m" and 480 dpi gets
		// "-xxh".
		densityDpi <= 160 -> "-m"
		densityDpi <= 240 -> "-h"
		densityDpi <= 320 -> "-xh"
		else -> "-xxh"
	}
	
	// Only the last path segment changes: "http://h.com/a/icon.png" at 320 dpi becomes
	// "http://h.com/a/icon-xh.png", and a name without extension gets the suffix at its end.
	val uri = Uri.parse(iconUrl)
	val path = uri.encodedPath.orEmpty()
	val dot = path.lastIndexOf('.').takeIf { it > path.lastIndexOf('/') } ?: path.length
	val newUrl = uri.buildUpon().encodedPath(path.substring(0, dot) + modifier + path.substring(dot)).build().toString()
	
	Logger.root.trace(
		"Notification",
		"Notification icon url for this device ",
		"Density" to displayMetrics.densityDpi.toString(),
		"Icon url" to newUrl
	)
	
	return newUrl
}

fun findDrawableId(context : Context, iconName : String?) : Int
{
	// Null, empty or blank names resolve to 0, meaning no drawable.
	if (iconName.isNullOrEmpty() || iconName.isBlank()) return 0
	
	val id = context.resources.getIdentifier(iconName, "drawable", context.packageName)
	if (id > 0) return id
	
	// Fallback lookup maps "my-icon 2" to "brimevio_ic_my_icon_2"; returns 0 if still missing.
	val regex = "[- ]".toRegex()
	return context.resources.getIdentifier("brimevio_ic_" + iconName.replace(regex, "_"), "drawable", context.packageName)
}
