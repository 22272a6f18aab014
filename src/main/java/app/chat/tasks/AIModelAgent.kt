package app.chat.tasks

import app.chat.model.AIModel
import app.chat.model.AgentModel

/** The model as an agent the user can pick. */
fun AIModel.asAgent(): AgentModel = AgentModel(this)
