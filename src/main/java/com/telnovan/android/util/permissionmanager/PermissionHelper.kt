/*
 * Top-level helpers that report whether camera and external-storage permissions are granted, by
 * comparing ContextCompat.checkSelfPermission with PERMISSION_GRANTED. They can also report
 * whether the system advises explaining storage access to the user first.
 * requestRequiredPermissions collects only the permissions still denied and asks for them in a
 * single request tagged REQUEST_CAMERA. The activity's result callback therefore has to match on
 * that code.
 */
package com.telnovan.android.util.permissionmanager

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

const val REQUEST_CAMERA = 2
const val CAMERA_PERMISSION = Manifest.permission.CAMERA
/**
 * STORAGE_PERMISSION and STORAGE_WRITE_PERMISSION hold the same permission string, so checks
 * through either give the same answer.
 */
const val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE
const val STORAGE_READ_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE
const val STORAGE_WRITE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

fun checkPermissionCamera(context: Context) = ContextCompat.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED
fun checkStoragePermission(context: Context) = ContextCompat.checkSelfPermission(context, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED
/**
 * True only when both are granted; && short-circuits, so storage is not queried when camera is
 * denied.
 */
fun checkPermissions(context: Context) = (ContextCompat.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED
        && ContextCompat.checkSelfPermission(context, STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED)

fun checkAllPermissionsForStorage(context: Context) = ((ContextCompat.checkSelfPermission(context, STORAGE_WRITE_PERMISSION) == PackageManager.PERMISSION_GRANTED) &&
        (ContextCompat.checkSelfPermission(context, STORAGE_READ_PERMISSION) == PackageManager.PERMISSION_GRANTED))

/**
 * The result depends on the camera permission alone.
 */
fun checkAllPermissions(context: Context) = (ContextCompat.checkSelfPermission(context, CAMERA_PERMISSION) == PackageManager.PERMISSION_GRANTED)

fun checkPermissionRightStorage(context: Context) = (ContextCompat.checkSelfPermission(context, STORAGE_WRITE_PERMISSION) == PackageManager.PERMISSION_GRANTED)
/**
 * True if a rationale is advised for either storage permission.
 */
fun shouldShowRequestPermissionDialogStorage(activity: Activity) = (ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE_WRITE_PERMISSION)
        || ActivityCompat.shouldShowRequestPermissionRationale(activity, STORAGE_READ_PERMISSION))

/**
 * Example: camera granted, storage denied, so the request holds only the storage permission; the
 * answer arrives later through onRequestPermissionsResult.
 */
fun requestRequiredPermissions(context: Context, activity: Activity) {
   var permissionstoCheck: MutableList<String> = mutableListOf<String>()

    if(!checkPermissionCamera(context))
        permissionstoCheck.add(CAMERA_PERMISSION)
    if(!checkPermissionRightStorage(context))
        permissionstoCheck.add(STORAGE_PERMISSION)


    // With everything granted, no request or dialog is issued.
    if (!permissionstoCheck.isEmpty()) {
        ActivityCompat.requestPermissions(activity, permissionstoCheck.toTypedArray(), REQUEST_CAMERA)
    }
}
