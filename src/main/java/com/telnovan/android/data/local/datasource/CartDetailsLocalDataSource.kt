/*
 * Declares an empty class with no constructor parameters, fields or methods.
 */
package com.telnovan.android.data.local.datasource

class CartDetailsLocalDataSource
