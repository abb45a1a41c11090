// Stand-in for the Iterate SDK's Gson date serializer (com.seldalio.iterate.data.local.DateSerializer): a Date is written as Unix seconds.
package com.seldalio.iterate.data.local;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateSerializer implements JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(date.getTime() / 1000);
    }
}
