// Stand-in for LogRocket's crash report (obfuscated com.logrocket.core.e_2, not served): e gives its body; c uploads a body for the recording whose identity is c, and tells whether the server took it.
package com.logrocket.core

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

class e_2(private val report: JSONObject, @JvmField val c: z_2, private val uploadUrl: String) {
    fun e(): ByteArray = report.toString().toByteArray()

    fun c(recordingId: String, body: ByteArray): Boolean {
        val connection = URL(uploadUrl + recordingId).openConnection() as HttpURLConnection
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
