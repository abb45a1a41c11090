/*
 * Declares an empty class with no members or behaviour.
 */
package com.telnovan.android.data.remote.datasource

class DecidedOnBoardingRemoteDataSource
