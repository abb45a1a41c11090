/*
 * Tee object: a TeeCompanion with type name TeeShirt and display name Tee.
 */
package com.telnovan.android.ui.common

object Tee : TeeCompanion("TeeShirt", "Tee")
