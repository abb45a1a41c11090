// Stand-in for kotlinx.serialization's JsonNames annotation as merged (obfuscated): the alternative names of an element.
package json

@Target(AnnotationTarget.PROPERTY)
annotation class AlternateNames(vararg val names: String)
