/*
 * Rebuilds objects from a Parcel for many unrelated types through one creator, with the kind given
 * at construction choosing the branch. Each branch reads values in a fixed order, so it must match
 * the order the matching writer used; one read out of place shifts every later value. Kinds 0, 1
 * and 24 read the SafeParcelReader layout instead, where a header gives the end offset and each
 * field carries an id. newArray uses the same kind numbers, so adding a type means adding a branch
 * to both when blocks.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import androidx.appcompat.widget.T_2
import androidx.appcompat.widget.k
import androidx.fragment.app.X_2
import androidx.fragment.app.b0_2
import androidx.fragment.app.f0_2
import badge.BadgeState
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.o_2
import com.seldalio.iterate.model.Prompt
import com.seldalio.iterate.model.Survey
import com.seldalio.iterate.model.Translation
import com.seldalio.iterate.model.TranslationItem
import content.ImageContent
import imaging.ImageHolder
import ipc.BinderHolder
import ipc.ServiceInterface
import ipc.ServiceProxy
import ipc.ServiceStub
import result.ParcelState
import result.PendingIntentRequest
import saved.InParcelable
import values.IntegerValueState
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * [Parcelable.Creator] shared by many parcelable types; [kind] selects which
 * type `createFromParcel` reads and which array type `newArray` allocates.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ParcelableFactory(@JvmField val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reading starts at the parcel's current dataPosition and each branch consumes only its own
     * bytes, which lets these objects sit inside a larger parcel. Any kind outside 0 to 27,
     * negatives included, reaches the final branch.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (kind) {
        0 -> {
            // validateObjectHeader returns the offset where this object's data ends; the loop
            // below reads fields until it gets there.
            val end = SafeParcelReader.validateObjectHeader(parcel)
            var first: String? = null
            var second: String? = null
            var third: String? = null
            var fourth: String? = null
            var config: ConfigRecord? = null
            var fifth: String? = null
            var extras: Bundle? = null

            // Fields are matched by id, not by position, so their order in the stream does not
            // matter. A repeated id overwrites the earlier value, and a missing id leaves its
            // variable null.
            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> first = SafeParcelReader.createString(parcel, header)
                    2 -> second = SafeParcelReader.createString(parcel, header)
                    3 -> third = SafeParcelReader.createString(parcel, header)
                    4 -> fourth = SafeParcelReader.createString(parcel, header)
                    // The nested object is read with ConfigRecord's own creator, inside the bounds
                    // of its field header.
                    5 -> config = SafeParcelReader.createParcelable(parcel, header, ConfigRecord.CREATOR)
                    6 -> fifth = SafeParcelReader.createString(parcel, header)
                    7 -> extras = SafeParcelReader.createBundle(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }

            // ensureAtEnd throws if the loop stopped anywhere other than the end offset, so a
            // field whose size was misread surfaces here instead of corrupting later data.
            SafeParcelReader.ensureAtEnd(parcel, end)
            BundleRecord(first, second, third, fourth, config, fifth, extras)
        }

        1 -> {
            val end = SafeParcelReader.validateObjectHeader(parcel)
            // Missing fields fall back to 0 and false here, rather than null as with the strings.
            var number = 0
            var firstFlag = false
            var secondFlag = false
            var firstText: String? = null
            var secondText: String? = null
            var bytes: ByteArray? = null

            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                when (SafeParcelReader.getFieldId(header)) {
                    1 -> number = SafeParcelReader.readInt(parcel, header)
                    2 -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                    3 -> firstText = SafeParcelReader.createString(parcel, header)
                    4 -> secondText = SafeParcelReader.createString(parcel, header)
                    5 -> bytes = SafeParcelReader.createByteArray(parcel, header)
                    // Field id 6 is the second flag even though it follows the byte array, and it
                    // is passed last to the constructor; ids, not constructor order, decide where
                    // each value goes.
                    6 -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                    else -> SafeParcelReader.skipUnknownField(parcel, header)
                }
            }

            SafeParcelReader.ensureAtEnd(parcel, end)
            ConfigRecord(number, firstFlag, firstText, secondText, bytes, secondFlag)
        }

        2 -> {
            // Kotlin evaluates arguments left to right, so the first string in the stream becomes
            // the first argument.
            val prompt = Prompt(parcel.readString(), parcel.readString())
            prompt
        }

        3 -> {
            val first = parcel.readString()
            val second = parcel.readString()
            val third = parcel.readString()
            // An int of 0 means no prompt was written. Any other value means a Prompt body follows
            // at once, read by the parcelize creator.
            val prompt = if (parcel.readInt() == 0) null else parcelableCreator<Prompt>().createFromParcel(parcel)
            val fourth = parcel.readString()
            val fifth = parcel.readString()
            val sixth = parcel.readString()
            val seventh = parcel.readString()
            var translations: ArrayList<Translation>? = null

            // A non-zero marker precedes the element count of a present list
            if (parcel.readInt() != 0) {
                // With a marker of 1 and a count of 2, two Translation bodies are then read back
                // to back. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val count = parcel.readInt()
                translations = ArrayList(count)

                for (index in 0 until count) {
                    translations.add(parcelableCreator<Translation>().createFromParcel(parcel))
                }
            }

            // This string comes after the list, so a wrong element count shifts it and every value
            // after it.
            val last = parcel.readString()
            Survey(first, second, third, prompt, fourth, fifth, sixth, seventh, translations, last)
        }

        4 -> {
            val value = parcel.readString()
            var items: LinkedHashMap<String, TranslationItem>? = null

            // A non-zero marker precedes the entry count of a present map
            if (parcel.readInt() != 0) {
                // LinkedHashMap keeps entries in stream order. A repeated key overwrites the
                // earlier entry, so the map can hold fewer entries than the count.
                val count = parcel.readInt()
                items = LinkedHashMap(count)

                for (index in 0 until count) {
                    // For each entry the key string is read before its TranslationItem body.
                    items[parcel.readString()] = parcelableCreator<TranslationItem>().createFromParcel(parcel)
                }
            }

            Translation(value, items)
        }

        // The whole object is one string.
        5 -> TranslationItem(parcel.readString())

        6 -> {
            val state = BadgeState(0)

            state.alpha = 255
            state.number = -2
            state.maxCharacterCount = -2
            state.maxNumber = -2
            state.visible = true
            // From here every value is read in the writer's order. Nullable fields come through
            // readSerializable as boxed values, so a written null stays null, and a value of
            // another type fails the cast with ClassCastException.
            state.badgeResId = parcel.readInt()
            state.backgroundColor = parcel.readSerializable() as Int?
            state.badgeTextColor = parcel.readSerializable() as Int?
            state.badgeTextAppearanceResId = parcel.readSerializable() as Int?
            state.badgeWithTextTextAppearanceResId = parcel.readSerializable() as Int?
            state.badgeShapeAppearanceResId = parcel.readSerializable() as Int?
            state.badgeShapeAppearanceOverlayResId = parcel.readSerializable() as Int?
            state.badgeWithTextShapeAppearanceResId = parcel.readSerializable() as Int?
            state.alpha = parcel.readInt()
            // The text and the number are both read, whichever one the badge shows.
            state.text = parcel.readString()
            state.number = parcel.readInt()
            state.maxCharacterCount = parcel.readInt()
            state.maxNumber = parcel.readInt()
            state.contentDescriptionForText = parcel.readString()
            state.contentDescriptionNumberless = parcel.readString()
            state.contentDescriptionQuantityStrings = parcel.readInt()
            // Gravity, padding and offset values follow the content-description fields; keep this
            // block's order in step with the writer.
            state.badgeGravity = parcel.readSerializable() as Int?
            state.badgeHorizontalPadding = parcel.readSerializable() as Int?
            state.badgeVerticalPadding = parcel.readSerializable() as Int?
            state.horizontalOffsetWithoutText = parcel.readSerializable() as Int?
            state.verticalOffsetWithoutText = parcel.readSerializable() as Int?
            state.horizontalOffsetWithText = parcel.readSerializable() as Int?
            state.verticalOffsetWithText = parcel.readSerializable() as Int?
            state.largeFontVerticalOffsetAdjustment = parcel.readSerializable() as Int?
            state.additionalHorizontalOffset = parcel.readSerializable() as Int?
            state.additionalVerticalOffset = parcel.readSerializable() as Int?
            state.visible = parcel.readSerializable() as Boolean?
            state.numberLocale = parcel.readSerializable() as Locale?
            state.autoAdjustToWithinGrandparentBounds = parcel.readSerializable() as Boolean?
            state
        }

        // InParcelable reads its own fields from the parcel in its constructor.
        7 -> InParcelable(parcel)
        8 -> {
            // The constructor reads its part first, and only then is the boxed value read with
            // readValue. readValue returns null where a null was written.
            val state = IntegerValueState(parcel)
            state.value = parcel.readValue(IntegerValueState::class.java.classLoader) as Int?
            state
        }

        9 -> MediaBrowserCompat.MediaItem(parcel)
        10 -> {
            var compat: MediaDescriptionCompat? = null
            // The framework MediaDescription is read first. If its creator returns null, the
            // branch returns null.
            val created: Any? = MediaDescription.CREATOR.createFromParcel(parcel)
            if (created != null) {
                val description = created as MediaDescription
                val mediaId = android.support.v4.media.a_2.g(description)
                val title = android.support.v4.media.a_2.i(description)
                val subtitle = android.support.v4.media.a_2.h(description)
                val descriptionText = android.support.v4.media.a_2.c(description)
                val iconBitmap = android.support.v4.media.a_2.e(description)
                val iconUri = android.support.v4.media.a_2.f(description)
                var extras: Bundle? = android.support.v4.media.a_2.d(description)

                if (extras != null) {
                    // The class loader is set before the bundle is unparceled, so parcelable
                    // values inside it load with that class's loader.
                    extras.setClassLoader(android.support.v4.media.session.b_2::class.java.classLoader)

                    // Touching the bundle unparcels it; drop it if its contents are unreadable
                    try {
                        // isEmpty forces the bundle to unparcel. If that throws
                        // BadParcelableException, the extras are dropped and reading goes on
                        // without them.
                        extras.isEmpty()
                    } catch (e: BadParcelableException) {
                        extras = null
                    }
                }

                // A media URI may be carried inside the extras under this key rather than in the
                // description itself.
                val mediaUri: Uri? = if (extras != null) extras.getParcelable<Uri>("android.support.v4.media.description.MEDIA_URI") else null

                if (mediaUri != null) {
                    // extras cannot be null here, since mediaUri came from it. When it holds just
                    // the URI and the null-bundle flag, as in a size of 2, nothing else is left,
                    // so extras becomes null. Otherwise both helper keys are removed so only the
                    // caller's own entries remain.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }

                // The URI from the extras wins. The value from b_2.a(description) is used only
                // when the extras had none.
                val resolvedMediaUri: Uri? = mediaUri ?: android.support.v4.media.b_2.a(description)
                compat = MediaDescriptionCompat(mediaId, title, subtitle, descriptionText, iconBitmap, iconUri, extras, resolvedMediaUri)
                compat.u = description
            }

            compat
        }

        11 -> MediaMetadataCompat(parcel)
        12 -> {
            // The style is read before the rating although the constructor takes the rating first;
            // reads follow the stream, not the argument order.
            val style = parcel.readInt()
            val rating = parcel.readFloat()
            RatingCompat(rating, style)
        }

        13 -> {
            val state = k()
            state.a = parcel.readInt()
            state
        }

        14 -> {
            val state = T_2(parcel)
            // One byte is read, and any non-zero value counts as true.
            state.a = parcel.readByte().toInt() != 0
            state
        }

        // Both of these types read themselves from the parcel in their constructors.
        15 -> androidx.fragment.app.b_2(parcel)
        16 -> androidx.fragment.app.c_2(parcel)

        17 -> {
            val state = X_2()
            state.a = parcel.readString()
            state.d = parcel.readInt()
            state
        }

        18 -> {
            val value = b0_2()
            value.i = null
            value.m = ArrayList()
            value.r = ArrayList()
            // The string lists and typed lists come back as null when the writer marked them
            // absent. Order: two string lists, a typed array, an int, a string, a string list and
            // two typed lists.
            value.a = parcel.createStringArrayList()
            value.d = parcel.createStringArrayList()
            value.e = parcel.createTypedArray(androidx.fragment.app.b_2.CREATOR)
            value.g = parcel.readInt()
            value.i = parcel.readString()
            value.m = parcel.createStringArrayList()
            value.r = parcel.createTypedArrayList(androidx.fragment.app.c_2.CREATOR)
            value.t = parcel.createTypedArrayList(X_2.CREATOR)
            value
        }

        19 -> f0_2(parcel)
        20 -> {
            val holder = BinderHolder()
            // readStrongBinder gives null when no binder was written, and then the holder's
            // service stays null.
            val binder: IBinder? = parcel.readStrongBinder()
            val code = ServiceStub.code
            var service: ServiceInterface? = null

            if (binder != null) {
                // Use the local implementation when in-process, otherwise wrap the binder in a proxy
                val localInterface: IInterface? = binder.queryLocalInterface(ServiceInterface.DESCRIPTOR)

                if (localInterface != null && localInterface is ServiceInterface) {
                    service = localInterface
                } else {
                    val proxy = ServiceProxy()
                    service = proxy
                    proxy.remote = binder
                }
            }

            holder.service = service
            holder
        }

        21 -> {
            // Stream order is start, end, opening, then validator; the constructor takes the
            // validator before opening, so the locals must not be reordered with the reads.
            val start = parcel.readParcelable<com.google.android.material.datepicker.n_2>(com.google.android.material.datepicker.n_2::class.java.classLoader)
            val end = parcel.readParcelable<com.google.android.material.datepicker.n_2>(com.google.android.material.datepicker.n_2::class.java.classLoader)
            val opening = parcel.readParcelable<com.google.android.material.datepicker.n_2>(com.google.android.material.datepicker.n_2::class.java.classLoader)
            val validator = parcel.readParcelable<com.google.android.material.datepicker.d_2>(com.google.android.material.datepicker.d_2::class.java.classLoader)

            // The trailing int is read only after all four parcelables.
            com.google.android.material.datepicker.b_2(start, end, validator, opening, parcel.readInt())
        }

        22 -> {
            // The object is built from one long.
            val validator = com.google.android.material.datepicker.d_2(parcel.readLong())
            validator
        }

        // Two ints are read, the first passed as the first argument.
        23 -> com.google.android.material.datepicker.n_2.f(parcel.readInt(), parcel.readInt())
        24 -> {
            var bundle: Bundle? = null
            val end = SafeParcelReader.validateObjectHeader(parcel)

            while (parcel.dataPosition() < end) {
                val header = SafeParcelReader.readHeader(parcel)
                // Only field id 2 is kept; every other id is skipped, and if 2 is missing a null
                // bundle is passed on.
                if (SafeParcelReader.getFieldId(header) != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header)
                } else {
                    bundle = SafeParcelReader.createBundle(parcel, header)
                }
            }

            SafeParcelReader.ensureAtEnd(parcel, end)
            o_2(bundle)
        }

        25 -> {
            val holder = ImageHolder()
            holder.index = parcel.readInt()
            // The parcelable is read with ImageHolder's class loader and then cast; a different
            // stored type throws ClassCastException.
            holder.content = parcel.readParcelable<Parcelable>(ImageHolder::class.java.classLoader) as ImageContent?
            holder
        }

        26 -> ParcelState(parcel)
        27 -> {
            // The sender is required, and a null here throws NullPointerException. The intent
            // after it may be null.
            val sender = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)!! as IntentSender
            val intent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)

            // The two ints come after the intent and go to the constructor in stream order.
            PendingIntentRequest(sender, intent, parcel.readInt(), parcel.readInt())
        }

        else -> pl.droidsonroids.gif.d_2(parcel)
    }

    /**
     * Returns an array of nulls whose runtime element type matches the kind; kind 3 with size 4
     * gives a Survey array of four nulls. The unchecked cast works because JVM arrays are
     * covariant, but storing an object of another type in it throws ArrayStoreException. A
     * negative size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<BundleRecord>(size) as Array<Any?>
        1 -> arrayOfNulls<ConfigRecord>(size) as Array<Any?>
        2 -> arrayOfNulls<Prompt>(size) as Array<Any?>
        3 -> arrayOfNulls<Survey>(size) as Array<Any?>
        4 -> arrayOfNulls<Translation>(size) as Array<Any?>
        5 -> arrayOfNulls<TranslationItem>(size) as Array<Any?>
        6 -> arrayOfNulls<BadgeState>(size) as Array<Any?>
        7 -> arrayOfNulls<InParcelable>(size) as Array<Any?>
        8 -> arrayOfNulls<IntegerValueState>(size) as Array<Any?>
        9 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size) as Array<Any?>
        10 -> arrayOfNulls<MediaDescriptionCompat>(size) as Array<Any?>
        11 -> arrayOfNulls<MediaMetadataCompat>(size) as Array<Any?>
        12 -> arrayOfNulls<RatingCompat>(size) as Array<Any?>
        13 -> arrayOfNulls<k>(size) as Array<Any?>
        14 -> arrayOfNulls<T_2>(size) as Array<Any?>
        15 -> arrayOfNulls<androidx.fragment.app.b_2>(size) as Array<Any?>
        16 -> arrayOfNulls<androidx.fragment.app.c_2>(size) as Array<Any?>
        17 -> arrayOfNulls<X_2>(size) as Array<Any?>
        18 -> arrayOfNulls<b0_2>(size) as Array<Any?>
        19 -> arrayOfNulls<f0_2>(size) as Array<Any?>
        20 -> arrayOfNulls<BinderHolder>(size) as Array<Any?>
        21 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size) as Array<Any?>
        22 -> arrayOfNulls<com.google.android.material.datepicker.d_2>(size) as Array<Any?>
        23 -> arrayOfNulls<com.google.android.material.datepicker.n_2>(size) as Array<Any?>
        24 -> arrayOfNulls<o_2>(size) as Array<Any?>
        25 -> arrayOfNulls<ImageHolder>(size) as Array<Any?>
        26 -> arrayOfNulls<ParcelState>(size) as Array<Any?>
        // Kinds above 27 or below 0 fall to the last branch here too, matching createFromParcel.
        27 -> arrayOfNulls<PendingIntentRequest>(size) as Array<Any?>
        else -> arrayOfNulls<pl.droidsonroids.gif.d_2>(size) as Array<Any?>
    }
}
