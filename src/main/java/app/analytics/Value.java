/*
 * Defines a protobuf-lite message with three repeated fields: strings (1), doubles (2) and
 * booleans (3). Each list starts as a shared empty list and must be replaced by a modifiable copy
 * before any add, which the addAll helpers do. The registered default instance also serves as the
 * value default for Event's property map, reached through getDefaultInstance.
 */
package app.analytics;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

public final class Value extends GeneratedMessageLite {
    public static final int BOOLVAL_FIELD_NUMBER = 3;
    private static final Value DEFAULT_INSTANCE;
    public static final int DOUBLEVAL_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int STRINGVAL_FIELD_NUMBER = 1;
    private Internal.BooleanList boolVal_ = GeneratedMessageLite.emptyBooleanList();
    private int boolValMemoizedSerializedSize = -1;
    private Internal.DoubleList doubleVal_ = GeneratedMessageLite.emptyDoubleList();
    private int doubleValMemoizedSerializedSize = -1;
    private Internal.ProtobufList stringVal_ = GeneratedMessageLite.emptyProtobufList();

    static {
        Value value = new Value();
        DEFAULT_INSTANCE = value;
        GeneratedMessageLite.registerDefaultInstance(Value.class, value);
    }

    /**
     * Copies the list first if it is not modifiable, so the shared empty default is never changed;
     * AbstractMessageLite.addAll then appends the elements of the given list.
     */
    public static void addAllStringVal(Value value, List iterable) {
        Internal.ProtobufList stringVal = value.stringVal_;
        if (!stringVal.isModifiable()) {
            value.stringVal_ = GeneratedMessageLite.mutableCopy(stringVal);
        }
        AbstractMessageLite.addAll(iterable, value.stringVal_);
    }

    public static void addAllBoolVal(Value value, List iterable) {
        List boolVal = value.boolVal_;
        // The cast works because the list behind boolVal_ is an Internal.BooleanList, which is
        // also a ProtobufList.
        if (!((Internal.ProtobufList) boolVal).isModifiable()) {
            // Replace the immutable list with a mutable copy of doubled capacity.
            int size = boolVal.size();
            // Worked example for the capacity: an empty list gets room for 10, and a 4-element
            // list gets room for 8.
            int i = size == 0 ? 10 : size * 2;
            Internal.BooleanList booleans = (Internal.BooleanList) boolVal;
            // Guards the copy: a capacity below the current size, as when size * 2 overflows to a
            // negative number, throws instead of copying.
            if (i < booleans.size()) {
                throw new IllegalArgumentException();
            }
            value.boolVal_ = booleans.mutableCopyWithCapacity(i);
        }
        // Appends to the field rather than the local, because the field may now point at the new
        // copy.
        AbstractMessageLite.addAll(iterable, value.boolVal_);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (MethodSwitchMap.switchMap[method.ordinal()]) {
            case 1:
                return new Value();
            case 2:
                return new ValueBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"stringVal_", "doubleVal_", "boolVal_"};
                Value value = DEFAULT_INSTANCE;
                return newMessageInfo(value, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Value.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
