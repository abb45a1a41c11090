/*
 * Declares an empty remote data source class with no members.
 */
package com.telnovan.android.data.remote.datasource

class PartnerOnboardingRemoteDataSource
