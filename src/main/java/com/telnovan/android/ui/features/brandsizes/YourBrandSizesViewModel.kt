/*
 * Declares a ViewModel subclass with no state or behavior of its own.
 */
package com.telnovan.android.ui.features.brandsizes

import androidx.lifecycle.ViewModel

class YourBrandSizesViewModel : ViewModel()
