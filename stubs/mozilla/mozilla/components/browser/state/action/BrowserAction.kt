// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action).
package mozilla.components.browser.state.action

import mozilla.components.lib.state.Action

// Every action the browser store takes.
interface BrowserAction : Action
