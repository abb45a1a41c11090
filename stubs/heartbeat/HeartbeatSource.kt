// Stand-in for Firebase's HeartBeatInfo interface (alias name heartbeat.HeartbeatSource).
package heartbeat

interface HeartbeatSource
