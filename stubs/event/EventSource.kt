// Stand-in for a merged library's event source (obfuscated): the listener events are handed to.
package event

class EventSource(var listener: (Event) -> Unit)
