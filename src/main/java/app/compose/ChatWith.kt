package app.compose

/** The query bar placeholder for a model, e.g. "Chat with " + "GPT-4o". */
fun chatWith(prefix: String, name: String): String = prefix + name
