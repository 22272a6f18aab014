// Stand-in for Mozilla Android Components feature-logins (mozilla.components.feature.logins.exceptions): the sites whose logins are never saved (nothing here reads or writes them yet).
package mozilla.components.feature.logins.exceptions

import android.content.Context

class LoginExceptionStorage(val context: Context)
