package com.telnovan.android

import android.app.Application
import android.content.pm.PackageManager
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowApplication
import java.lang.reflect.Method

/**
 * Robolectric as Android starts an installed app: the manifest's content providers (androidx.startup, which
 * starts WorkManager, and Firebase's) are installed before Application.onCreate, and the normal
 * (install-time) permissions the manifest asks for are granted. Robolectric 4.18 has the first switch but leaves
 * it off, and grants no permission by itself. After each test the process's state ends (ProcessReset).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        Class.forName(ProcessReset::class.java.name, true, bootstrappedMethod.declaringClass.classLoader)
            .getMethod("reset").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> =
        super.getExtraShadows(method) + InstalledApplication::class.java

    companion object {
        /** The manifest's dangerous permissions: the user grants these at run time. */
        val RUNTIME_PERMISSIONS = setOf(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Grants the manifest's normal permissions as the application starts, as installing the app does; the start
     * command's kept data comes back here too.
     */
    @Implements(Application::class)
    class InstalledApplication : ShadowApplication() {
        @Implementation
        protected fun onCreate() {
            val app = ShadowApplication::class.java.getDeclaredField("realApplication")
                .apply { isAccessible = true }.get(this) as Application
            val pm = app.packageManager
            val requested = pm.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            grantPermissions(*requested.filter { it !in RUNTIME_PERMISSIONS }.toTypedArray())
            AppStateKeeper.restore(app.dataDir)
        }
    }
}
