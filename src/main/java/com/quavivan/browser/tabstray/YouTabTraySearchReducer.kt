package com.quavivan.browser.tabstray

object YouTabTraySearchReducer
