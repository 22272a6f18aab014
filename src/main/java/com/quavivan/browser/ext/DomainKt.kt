/*
 * Helpers to report an autofill fact and to rebuild a domain's URL.
 */
package com.quavivan.browser.ext

import mozilla.components.browser.domains.Domain
import mozilla.components.support.base.Component
import mozilla.components.support.base.facts.Action
import mozilla.components.support.base.facts.Fact
import mozilla.components.support.base.facts.Facts

fun emitLoginAutofillDialogFact(action: Action, item: String) =
    Facts.collect(Fact(Component.FEATURE_AUTOFILL, action, item))

fun Domain.getUrl(): String = protocol + (if (hasWww) "www." else "") + host
