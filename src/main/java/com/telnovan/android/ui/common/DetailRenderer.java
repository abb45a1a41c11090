/*
 * Contract for a per-type item handler. It converts Item and CartItem values to and from Gson JSON
 * and editor state maps, renders an item as table rows, and describes the type's names, fields and
 * monogram options.
 */
package com.telnovan.android.ui.common;

import android.content.Context;
import android.widget.TableRow;

import com.google.gson.JsonObject;
import com.telnovan.android.data.model.FieldInfo;
import com.telnovan.android.data.model.Item;
import com.telnovan.android.data.model.adapter.CartItem;

import java.util.List;
import java.util.Map;

public interface DetailRenderer {
    FieldInfo findField(String fieldName);

    Item fromEditorState(Map<String, Object> map);

    /**
     * The New variants build a CartItem instead of an Item from the same kind of input.
     */
    CartItem fromEditorStateNew(Map<String, Object> map);

    Item fromGson(JsonObject json);

    CartItem fromGsonNew(JsonObject json);

    String getHumanReadableTypeName();

    List<String> getMonogramLocationChoices();

    String getTypeName();

    boolean hasField(String fieldName);

    boolean hasMonogram();

    List<TableRow> renderAsTable(Context context, Item item);

    JsonObject toGson(Item item);

    JsonObject toGson(CartItem cartItem);
}
