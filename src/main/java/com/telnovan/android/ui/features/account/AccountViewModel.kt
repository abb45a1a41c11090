/*
 * Wraps AccountRepository for the account screens and reads or writes the measurement unit
 * straight on User.current(). Saving that unit and cleaning customization prefs both run
 * asynchronously, so callers get no completion signal.
 */
package com.telnovan.android.ui.features.account

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnovan.android.data.model.parse.User
import com.telnovan.android.data.repository.AccountRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch

class AccountViewModel(
    private val repository: AccountRepository
) : ViewModel() {

    fun isLoggedIn(): Boolean = repository.isLoggedIn()

    /**
     * Overwrites the two upload-related keys instead of removing them, leaving all other keys in
     * the file untouched.
     */
    fun clear(context: Context) {
        val editor: SharedPreferences.Editor =
            context.getSharedPreferences("M_TAILOR_PREFS", Context.MODE_PRIVATE)
                .edit()
        editor.putString("mUploadId", "")
        editor.putString("instaId", "")
        editor.apply()
    }

    fun getEmail() = repository.email

    fun getMeasurementUnit(): User.MeasurementUnits = User.current().measurementUnits

    /**
     * Changes the in-memory current user at once; saveInBackground persists it later without
     * reporting success or failure here.
     */
    fun setMeasurementUnit(unit: User.MeasurementUnits) {
        val user = User.current()
        user.measurementUnits = unit
        user.saveInBackground()
    }

    fun getFirstName() = repository.firstName

    fun getLastName() = repository.lastName

    fun getGender(): User.Gender = repository.gender

    /**
     * Clears the stored customization preferences on the IO dispatcher.
     */
    fun cleanCustomizationPrefs() {
        // Bound to viewModelScope, so the cleanup is cancelled if the view model is cleared before
        // it completes.
        viewModelScope.launch {
            Dispatchers.IO {
                repository.cleanCustomizationPrefs()
            }
        }
    }
}
