/*
 * Maps an integer kind to a log message or value that is computed only when invoked. Most kinds
 * return fixed text. Kind 22 asks the injected ChatRepository for version details, and kind 23
 * reads CrashHandler before returning its text.
 */
package app.chat.tasks

import di.diDirect
import org.kodein.di.instance
import repository.ChatRepository

/**
 * Builds log messages lazily; kinds 14 and 15 return booleans, 24 and 25 return a new empty list
 * each call.
 */
class LogMessageLambda(
	val kind: Int,
) : () -> Any? {
	override fun invoke(): Any? {
		// A kind with no listed branch falls to else, so an unlisted number still gets an empty
		// list.
		return when (kind) {
			0 -> "createPickVisualMediaIntent: using MediaStore picker"
			1 -> "createPickVisualMediaIntent: using fallback picker"
			2 -> "createPickVisualMediaIntent: using GMS picker"
			3 -> "createPickVisualMediaIntent: falling back to file picker"
			4 -> "Tried to complete ActivityResult on null currentRequestPromise!"
			5 -> "Taking photo. Assigned currentRequestPromise"
			6 -> "Unable to share the image"
			7 -> "Unable to open notification settings"
			8 -> "No files were selected!"
			9 -> "Unable to select visual media!"
			10 -> "Unable to take photo!"
			11 -> "Unable to launch default browser"
			12 -> "Unable to select files!"
			13 -> "Unable to open the share sheet"
			// These are the only branches returning a Boolean, so callers must cast by kind.
			14 -> false
			15 -> true
			16 -> "Unable to launch embedded browser"
			17 -> "Unable to open subscription management"
			18 -> "Unable to save the image"
			19 -> "Unable to save the image to the device"
			20 -> "Unable to launch default app for file type application/pdf"
			21 -> "Unable to save image to media store"
			22 -> {
				val appInfo = diDirect.instance<ChatRepository>()
				// A version name of 1.2 and a code of 34 give "1.2+34".
				appInfo.getVersionName() + "+" + appInfo.getVersionCode()
			}
			23 -> {
				// This value is read and discarded; the kind returns only the string below.
				CrashHandler.errorChannel
				"OkHttp crashed due to connectivity issues! Ignoring the exception..."
			}
			24 -> arrayListOf<Any?>()
			// Kind 25 and, the Braze kinds 26 and above being cut (see the README), any other value.
			else -> arrayListOf<Any?>()
		}
	}
}
