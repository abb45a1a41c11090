// Stand-in for Firebase's DefaultHeartBeatController (alias name heartbeat.HeartbeatController): holds the provider of its storage.
package heartbeat

import inject.Provider

class HeartbeatController(@JvmField val storageProvider: Provider) : HeartbeatSource
