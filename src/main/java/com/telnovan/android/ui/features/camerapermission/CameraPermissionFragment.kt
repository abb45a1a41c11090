/*
 * Shows a screen that asks for camera access and moves on to PhoneAlignmentFragment once access is
 * held. On each start it checks permissions. If they are all held it navigates straight on;
 * otherwise it shows either the intro layout or, when the system asks for a rationale, the
 * access-needed layout with a button to the app's settings page. Continue opens a dialog whose OK
 * button runs the permission request. A denial switches to the access-needed layout, while a grant
 * shows a "Thanks!" loader for two seconds and then navigates, with that delay held on a handler
 * that onDestroy clears.
 */
package com.telnovan.android.ui.features.camerapermission

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnovan.android.R
import com.telnovan.android.ui.common.base.BaseFragment
import com.telnovan.android.ui.common.extensions.view.hide
import com.telnovan.android.ui.common.extensions.view.show
import com.telnovan.android.ui.features.mnt_4_phone_alignment.PhoneAlignmentFragment
import com.telnovan.android.util.MTAnalytics
import com.telnovan.android.util.permissionmanager.checkAllPermissions
import com.telnovan.android.util.permissionmanager.checkPermissionCamera
import com.kaopiz.kprogresshud.KProgressHUD

class CameraPermissionFragment : BaseFragment(R.layout.fragment_camera_permission) {

    private val mLeakyHandler = Handler(Looper.myLooper()!!)
    private lateinit var clCameraAccessNeeded: ConstraintLayout
    private lateinit var clCameraTime: ConstraintLayout
    private lateinit var tvBtnGoToSetting: TextView
    private lateinit var ivBtnClose: ImageView
    private lateinit var tvBtnContinue: TextView
    /**
     * Stops a second dialog being stacked on the first. It is set when the dialog is shown and
     * cleared only in onPermissionDialogConfirmed, because the dialog cannot be cancelled any
     * other way.
     */
    private var dialogShowing = false
    private var showRationaleCamera = false
    /**
     * Keeps the latest loader so onDestroy can dismiss it if it is still on screen.
     */
    private var loadingHub: KProgressHUD? = null
    /**
     * Registered as a field so the launcher exists before the fragment starts. The result maps
     * each requested permission to a granted flag.
     */
    private val requestPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val permissionDenied = ArrayList<String>()
            // Collects each permission whose flag is false. For example, {CAMERA=false} gives
            // [CAMERA]. An empty map, from launching with an empty array, gives an empty list and
            // so reaches the success branch.
            for (entry in permissions.entries) {
                if (!entry.value) permissionDenied.add(entry.key)
            }
            if (permissionDenied.isNotEmpty()) {
                MTAnalytics.trackIterateAndSegment(
                    "Video AVAuthorizationStatusDenied detected",
                    parentFragmentManager)
                // The layout switches only if the system would show a rationale or the camera is
                // still not granted. Otherwise the current layout stays.
                if (shouldShowRequestPermissionDialog() || !checkPermissionCamera(requireContext())) {
                    clCameraTime.hide()
                    clCameraAccessNeeded.show()
                }
            } else {
                showLoadingEndDialog(true)
            }
        }

    private fun findViews(view: View) {
        clCameraAccessNeeded = view.findViewById(R.id.cl_camera_access_needed)
        clCameraTime = view.findViewById(R.id.cl_camera_access)
        tvBtnGoToSetting = view.findViewById(R.id.tv_goto_setting)
        ivBtnClose = view.findViewById(R.id.iv_btn_close)
        tvBtnContinue = view.findViewById(R.id.tv_btn_continue)
    }

    /**
     * When all permissions already pass, launching with an empty array still delivers a result,
     * which leads to the loader and navigation. If a rationale is due, it shows the explanation
     * layout instead of asking; otherwise it requests only the camera.
     */
    private fun getPermissions() {
        if (checkAllPermissions(requireContext())) {
            requestPermission.launch(emptyArray())
        } else {
            if (shouldShowRequestPermissionDialog()) {
                clCameraTime.hide()
                clCameraAccessNeeded.show()
            } else if (!checkPermissionCamera(requireContext())) {
                requestPermission.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    private fun initListeners() {
        ivBtnClose.setOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        tvBtnContinue.setOnClickListener { showCameraPermissionDialog() }

        // Opens the system app-details page so access can be granted by hand. On return, onStart
        // runs again and rechecks.
        tvBtnGoToSetting.setOnClickListener {
            startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:com.measureup.android")
                )
            )
        }
    }

    /**
     * The lateinit views are bound here because onStart and the permission callback both read them
     * later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findViews(view)
        initListeners()
    }

    /**
     * Runs on every return to the screen, including back from settings, so a grant made elsewhere
     * goes straight to the next screen.
     */
    override fun onStart() {
        super.onStart()
        if (checkAllPermissions(requireContext())) {
            openNextScreen()
        } else {
            MTAnalytics.trackScreen("Level Alignment", null, parentFragmentManager)
            if (shouldShowRequestPermissionDialog()) {
                clCameraTime.hide()
                clCameraAccessNeeded.show()
                return
            } else {
                clCameraTime.show()
                clCameraAccessNeeded.hide()
            }
        }
    }

    private fun openNextScreen() {
        replaceFragmentWithBack(
            PhoneAlignmentFragment.getInstance(),
            R.id.clCreateProfileFrame,
            PhoneAlignmentFragment.TAG
        )
    }

    /**
     * True after an earlier denial when the system still allows asking again.
     */
    private fun shouldShowRequestPermissionDialog(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
    }

    private fun showCameraPermissionDialog() {
        val builder =
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.camera_permission_camera_access_required_title))
                .setMessage(getString(R.string.message_for_camera_permission))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok_text)) { dialog, _ -> onPermissionDialogConfirmed(dialog) }
        if (!dialogShowing) {
            builder.show()
            dialogShowing = true
        }
    }

    /**
     * Starts the request before closing the dialog, then resets the flag so Continue can open the
     * dialog again.
     */
    fun onPermissionDialogConfirmed(dialog: DialogInterface) {
        getPermissions()
        dialog.cancel()
        dialogShowing = false
    }

    /**
     * The delayed step navigates only when callBack is true and the loader is still showing 2000
     * ms later.
     */
    fun showLoadingEndDialog(callBack: Boolean) {
        val imageView = ImageView(requireContext())
        imageView.setBackgroundResource(R.drawable.tick_loader)
        var progress: KProgressHUD? = KProgressHUD
            .create(requireContext())
            .customView(imageView)
            .setLabel("Thanks!")
            .setCancellable(false)
            .show()
        loadingHub = progress
        mLeakyHandler.postDelayed({
            if (progress!!.isShowing) {
                progress!!.dismiss()
                progress = null
                if (callBack) {
                    openNextScreen()
                }
            }
        }, 2000)
    }

    /**
     * Removing the handler's messages drops the pending delayed navigation, so it cannot run after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLeakyHandler.removeCallbacksAndMessages(null)
        if (loadingHub?.isShowing == true) loadingHub?.dismiss()
        loadingHub = null
    }

    // Does not call super, so no instance state is saved.
    override fun onSaveInstanceState(outState: Bundle) {
    }

    companion object {
        val TAG = Companion::class.toString()
        /**
         * Each read builds a new fragment.
         */
        val instance get() = CameraPermissionFragment()
    }
}
