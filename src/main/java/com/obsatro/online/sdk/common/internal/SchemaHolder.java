package com.obsatro.online.sdk.common.internal;

public final class SchemaHolder {
  public static final MessageSchema schemaFull;
  public static final MessageSchema schemaLite;

  // The full schema is loaded reflectively and stays null when it is not on the classpath.
  static {
    MessageSchema messageSchema;
    try {
      Class<?> cls = Class.forName("com.google.protobuf.MapFieldSchemaFull");
      messageSchema = (MessageSchema) cls.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      messageSchema = null;
    }
    schemaFull = messageSchema;
    // schemaLite is always non-null. schemaFull is left null by any failure to construct it.
    schemaLite = new MessageSchema();
  }
}
