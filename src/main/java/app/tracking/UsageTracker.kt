package app.tracking

import app.preferences.AppSettings

/** Usage counters (launch days, launches) kept in [settings]. */
class UsageTracker(val settings: AppSettings)
