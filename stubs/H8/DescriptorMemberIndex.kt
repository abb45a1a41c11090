// Stand-in for kotlin-reflect's DeserializedClassDescriptor.EnumEntryClassDescriptors (merged, obfuscated; its outer class is not reachable): the class it indexes.
package H8

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedClassDescriptor

class DescriptorMemberIndex(val classDescriptor: DeserializedClassDescriptor)
