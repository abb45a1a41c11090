/*
 * ProductLine is a value type holding a product line's type name, title and integer image
 * resource.
 */
package com.telnovan.android.data.model.pojo

data class ProductLine(
        val typeName: String,
        val title: String,
        val imageResource: Int
)
