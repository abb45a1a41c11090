/*
 * Sends a phone verification code, checks a code the user enters, and sets the user's phone
 * number, each through the remote data source.
 */
package com.telnovan.android.data.repository

import com.telnovan.android.data.remote.datasource.PhoneVerificationActivityRemoteDataSource

class PhoneVerificationActivityRepository(
    private val remoteDataSource: PhoneVerificationActivityRemoteDataSource
) {

    fun sendPhoneVerificationCode() = remoteDataSource.sendPhoneVerificationCode()

    /**
     * Typed Any, so this layer puts no type limit on the code.
     */
    fun checkPhoneVerificationCode(verificationCode: Any) =
        remoteDataSource.checkPhoneVerificationCode(verificationCode)

    fun setUserPhoneNumber(phoneNumber: Any) = remoteDataSource.setUserPhoneNumber(phoneNumber)
}
