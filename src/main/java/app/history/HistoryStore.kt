/*
 * An empty interface and an implementation that only keeps a ChatRepository.
 */
package app.history

import repository.ChatRepository

interface HistoryStore

class HistoryStoreImpl(val system: ChatRepository) : HistoryStore
