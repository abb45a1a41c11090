/*
 * Top-level string constants for gender-related labels, importable without a class qualifier.
 */
package com.telnovan.android.util

const val MEN = "Men"
const val WOMEN = "Women"

const val MAN = "Man"
const val WOMAN = "Woman"

const val UNDECIDED = "Undecided"
