package app.proto.lite;

public final class MapSchemas {
    public static final MapSchema FULL_SCHEMA = loadFullSchema();
    public static final MapSchema LITE_SCHEMA = new LiteMapSchema();

    // the full schema is only present when the full runtime is on the classpath
    private static MapSchema loadFullSchema() {
        try {
            return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
