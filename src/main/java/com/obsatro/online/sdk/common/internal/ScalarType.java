package com.obsatro.online.sdk.common.internal;

/**
 * Protocol buffer field types, each mapped to the Java type it is read as.
 */
public enum ScalarType {

    /**
     * A double field.
     */
    DOUBLE(FieldType.DOUBLE),

    /**
     * A float field.
     */
    FLOAT(FieldType.FLOAT),

    /**
     * An int64 field.
     */
    INT64(FieldType.LONG),

    /**
     * A uint64 field.
     */
    UINT64(FieldType.LONG),

    /**
     * An int32 field.
     */
    INT32(FieldType.INT),

    /**
     * A fixed64 field.
     */
    FIXED64(FieldType.LONG),

    /**
     * A fixed32 field.
     */
    FIXED32(FieldType.INT),

    /**
     * A bool field.
     */
    BOOL(FieldType.BOOLEAN),

    /**
     * A string field.
     */
    STRING(FieldType.STRING),

    /**
     * A group field.
     */
    GROUP(FieldType.MESSAGE),

    /**
     * An embedded message field.
     */
    MESSAGE(FieldType.MESSAGE),

    /**
     * A bytes field.
     */
    BYTES(FieldType.BYTE_STRING),

    /**
     * A uint32 field.
     */
    UINT32(FieldType.INT),

    /**
     * An enum field.
     */
    ENUM(FieldType.ENUM),

    /**
     * A sfixed32 field.
     */
    SFIXED32(FieldType.INT),

    /**
     * A sfixed64 field.
     */
    SFIXED64(FieldType.LONG),

    /**
     * A sint32 field.
     */
    SINT32(FieldType.INT),

    /**
     * A sint64 field.
     */
    SINT64(FieldType.LONG);

    /**
     * Several wire types share one Java type, e.g. INT32, UINT32, FIXED32, SFIXED32 and SINT32 all
     * read as INT, and the 64-bit variants all read as LONG.
     */
    ScalarType(FieldType javaType) {
        this.javaType = javaType;
    }

    /**
     * GROUP and MESSAGE both map to MESSAGE; the value is fixed per constant.
     */
    public final FieldType javaType;
}
