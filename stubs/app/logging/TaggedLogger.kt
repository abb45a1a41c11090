// Stand-in for LogRocket's tagged logger (not served): a Logger whose tag carries the SDK's prefix.
package app.logging

class TaggedLogger(tag: String) : Logger("LogRocket/$tag")
