package app.analytics;

import app.ui.UnboxedEnums;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.B_2;
import com.google.protobuf.BooleanArrayList;
import com.google.protobuf.C_2;
import com.google.protobuf.D_2;
import com.google.protobuf.DoubleArrayList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.y_2;

import java.util.Arrays;
import java.util.List;

public final class Value extends GeneratedMessageLite {
    public static final int BOOLVAL_FIELD_NUMBER = 3;
    private static final Value DEFAULT_INSTANCE;
    public static final int DOUBLEVAL_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int STRINGVAL_FIELD_NUMBER = 1;
    private B_2 boolVal_ = BooleanArrayList.g;
    private int boolValMemoizedSerializedSize = -1;
    private C_2 doubleVal_ = DoubleArrayList.g;
    private int doubleValMemoizedSerializedSize = -1;
    private D_2 stringVal_ = ProtobufArrayList.g;

    static {
        Value value = new Value();
        DEFAULT_INSTANCE = value;
        GeneratedMessageLite.registerDefaultInstance(Value.class, value);
    }

    public static void addAllStringVal(Value value, List iterable) {
        D_2 stringVal = value.stringVal_;
        if (!((AbstractProtobufList) stringVal).a) {
            value.stringVal_ = GeneratedMessageLite.mutableCopy(stringVal);
        }
        AbstractMessageLite.addAll(iterable, value.stringVal_);
    }

    public static void addAllBoolVal(Value value, List iterable) {
        List boolVal = value.boolVal_;
        if (!((AbstractProtobufList) boolVal).a) {
            // Replace the immutable list with a mutable copy of doubled capacity.
            int size = boolVal.size();
            int i = size == 0 ? 10 : size * 2;
            BooleanArrayList booleans = (BooleanArrayList) boolVal;
            if (i < booleans.e) {
                throw new IllegalArgumentException();
            }
            value.boolVal_ = new BooleanArrayList(Arrays.copyOf(booleans.d, i), booleans.e);
        }
        AbstractMessageLite.addAll(iterable, value.boolVal_);
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ValueBuilder newBuilder() {
        return (ValueBuilder) DEFAULT_INSTANCE.g();
    }

    @Override
    public final Object h(int method) {
        switch (MethodSwitchMap.switchMap[UnboxedEnums.ordinal(method)]) {
            case 1:
                return new Value();
            case 2:
                return new ValueBuilder(DEFAULT_INSTANCE);
            case 3:
                Object[] objArr = {"stringVal_", "doubleVal_", "boolVal_"};
                Value value = DEFAULT_INSTANCE;
                return new RawMessageInfo(value, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Value.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new y_2();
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
