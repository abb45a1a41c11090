package com.telnovan.android.ui.features.onboarding.root

/**
 * Process-wide mutable state, shared by every reader; holds an empty string until assigned.
 */
var globalGenderType = ""
