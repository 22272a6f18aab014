package app.chat.agents

/** Which custom agents to ask for: by filter (FilterQuery) or one by id (SingleId). */
interface AgentId
