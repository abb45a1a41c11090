/*
 * Describes a product line's option groups as Gson reads them from JSON. Each key is a spaced
 * display label such as "Thread Color", mapped by @SerializedName onto a camel-case property. Most
 * groups hold CutItem entries, while fabric, filters and look use their own item types.
 */
package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON leaves that list null
 * despite its non-null type.
 */
data class Options(
	@SerializedName("Fabric")
    val fabric: List<FabricItem>,
	@SerializedName("Length")
    val length: List<CutItem>,
	@SerializedName("Thread Color")
    val threadColor: List<CutItem>,
	@SerializedName("Button Color")
    val buttonColor: List<CutItem>,
	@SerializedName("Placket Buttons")
    val placketButtons: List<CutItem>,
	@SerializedName("Pocket")
    val pocket: List<CutItem>,
	@SerializedName("Neck Style")
    val neckStyle: List<CutItem>,
	@SerializedName("Butt Buttons")
    val buttButtons: List<CutItem>,
	@SerializedName("Lining Color")
    val liningColor: List<CutItem>,
	@SerializedName("Filters")
    val filters: List<FiltersItem>,
	@SerializedName("Cut")
    val cut: List<CutItem>,
	@SerializedName("Look")
    val look: List<LookItem>,
	@SerializedName("Collar")
    val collar: List<CutItem>,
	@SerializedName("Vents")
    val vents: List<CutItem>,
	@SerializedName("Buttons")
    val buttons: List<CutItem>,
	@SerializedName("Lapel")
    val lapel: List<CutItem>,
	@SerializedName("Thread")
    val thread: List<CutItem>,
	@SerializedName("Cuff")
    val cuff: List<CutItem>,
	@SerializedName("Rise")
    val rise: List<CutItem>
)
