package org.mozilla.fenix

import android.view.View
import org.mozilla.fenix.databinding.SearchEngineRadioButtonBinding

/**
 * Navigates back in [HomeActivity] when clicked.
 */
class HomeActivityClickListener(private val activity: HomeActivity) : View.OnClickListener {
   /**
    * The view may be null and is never read; any click is a back press.
    */
   override fun onClick(v: View?) {
       this.activity.onBackPressed()
   }
}

/**
 * Checks the radio button of a search engine row when clicked.
 */
class SearchEngineRadioButtonClickListener(private val binding: SearchEngineRadioButtonBinding) : View.OnClickListener {
   override fun onClick(v: View?) {
       // Clicking the row only ever checks its radio button, never unchecks it.
       binding.radioButton.isChecked = true
   }
}
