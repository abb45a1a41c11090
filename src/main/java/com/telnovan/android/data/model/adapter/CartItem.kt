/*
 * Holds one cart entry: a fabric, four customization models, two key/value maps, five lists of
 * selected option pairs, a type and a quantity. It can be passed between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must use the same field order:
 * fabric presence flag, fabric, the four models, the two size-prefixed maps, the five
 * size-prefixed pair lists, then type and quantity. toMap turns an item into a map by way of
 * CartGsonNew JSON. clone returns a shallow copy.
 */
package com.telnovan.android.data.model.adapter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.telnovan.android.data.model.pojo.customization.AdditionalOption
import com.telnovan.android.data.model.pojo.customization.CellPhonePocketModel
import com.telnovan.android.data.model.pojo.customization.MonogramModel
import com.telnovan.android.data.model.pojo.customization.NameLabelModel
import com.telnovan.android.data.model.response.FabricItem
import com.telnovan.android.util.CartGsonNew
import com.telnovan.android.util.Serializer
import kotlinx.parcelize.parcelableCreator

/**
 * data keeps only non-null values, while state may hold null values; both keep insertion order
 * because they are LinkedHashMaps.
 */
data class CartItem(
    var fabricItem: FabricItem? = null,
    var monogramModel: MonogramModel = MonogramModel(),
    var nameLabelModel: NameLabelModel = NameLabelModel(),
    var cellPhonePocketModel: CellPhonePocketModel = CellPhonePocketModel(),
    var additionalOption: AdditionalOption = AdditionalOption(),
    val data: LinkedHashMap<String, Any> = LinkedHashMap(),
    val state: LinkedHashMap<String, Any?> = LinkedHashMap(),
    var selectedFirstStepData: ArrayList<Pair<String, String>> = arrayListOf(),
    var selectedMonogramData: ArrayList<Pair<String, String>> = arrayListOf(),
    var selectedNameLabelData: ArrayList<Pair<String, String>> = arrayListOf(),
    var selectedCellPhonePocketData: ArrayList<Pair<String, String>> = arrayListOf(),
    var selectedAdditionalData: ArrayList<Pair<String, String>> = arrayListOf(),
    var type: String = "",
    var quantity: Int = 1
) : Parcelable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone copies field references only, so the copy shares its maps, lists and models
        // with the original; changing one changes the other.
        return super.clone()
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch shifts every later
     * read onto the wrong bytes.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else FabricItem.CREATOR.createFromParcel(parcel),
        MonogramModel.CREATOR.createFromParcel(parcel),
        parcelableCreator<NameLabelModel>().createFromParcel(parcel),
        CellPhonePocketModel.CREATOR.createFromParcel(parcel),
        AdditionalOption.CREATOR.createFromParcel(parcel),
        LinkedHashMap<String, Any>().apply {
            // The count comes first, so a map written with 3 entries reads exactly 3 key/value
            // pairs.
            val size = parcel.readInt()
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readValue(CartItem::class.java.classLoader)
                // Entries with a null key or value are dropped, so the rebuilt map can be smaller
                // than the count read.
                if (key != null && value != null) {
                    put(key, value)
                }
            }
        },
        LinkedHashMap<String, Any?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                val key = parcel.readString()
                val value = parcel.readValue(CartItem::class.java.classLoader)
                // Unlike data, state keeps null values and drops only entries whose key is null.
                if (key != null) {
                    put(key, value)
                }
            }
        },
        arrayListOf<Pair<String, String>>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Each pair comes back through Java serialization; a stored object that is not a
                // Pair fails here with ClassCastException.
                add(parcel.readSerializable() as Pair<String, String>)
            }
        },
        arrayListOf<Pair<String, String>>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as Pair<String, String>)
            }
        },
        arrayListOf<Pair<String, String>>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as Pair<String, String>)
            }
        },
        arrayListOf<Pair<String, String>>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as Pair<String, String>)
            }
        },
        arrayListOf<Pair<String, String>>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readSerializable() as Pair<String, String>)
            }
        },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag tells the reader whether fabric bytes follow.
        if (fabricItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fabricItem?.writeToParcel(parcel, flags)
        }
        monogramModel.writeToParcel(parcel, flags)
        nameLabelModel.writeToParcel(parcel, flags)
        cellPhonePocketModel.writeToParcel(parcel, flags)
        additionalOption.writeToParcel(parcel, flags)

        parcel.writeInt(data.size)
        data.forEach { (key, value) ->
            parcel.writeString(key)
            // writeValue handles only types Parcel knows, so any other value in data or state
            // throws at runtime.
            parcel.writeValue(value)
        }

        parcel.writeInt(state.size)
        state.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeValue(value)
        }

        parcel.writeInt(selectedFirstStepData.size)
        selectedFirstStepData.forEach {
            // kotlin.Pair is Serializable, which is what lets each pair go through
            // writeSerializable.
            parcel.writeSerializable(it)

        }
        parcel.writeInt(selectedMonogramData.size)
        selectedMonogramData.forEach {
            parcel.writeSerializable(it)

        }
        parcel.writeInt(selectedNameLabelData.size)
        selectedNameLabelData.forEach {
            parcel.writeSerializable(it)

        }
        parcel.writeInt(selectedCellPhonePocketData.size)
        selectedCellPhonePocketData.forEach {
            parcel.writeSerializable(it)

        }
        parcel.writeInt(selectedAdditionalData.size)
        selectedAdditionalData.forEach {
            parcel.writeSerializable(it)

        }
        // type and quantity go last, matching the constructor's last two reads.
        parcel.writeString(type)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written.
        return 0
    }

    // Cart JSON with the item's quantity added
    private fun toGson(item: CartItem): JsonObject {
        val jsonItem = CartGsonNew.toGson(item)
        // If CartGsonNew already put a "Quantity" member, JsonObject.add replaces it with this
        // item's quantity.
        jsonItem.add("Quantity", JsonPrimitive(item.quantity))
        return jsonItem
    }

    /**
     * Converts the item that is passed in, not this one, so any instance can convert any CartItem.
     */
    fun toMap(item: CartItem): Map<String, Any> {
        return Serializer.toMap(toGson(item))
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CartItem> {
            override fun createFromParcel(parcel: Parcel): CartItem {
                return CartItem(parcel)
            }

            override fun newArray(size: Int): Array<CartItem?> {
                // The returned array has the requested size and every slot holds null.
                return arrayOfNulls(size)
            }
        }
    }
}
