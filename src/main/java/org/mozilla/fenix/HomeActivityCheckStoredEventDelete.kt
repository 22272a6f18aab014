/*
 * Deletes one stored analytics event through its DAO when invoked. Event logging receives it as
 * its callback.
 */
package org.mozilla.fenix

import com.quavivan.browser.analytics.model.StoredEvent
import org.mozilla.fenix.components.database.dao.StoredEventDao

class HomeActivityCheckStoredEventDelete(
    private val storedEventDao: StoredEventDao,
    private val storedEvent: StoredEvent
) : () -> Unit {

    override fun invoke() {
        storedEventDao.deleteStoredEvent(storedEvent)
    }
}
