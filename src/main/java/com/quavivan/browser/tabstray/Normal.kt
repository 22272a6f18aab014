/*
 * Mode object that keeps Mode's default, empty selectedItems set.
 */
package com.quavivan.browser.tabstray

object Normal : Mode()
