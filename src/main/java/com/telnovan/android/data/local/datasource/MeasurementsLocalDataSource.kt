/*
 * Declares a data source class with no constructor parameters or members.
 */
package com.telnovan.android.data.local.datasource

class MeasurementsLocalDataSource()
