package com.telnovan.android.data.model.response

import com.google.gson.annotations.SerializedName as SerializedNameAnnotation

/**
 * Option groups of one product line. Keys such as "Thread Color" contain spaces and cannot be
 * property names, hence the annotations. Most groups share CutItem; only fabric, filters and look
 * use their own item types.
 */
data class Options(
	@SerializedNameAnnotation("Fabric")
    val fabric: List<FabricItem>,
	@SerializedNameAnnotation("Length")
    val length: List<CutItem>,
	@SerializedNameAnnotation("Thread Color")
    val threadColor: List<CutItem>,
	@SerializedNameAnnotation("Button Color")
    val buttonColor: List<CutItem>,
	@SerializedNameAnnotation("Placket Buttons")
    val placketButtons: List<CutItem>,
	@SerializedNameAnnotation("Pocket")
    val pocket: List<CutItem>,
	@SerializedNameAnnotation("Neck Style")
    val neckStyle: List<CutItem>,
	@SerializedNameAnnotation("Butt Buttons")
    val buttButtons: List<CutItem>,
	@SerializedNameAnnotation("Lining Color")
    val liningColor: List<CutItem>,
	@SerializedNameAnnotation("Filters")
    val filters: List<FiltersItem>,
	@SerializedNameAnnotation("Cut")
    val cut: List<CutItem>,
	@SerializedNameAnnotation("Look")
    val look: List<LookItem>,
	@SerializedNameAnnotation("Collar")
    val collar: List<CutItem>,
	@SerializedNameAnnotation("Vents")
    val vents: List<CutItem>,
	@SerializedNameAnnotation("Buttons")
    val buttons: List<CutItem>,
	@SerializedNameAnnotation("Lapel")
    val lapel: List<CutItem>,
	@SerializedNameAnnotation("Thread")
    val thread: List<CutItem>,
	@SerializedNameAnnotation("Cuff")
    val cuff: List<CutItem>,
	@SerializedNameAnnotation("Rise")
    val rise: List<CutItem>
)
