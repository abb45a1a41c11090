// Stand-in for the event a merged library's listener is given (obfuscated): its name.
package event

class Event(val name: String)
