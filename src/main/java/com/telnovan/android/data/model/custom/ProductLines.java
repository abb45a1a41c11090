/*
 * Keeps the catalog of garment option types and saves product line data that arrives as JSON. The
 * static block builds an ordered list of option singletons and a set of their type names. That set
 * decides which lines store() accepts and which names getProductLineName() can return.
 * store(JsonArray) sorts accepted lines into men's and women's name lists, hands each line's
 * options to GalleryProductOption.Statics and its shipping texts to MyDataStore, and then writes
 * both name lists. getNames() later reads those lists back from the data store.
 */
package com.telnovan.android.data.model.custom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telnovan.android.data.model.parse.User;
import com.telnovan.android.ui.App;
import com.telnovan.android.util.MyDataStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.reflect.TypeToken;

import com.google.common.base.Optional;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * Static helper for product line names belonging to each user gender,
 * shipping estimates, and product options.
 */
public final class ProductLines {

    /**
     * Data store keys under which store() writes the men's and women's name lists, and from which
     * getNames() reads them.
     */
    private static final String PRODUCT_LINES_KEY = "com.telnovan.android.ProductLines";
    private static final String WOMENS_PRODUCT_LINES_KEY = "com.telnovan.android.ProductLines.Women";
    /**
     * Captures the generic List<String> type so the stored list can be deserialized with its
     * element type; a plain List.class would lose the String parameter.
     */
    private static final TypeToken<List<String>> LIST_STRING_TT = new TypeToken<List<String>>() {};

    /**
     * Kept in insertion order from the static block, and it may hold an instance twice:
     * LongSleevePoloOptions is added at two points.
     */
    public static final List<GarmentOptions> ALL_LIST;
    /**
     * Built from getTypeName() of every entry in ALL_LIST. Because it is a set, a repeated type
     * name collapses to one entry. Membership checks against it are exact and case-sensitive.
     */
    private static final Set<String> ALL_NAMES;


    static {
        // Raw builders are used here, so the compiler does not check element types.
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(ShirtOptions.INSTANCE);
        builder.add(ShortSleeveShirtOptions.INSTANCE);
        builder.add(SuitOptions.INSTANCE);
        builder.add(BlazerOptions.INSTANCE);
        builder.add(PantsOptions.INSTANCE);
        builder.add(VestsOptions.INSTANCE);
        builder.add(JeansOptions.INSTANCE);
        builder.add(ChinosOptions.INSTANCE);
        builder.add(ShortsOptions.INSTANCE);
        builder.add(TeeOptions.INSTANCE);
        builder.add(LongTeeOptions.INSTANCE);
        builder.add(ShortSleevePoloOptions.INSTANCE);
        builder.add(LongSleevePoloOptions.INSTANCE);
        builder.add(WFHPantsFivePocketOptions.INSTANCE);
        builder.add(WFHPantsChinoOptions.INSTANCE);
        builder.add(WFHShortsChinoOptions.INSTANCE);
        builder.add(LongSleevePoloOptions.INSTANCE);
        builder.add(WomanJeansOptions.INSTANCE);
        builder.add(MaskOptions.INSTANCE);
        builder.add(WomanMaskOptions.INSTANCE);

        ALL_LIST = builder.build();

        ImmutableSet.Builder namesBuilder = new ImmutableSet.Builder();
        for (GarmentOptions garment : ALL_LIST) {
            namesBuilder.add(garment.getTypeName());
        }
        ALL_NAMES = namesBuilder.build();
    }

    @NonNull
    public static Optional getNames(User.Gender gender) {

        final String key;

        // Only Man and Woman map to a key. Any other value, null included, throws instead of
        // returning absent.
        if (gender == User.Gender.Man) {
            key = PRODUCT_LINES_KEY;
        } else if (gender == User.Gender.Woman) {
            key = WOMENS_PRODUCT_LINES_KEY;
        } else {
            throw new IllegalStateException("Gender is " + gender);
        }

        // fromNullable turns a null from getNullOk into absent, so callers get an Optional and
        // never a bare null.
        return Optional.fromNullable(App.Statics.getDsi()
                .getNullOk(key, LIST_STRING_TT));
    }

    /**
     * Searches the set of names, by case-insensitively comparing each known
     * name to the passed string, and extracting any possible hyphens and case
     * from the passed string before the comparison.
     *
     * @param name Any string putatively related to a product line
     * @return A maybe.
     */
    public static Optional getProductLineName(@NonNull String name) {
        // Normalizes the input before the scan. For example, "Long-Tee" becomes "longtee", which
        // equals a known name spelled "LongTee" when case is ignored. Because equalsIgnoreCase
        // ignores case anyway, only the hyphen removal widens what can match.
        name = name.replaceAll("-", "");
        name = name.toLowerCase();

        // Linear scan over the set. The first match is returned in its spelling from ALL_NAMES,
        // not the caller's spelling.
        for (String lineName : ALL_NAMES) {
            if (lineName.equalsIgnoreCase(name)) {
                return Optional.of(lineName);
            }
        }

        return Optional.absent();
    }

