package org.mozilla.fenix.ext

import java.util.concurrent.TimeUnit

/**
 * How long a tab may go unused before the tabs tray counts it as inactive: two weeks, in
 * milliseconds.
 */
val maxActiveTime: Long = TimeUnit.DAYS.toMillis(14)
