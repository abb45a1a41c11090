// Stand-in for Firebase's FirebaseInstallationsApi (alias name installations.InstallationsClient): the installation's auth token and id.
package installations

import com.google.android.gms.tasks.Task

interface InstallationsClient {
    fun fetchToken(): Task<TokenResult>

    fun fetchId(): Task<String>
}
