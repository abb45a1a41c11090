/*
 * Loads the app's Koin graph and checks that it declares at least one remote data source, one
 * repository and one view model. It then resolves every definition and reports every failure
 * together.
 */
package com.telnovan.android.ui.di

import com.telnovan.android.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

@RunWith(AppTestRunner::class)
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class KoinGraphTest {

    /** App's own module list, as App.onCreate loads it, gives every data source, repository and view model. */
    @Test
    fun everyDeclaredDefinitionResolves() {
        val koin = GlobalContext.get()
        // distinct() drops repeated entries for one definition.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val names = definitions.map { it.primaryType.simpleName ?: "" }
        // The check passes if any simple type name ends with each kind.
        listOf("RemoteDataSource", "Repository", "ViewModel").forEach { kind ->
            assertTrue(kind, names.any { it.endsWith(kind) })
        }
        // Each definition is resolved by its primary type and qualifier, and an exception becomes
        // a named failure line.
        val failures = definitions.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName}: $it" }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
