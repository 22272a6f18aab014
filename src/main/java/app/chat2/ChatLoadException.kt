/*
 * Exception carrying the network failure kind that stopped a chat from loading.
 */
package app.chat2

import chat.result.NetworkErrorState

class ChatLoadException(val failureType: NetworkErrorState) :
  Exception("Unable to load chat!")
