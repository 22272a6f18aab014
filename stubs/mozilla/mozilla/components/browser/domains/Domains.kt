// Stand-in for Mozilla Android Components browser-domains (mozilla.components.browser.domains): the bundled list of popular sites.
package mozilla.components.browser.domains

import android.content.Context
import java.io.IOException

object Domains {
    // Reads the domains of the assets file "domains/global" (one per line); none when it is absent.
    fun load(context: Context): List<String> = try {
        context.assets.open("domains/global").bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() }.toList()
        }
    } catch (e: IOException) {
        emptyList()
    }
}
