package app.connection

import kotlinx.coroutines.flow.Flow

/** Whether the device has a usable network connection. */
interface ConnectionService {
    val isInternetConnected: Flow<Boolean>

    fun observeConnection(): Flow<Boolean>
}
