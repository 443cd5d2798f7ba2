/*
 * Checks and requests READ_EXTERNAL_STORAGE through ActivityCompat. A request is skipped when the
 * system says a rationale should be shown first, and any result reaches the activity under request
 * code 4001.
 */
package com.velvarix.kanbantaskboard.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

fun checkGalleryPermission(activity: AppCompatActivity): Boolean {
    // The check uses the application context and is true only when the result equals
    // PERMISSION_GRANTED.
    return ActivityCompat.checkSelfPermission(
        activity.applicationContext,
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

/** Requests the gallery permission unless a rationale should be shown first; returns whether it was requested. */
fun requestGalleryPermission(activity: AppCompatActivity): Boolean {
    Log.e("Test", "requestCameraPermission")
    if (shouldShowRequestPermissionRationaleCompat(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        return false
    }
    requestPermissionsCompat(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), GALLERY_REQUEST_PERMISSION)
    return true
}

private fun shouldShowRequestPermissionRationaleCompat(activity: AppCompatActivity, permission: String): Boolean{
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}

fun requestPermissionsCompat(activity: AppCompatActivity, permissionsArray: Array<String>, requestCode: Int){
    ActivityCompat.requestPermissions(activity, permissionsArray, requestCode)
}

private fun goToPermissionSettings(activity: AppCompatActivity){
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // The package-scheme URI points the app details settings screen at this app's own package.
    val uri = Uri.fromParts("package", activity.applicationContext.packageName, null)
    intent.data = uri
    activity.startActivity(intent)
}

/**
 * This is the request code the activity's permission result callback receives for the gallery
 * request.
 */
private const val GALLERY_REQUEST_PERMISSION = 4001
