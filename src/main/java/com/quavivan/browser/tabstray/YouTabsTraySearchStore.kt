/*
 * Starts with no filter and the no-results view hidden, and passes every search action to
 * YouTabTraySearchReducer.reduce.
 */
package com.quavivan.browser.tabstray

import mozilla.components.lib.state.Store

class YouTabsTraySearchStore() : Store<YouTabsTraySearchState, YouTabsTraySearchAction>(
    initialState = YouTabsTraySearchState(),
    reducer = YouTabTraySearchReducer::reduce)
{

}
