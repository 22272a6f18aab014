package app.chat.model

/** The appData event, which carries nothing the app reads. */
data object AppDataSignal : ChatEvent

/** The appRankings event, which carries nothing the app reads. */
data object AppRankingsSignal : ChatEvent

/** The intents event, which carries nothing the app reads. */
data object IntentsSignal : ChatEvent

/** The youChatSerpResults event, which carries nothing the app reads. */
data object SerpResultsSignal : ChatEvent
