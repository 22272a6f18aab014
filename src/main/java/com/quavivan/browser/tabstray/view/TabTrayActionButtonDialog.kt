package com.quavivan.browser.tabstray.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.quavivan.browser.R
import com.quavivan.browser.tabstray.toolbar.YouTabsTrayToolbarInteractor
import org.mozilla.fenix.databinding.YouTabTrayActionDialogBinding

/**
 * The floating "Group N" button shown over the tabs tray while tabs are selected: tapping it
 * groups the selected tabs. The window lets touches outside the button through to the tray.
 */
class TabTrayActionButtonDialog(
    private val interactor: YouTabsTrayToolbarInteractor,
    private val count: Int,
) : DialogFragment() {

    internal var _binding: YouTabTrayActionDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = YouTabTrayActionDialogBinding.inflate(inflater, container, false)
        _binding = binding
        binding.actionButton.text = getString(R.string.you_tabs_tray_group_action_text, count)
        binding.actionButton.setOnClickListener { interactor.onCreateGroup() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
