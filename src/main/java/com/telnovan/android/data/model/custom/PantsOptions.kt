/*
 * Pants have a single fabric option, keyed under Pants.typeName and exposed as the interface's
 * fabric option.
 */
package com.telnovan.android.data.model.custom

import com.telnovan.android.ui.common.Pants

object PantsOptions: GarmentOptions {
    override val typeName = Pants.typeName
    val fabric = GalleryProductOption.make(typeName, "Fabric")
    override val fabricOption = fabric
}
