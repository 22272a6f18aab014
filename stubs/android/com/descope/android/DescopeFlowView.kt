// Stand-in for the Descope Android SDK, which no served repository provides: only the members the
// app calls.
package com.descope.android

import android.content.Context
import android.widget.FrameLayout

/** The view that hosts a Descope sign-in flow. */
class DescopeFlowView(context: Context) : FrameLayout(context)
