/*
 * Base activity for screens with a bottom navigation bar. It keeps a NavigationHistory across
 * recreation: onCreate reads it from the saved-state bundle and onSaveInstanceState writes it back
 * under the same key. onCreate also wires the bar's tab items. onResumeFragments then decides, on
 * every resume, whether the second tab is visible, using an experiment flag and the current user's
 * gender, and overrides any choice made in onCreate. Subclasses also get single-button alert
 * dialogs.
 */
package com.telnovan.android.ui.common.base

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.iterator
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telnovan.android.R
import com.telnovan.android.config.TelnoVanConfig
import com.telnovan.android.data.model.parse.User
import com.telnovan.android.ui.activity.base.BaseChildActivity
import com.telnovan.android.ui.dialog.LoadingDialogFragment
import com.telnovan.android.util.MTExperiment
import com.telnovan.android.util.NavigationHistory

abstract class BaseNavigationActivity : BaseChildActivity {
    /**
     * A fresh history is built only when there is no saved state; otherwise it is the instance
     * stored by onSaveInstanceState.
     */
    lateinit var navigationHistory: NavigationHistory
    lateinit var bottomNav: BottomNavigationView

    private var showDialog = true

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Compares against the bar's current selection, so it must not be called before onCreate has
     * assigned bottomNav.
     */
    fun isItemSelected(itemId: Int) = bottomNav.selectedItemId == itemId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With saved state present the history is required, and the !! throws if the key is
        // missing. API 33+ uses the typed overload; older releases fall back to the deprecated
        // one.
        navigationHistory = if (savedInstanceState == null)
            NavigationHistory()
        else if (Build.VERSION.SDK_INT >= 33)
            savedInstanceState.getParcelable(EXTRA_NAV_HISTORY, NavigationHistory::class.java)!!
        else @Suppress(
            "DEPRECATION"
        ) savedInstanceState.getParcelable<NavigationHistory>(EXTRA_NAV_HISTORY)!!

        bottomNav = findViewById(R.id.bottom_nav)
        bottomNav.itemRippleColor = ColorStateList.valueOf(getColor(R.color.color_white))
        // remove the tooltips and swallow long clicks on the tab items
        for (item in bottomNav.menu) TooltipCompat.setTooltipText(
            bottomNav.findViewById<View>(item.itemId), null
        )
        // Returning true consumes the long click, so tabs have no long-press behavior once their
        // tooltips are cleared.
        for (item in bottomNav.menu) bottomNav.findViewById<View>(item.itemId)
            .setOnLongClickListener { true }

        if (TelnoVanConfig.isTelnovan()) {
            // Index 1 is the second menu item, hidden when the gender name is exactly "Woman".
            // onResumeFragments overwrites this choice on each resume.
            bottomNav.menu.getItem(1).isVisible = User.current().gender.name != "Woman"
        }
    }

    /**
     * Example: with the flag on and gender "Man" the tab is shown; with the flag on and gender
     * "Woman" it is hidden. With the flag off it is hidden for everyone.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()

        if (MTExperiment.shouldShowFeature("feature_measurement_report_2021-07-27", true)) {
            if (User.current().gender.name == "Woman") {
                setupMeasurementTab(false)
            } else
                setupMeasurementTab(true)
        } else {
            setupMeasurementTab(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_NAV_HISTORY, navigationHistory)
    }

    /**
     * Open so subclasses can react to the visibility decision; the base only toggles menu item
     * index 1.
     */
    open fun setupMeasurementTab(value: Boolean) {
        bottomNav.menu.getItem(1).isVisible = value
    }

    companion object {
        private const val EXTRA_NAV_HISTORY = "nav_history"
    }

    /**
     * The message comes before the title in the parameter list. OK cancels the dialog, and nothing
     * else happens on tap.
     */
    open fun showDialogWithTitleSingleButton(

        @StringRes msg: Int,
        @StringRes title: Int
    ) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
            .setMessage(msg)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
            }

        // Create the AlertDialog object and show it
        builder.create().show()
    }

    open fun showDialogSingleButton(@StringRes msg: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.cancel()
            }

        // Create the AlertDialog object and show it
        builder.create().show()
    }

    private var loadingDialog: LoadingDialogFragment? = null

    private val LOADER_DELAY = 200L


}
