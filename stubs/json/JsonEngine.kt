// Stand-in for kotlinx.serialization's Json instance as merged (obfuscated): whether its naming strategy is set.
package json

class JsonEngine(val namingStrategy: ((String) -> String)?)
