package org.mozilla.fenix

import android.view.View

/**
 * Clicks go to the optional handler; without one, a click is a plain back press.
 */
class HomeActivityNavigationClickListener(private val function: ((() -> Unit) -> Unit)?, private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
       if (function != null) {
           // Let the registered handler decide, handing it a plain back press as its fallback action.
           function!!.invoke(HomeActivityBackPressedAction(activity))
       } else {
           activity.onBackPressed()
       }
    }
}
