/*
 * Shows the sign-up screen as a bottom sheet dialog whose content is the Compose SignUpComponent.
 * onCreateDialog prepares a frameless dialog that opens fully expanded at the height of its
 * content. onCreateView then inflates a layout holding a ComposeView and sets the component into
 * it. Both steps leave a NewRelic breadcrumb, so both show up in the recorded trail.
 */
package com.quavivan.browser.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.NewRelic
import com.quavivan.browser.R
import com.quavivan.browser.components.home.SignUpComponent
import com.quavivan.browser.databinding.YouSheetComposeBinding

@ExperimentalComposeUiApi
@ExperimentalAnimationApi
class SignUpFragment: BottomSheetDialogFragment()
{
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        NewRelic.recordBreadcrumb("SignUpFragment onCreateDialog")

        // The style is set before super.onCreateDialog because the base class builds the dialog
        // with the theme that is current at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.You_Widget_BottomSheetDialog)

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Sizing runs in the show listener each time the dialog is shown. If no view with the
        // design_bottom_sheet id is found, the sheet keeps its default height and state.
        dialog.setOnShowListener {
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { it1 ->
                BottomSheetBehavior.from(it1).apply {
                    // Wrapping the content height and forcing STATE_EXPANDED makes the sheet open
                    // at its full content height rather than at a partial peek.
                    it1.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        NewRelic.recordBreadcrumb("SignUpFragment onCreateView")

        // The binding is inflated without a parent, and its root is what the fragment returns as
        // its view.
        val view = YouSheetComposeBinding.inflate(inflater)

        view.youSheetComposeView.setContent {

           SignUpComponent(this@SignUpFragment)
        }

        return view.root
    }
}
