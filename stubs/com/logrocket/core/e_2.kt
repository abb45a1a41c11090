// Stand-in for LogRocket's crash report (obfuscated com.logrocket.core.e_2, not served): e gives its body, c uploads a body to the address in c and tells whether the server took it.
package com.logrocket.core

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class e_2(private val report: JSONObject, @JvmField val c: z_2) {
    fun e(): ByteArray = report.toString().toByteArray()

    fun c(url: String, body: ByteArray): Boolean {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
            return connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    }
}
