// Stand-in for kotlin-reflect's default computeContainingDeclaration of JvmBuiltInClassDescriptorFactory (merged, obfuscated): the module's built-ins package fragment.
package builtinlookup

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class ContainingDeclarationLookup : (ModuleDescriptor) -> Any? {
    override fun invoke(module: ModuleDescriptor): Any? =
        module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME).fragments.first()

    companion object {
        @JvmField
        val INSTANCE = ContainingDeclarationLookup()
    }
}
