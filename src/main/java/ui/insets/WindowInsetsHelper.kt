/*
 * Builds the window insets controller for a view, picking the implementation by API level; a null
 * window leaves the controller null.
 */
package ui.insets

import android.os.Build
import android.view.View
import android.view.Window
import app.install.ReferrerHelper
import o1.I0_2
import o1.J0_2
import o1.K0_2
import W2.d_2

class WindowInsetsHelper(
    view: View,
    val window: Window?
) : WindowInsetsApi {

    val insetsController: ReferrerHelper? = if (window != null) {

        ReferrerHelper().also { controller ->

            val insetsCompat = d_2(view)

            val impl = view.let { v ->

                when {

                    // API 30 and up uses the platform insets controller and stores the window in
                    // d. API 26–29 uses J0_2, and older versions use I0_2.
                    Build.VERSION.SDK_INT >= 30 -> K0_2(
                        window.insetsController,
                        insetsCompat
                    ).apply { this.d = window }

                    Build.VERSION.SDK_INT >= 26 -> J0_2(window, insetsCompat)

                    else -> I0_2(window, insetsCompat)

                }

            }

            controller.referrerClient = impl

        }

    } else {

        null

    }

}
