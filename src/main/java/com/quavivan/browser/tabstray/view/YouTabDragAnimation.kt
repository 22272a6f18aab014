package com.quavivan.browser.tabstray.view

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * The item animator of the tabs list: moves, insertions and removals of tabs are animated (the
 * list turns it off briefly while a dropped group applies).
 */
class YouTabDragAnimation : DefaultItemAnimator()