    /**
     * Returns the member's text only when it is a JSON string. A missing member, JsonNull, a
     * number, a boolean, an object or an array all give null.
     */
    private static String getString(@NonNull JsonObject object, @NonNull String name) {
        final JsonElement e = object.get(name);
        return (e != null && (e instanceof JsonPrimitive)
                && ((JsonPrimitive)e).isString()) ? e.getAsString() : null;
    }

    /**
     * Exact, case-sensitive lookup. Pass loosely spelled input through getProductLineName first.
     */
    public static boolean isKnownProductLine(@NonNull String name) {
        return ALL_NAMES.contains(name);
    }

    /**
     * Store product options for each product line
     * growing from each JSON object in the provided array.
     *
     * @param productLines Array of JSON object product line descriptions.
     */
    public static void store(@NonNull JsonArray productLines) {
        // Both lists start empty on every call and are written only after the loop. Each call
        // therefore replaces the earlier lists in full, and an empty array stores two empty lists.
        final ArrayList<String> menNames = new ArrayList<>();
        final ArrayList<String> womenNames = new ArrayList<>();

        for (JsonElement productLine : productLines) {

            // Every element must be an object with a string Name and an object Options, otherwise
            // Gson throws. In that case the name lists are not written, but options already stored
            // for earlier elements remain. Options is read before the known-name check, so unknown
            // lines need it too.
            final JsonObject objProdLine = productLine.getAsJsonObject();
            final String prodLineName = objProdLine.get("Name").getAsString();
            final JsonObject objOptions = objProdLine.get("Options").getAsJsonObject();

            if (isKnownProductLine(prodLineName)) {
                // Gender is read only for known lines and must be present. It is compared
                // case-sensitively to the enum names. Any other value leaves the line out of both
                // lists, but its options and shipping texts are still stored.
                final String gender = objProdLine.get("Gender").getAsString();

                if (User.Gender.Man.name().equals(gender)) {
                    menNames.add(prodLineName);
                } else if (User.Gender.Woman.name().equals(gender)) {
                    womenNames.add(prodLineName);
                }

                // A name that appears twice in the array is added to its list twice and has its
                // options stored again.
                store(prodLineName, objOptions);

                // This member may be absent; storeShippingEstimates returns early on null.
                storeShippingEstimates(prodLineName, objProdLine.get("Shipping Estimate Parameters"));
            }
        }

        App.Statics.getDsi().put(PRODUCT_LINES_KEY, menNames);
        App.Statics.getDsi().put(WOMENS_PRODUCT_LINES_KEY, womenNames);
    }

    private static void storeShippingEstimates(@NonNull String name,
                                               @Nullable final JsonElement estimate) {
        // A missing member or any value that is not an object, JsonNull included, skips all three
        // notices.
        if (estimate == null || !(estimate instanceof JsonObject)) { return; }

        final MyDataStore dataStore = App.Statics.getDataStore();
        final JsonObject est = estimate.getAsJsonObject();

        // Each regional text is handled on its own. A missing or non-string value means no put
        // call is made for that region.
        String shipDomestic = getString(est, "DELIVERY_TEXT_DOMESTIC");
        if (shipDomestic != null) {
            dataStore.putDomesticShippingNotice(name, shipDomestic);
        }

        String shipCanada = getString(est, "DELIVERY_TEXT_CANADA");
        if (shipCanada != null) {
            dataStore.putCanadaShippingNotice(name, shipCanada);
        }

        String shipIntl = getString(est, "DELIVERY_TEXT_INTERNATIONAL");
        if (shipIntl != null) {
            dataStore.putInternationalShippingNotice(name, shipIntl);
        }
    }

    private static void store(@NonNull String productLineName, @NonNull JsonObject options) {
        // Every option value must be an array of objects, or Gson throws partway through. Options
        // handled before the bad entry stay stored.
        for (Map.Entry<String, JsonElement> entry : options.entrySet()) {
            final String optionKey = entry.getKey();
            final JsonArray jsonChoices = entry.getValue().getAsJsonArray();

            final ArrayList<JsonObject> choices = new ArrayList<>();
            for (JsonElement jsonChoice : jsonChoices) {
                choices.add(jsonChoice.getAsJsonObject());
            }

            // Choices are keyed by both the product line name and the option key. An empty array
            // passes an empty list.
            GalleryProductOption.Statics
                    .storeChoicesStatic(productLineName, optionKey, choices);
        }
    }

}
