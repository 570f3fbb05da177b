// Stand-in for Cloud Firestore (stubs/, in-memory, this machine): maps app objects to stored fields and back, the way
// the real client's mapper does: public getters and fields are written, setters (else fields) are filled on read,
// Date is stored as Timestamp, numbers become long/double, @ServerTimestamp fills a null date with the write time.
package com.google.firebase.firestore;

import android.util.Log;

import com.google.firebase.Timestamp;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class ClassMapper {
    private static final String TAG = "Firestore";
    private static final Map<Class<?>, Bean> BEANS = new HashMap<>();

    private ClassMapper() {
    }

    // ---- writing ----

    /** The fields a set()/add() stores for a Map or a model object. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> serializeDocument(Object data) {
        Object value = serialize(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was "
                    + (data == null ? "null" : "of type: " + data.getClass().getName()));
        }
        return (Map<String, Object>) value;
    }

    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return new Timestamp((Date) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return result;
        }
        if (value instanceof Collection) {
            List<Object> result = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                result.add(serialize(item));
            }
            return result;
        }
        if (value.getClass().isArray()) {
            throw new IllegalArgumentException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Character) {
            throw new IllegalArgumentException("Characters are not supported, please use Strings");
        }
        // Every other type is mapped as a bean in this stub, including GeoPoint, Blob,
        // DocumentReference and FieldValue; the Firestore client passes these through unchanged.
        return bean(value.getClass()).serialize(value);
    }

    // ---- reading ----

    static <T> T convertToCustomClass(Map<String, Object> data, Class<T> valueType) {
        @SuppressWarnings("unchecked")
        T result = (T) deserialize(data, valueType);
        return result;
    }

    private static Object deserialize(Object value, Type type) {
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (value == null) {
                return null;
            }
            if (List.class.isAssignableFrom(raw) || Collection.class == raw) {
                if (!(value instanceof List)) {
                    throw new RuntimeException("Expected a List while deserializing, but got a " + value.getClass());
                }
                List<Object> result = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    result.add(deserialize(item, arguments[0]));
                }
                return result;
            }
            // The key type of the target Map is not checked in this stub; the Firestore mapper
            // rejects a Map whose key type is not String.
            if (Map.class.isAssignableFrom(raw)) {
                if (!(value instanceof Map)) {
                    throw new RuntimeException("Expected a Map while deserializing, but got a " + value.getClass());
                }
                Map<String, Object> result = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    result.put((String) entry.getKey(), deserialize(entry.getValue(), arguments[1]));
                }
                return result;
            }
            return deserialize(value, raw);
        }
        if (!(type instanceof Class)) {
            throw new RuntimeException("Class " + type + " is not supported");
        }
        Class<?> clazz = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (clazz == Object.class) {
            return value;
        }
        if (clazz == String.class) {
            if (!(value instanceof String)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to String");
            }
            return value;
        }
        if (clazz == Boolean.class || clazz == boolean.class) {
            if (!(value instanceof Boolean)) {
                throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to boolean");
            }
            return value;
        }
        if (clazz == Integer.class || clazz == int.class) {
            double number = number(value, "int").doubleValue();
            if (number < Integer.MIN_VALUE || number > Integer.MAX_VALUE) {
                throw new RuntimeException("Numeric value out of 32-bit integer range: " + number);
            }
            return ((Number) value).intValue();
        }
        if (clazz == Long.class || clazz == long.class) {
            return number(value, "long").longValue();
        }
        if (clazz == Double.class || clazz == double.class) {
            return number(value, "double").doubleValue();
        }
        if (clazz == Float.class || clazz == float.class) {
            return number(value, "float").floatValue();
        }
        if (clazz == Date.class) {
            if (value instanceof Timestamp) {
                return ((Timestamp) value).toDate();
            }
            if (value instanceof Date) {
                return value;
            }
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to Date");
        }
        if (clazz == Timestamp.class) {
            if (value instanceof Timestamp) {
                return value;
            }
            if (value instanceof Date) {
                return new Timestamp((Date) value);
            }
            throw new RuntimeException("Failed to convert value of type " + value.getClass().getName() + " to Timestamp");
        }
        if (clazz.isEnum()) {
            if (!(value instanceof String)) {
                throw new RuntimeException("Expected a String while deserializing to enum " + clazz);
            }
            for (Object constant : clazz.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) {
                    return constant;
                }
            }
            throw new RuntimeException("Could not find enum value of " + clazz.getName() + " for value \"" + value + "\"");
        }
        if (Map.class.isAssignableFrom(clazz) || List.class.isAssignableFrom(clazz)) {
            return value;
        }
        if (clazz.isArray()) {
            throw new RuntimeException("Converting to Arrays is not supported, please use Lists instead");
        }
        if (!(value instanceof Map)) {
            throw new RuntimeException("Can't convert object of type " + value.getClass().getName() + " to type " + clazz.getName());
        }
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) value;
        return bean(clazz).deserialize(map);
    }

    private static Number number(Object value, String target) {
        if (!(value instanceof Number)) {
            throw new RuntimeException("Failed to convert a value of type " + value.getClass().getName() + " to " + target);
        }
        return (Number) value;
    }

    private static synchronized Bean bean(Class<?> clazz) {
        Bean bean = BEANS.get(clazz);
        if (bean == null) {
            bean = new Bean(clazz);
            BEANS.put(clazz, bean);
        }
        return bean;
    }

    /** The properties of one model class: public getters and fields, with the setters and fields that fill them. */
    private static final class Bean {
        private final Class<?> clazz;
        private final Set<String> properties = new TreeSet<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();
        private final Set<String> serverTimestamps = new HashSet<>();
        private final boolean ignoreExtraProperties;

        Bean(Class<?> clazz) {
            this.clazz = clazz;
            // This stub reads only @IgnoreExtraProperties and @ServerTimestamp; annotations such
            // as @Exclude, @PropertyName and @DocumentId, which the Firestore mapper honors, have
            // no effect on the properties found here.
            this.ignoreExtraProperties = clazz.isAnnotationPresent(IgnoreExtraProperties.class);
            for (Method method : clazz.getMethods()) {
                if (isGetter(method)) {
                    String name = propertyName(method.getName());
                    properties.add(name);
                    if (!getters.containsKey(name)) {
                        getters.put(name, method);
                    }
                    if (method.isAnnotationPresent(ServerTimestamp.class)) {
                        serverTimestamps.add(name);
                    }
                }
            }
            for (Field field : clazz.getFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    properties.add(field.getName());
                }
            }
            for (Class<?> current = clazz; current != null && current != Object.class; current = current.getSuperclass()) {
                for (Method method : current.getDeclaredMethods()) {
                    if (isSetter(method)) {
                        String name = propertyName(method.getName());
                        if (properties.contains(name) && !setters.containsKey(name)) {
                            method.setAccessible(true);
                            setters.put(name, method);
                        }
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                            && properties.contains(field.getName()) && !fields.containsKey(field.getName())) {
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                        if (field.isAnnotationPresent(ServerTimestamp.class)) {
                            serverTimestamps.add(field.getName());
                        }
                    }
                }
            }
        }

        Map<String, Object> serialize(Object object) {
            Map<String, Object> result = new LinkedHashMap<>();
            for (String property : properties) {
                Object value;
                Class<?> type;
                try {
                    Method getter = getters.get(property);
                    if (getter != null) {
                        value = getter.invoke(object);
                        type = getter.getReturnType();
                    } else {
                        Field field = fields.get(property);
                        value = field.get(object);
                        type = field.getType();
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
                if (value == null && serverTimestamps.contains(property)) {
                    if (type != Date.class && type != Timestamp.class) {
                        throw new IllegalArgumentException("Field " + property + " is annotated with @ServerTimestamp but is "
                                + type + " instead of Date or Timestamp.");
                    }
                    // A null @ServerTimestamp property gets this machine's current time at
                    // serialization in this stub; the Firestore client sends a server-timestamp
                    // sentinel, and the backend's clock sets the value.
                    result.put(property, Timestamp.now());
                } else {
                    result.put(property, ClassMapper.serialize(value));
                }
            }
            return result;
        }

        Object deserialize(Map<String, Object> values) {
            Object instance;
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Class " + clazz.getName() + " does not define a no-argument constructor.");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String property = entry.getKey();
                try {
                    Method setter = setters.get(property);
                    Field field = fields.get(property);
                    if (setter != null) {
                        Object value = ClassMapper.deserialize(entry.getValue(), setter.getGenericParameterTypes()[0]);
                        if (value != null || !setter.getParameterTypes()[0].isPrimitive()) {
                            setter.invoke(instance, value);
                        }
                    } else if (field != null) {
                        Object value = ClassMapper.deserialize(entry.getValue(), field.getGenericType());
                        if (value != null || !field.getType().isPrimitive()) {
                            field.set(instance, value);
                        }
                    } else if (!ignoreExtraProperties) {
                        Log.w(TAG, "No setter/field for " + property + " found on class " + clazz.getName());
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
            return instance;
        }

        private static boolean isGetter(Method method) {
            String name = method.getName();
            return (name.startsWith("get") || name.startsWith("is"))
                    && method.getDeclaringClass() != Object.class
                    && Modifier.isPublic(method.getModifiers())
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() != void.class
                    && method.getParameterTypes().length == 0
                    && !method.isBridge()
                    && !propertyName(name).isEmpty();
        }

        private static boolean isSetter(Method method) {
            return method.getName().startsWith("set")
                    && !Modifier.isStatic(method.getModifiers())
                    && method.getReturnType() == void.class
                    && method.getParameterTypes().length == 1
                    && !method.isBridge();
        }

        /** "getTimeUnit" -> "timeUnit", "isAutoRecursive" -> "autoRecursive", "getURL" -> "url". */
        private static String propertyName(String methodName) {
            String name = methodName.startsWith("is") ? methodName.substring(2) : methodName.substring(3);
            char[] chars = name.toCharArray();
            for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
                chars[i] = Character.toLowerCase(chars[i]);
            }
            return new String(chars);
        }
    }

    // ---- copies and ordering of stored values ----

    static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(copyValue(item));
            }
            return copy;
        }
        return value;
    }

    /** Firestore's value order: null, booleans, numbers, timestamps, strings, then lists and maps. */
    static int compareValues(Object a, Object b) {
        int rankA = rank(a);
        int rankB = rank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            boolean integralA = a instanceof Long || a instanceof Integer || a instanceof Short || a instanceof Byte;
            boolean integralB = b instanceof Long || b instanceof Integer || b instanceof Short || b instanceof Byte;
            if (integralA && integralB) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            // Double.compare puts NaN after every other number, unlike Firestore's order, which
            // puts NaN before all other numbers.
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (rankA == 3) {
            Timestamp timestampA = a instanceof Date ? new Timestamp((Date) a) : (Timestamp) a;
            Timestamp timestampB = b instanceof Date ? new Timestamp((Date) b) : (Timestamp) b;
            return timestampA.compareTo(timestampB);
        }
        if (a instanceof String) {
            // Strings compare by UTF-16 code units in this stub; Firestore orders strings by their
            // UTF-8 bytes, which can differ for characters outside the Basic Multilingual Plane.
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof List) {
            List<?> listA = (List<?>) a;
            List<?> listB = (List<?>) b;
            for (int i = 0; i < Math.min(listA.size(), listB.size()); i++) {
                int result = compareValues(listA.get(i), listB.get(i));
                if (result != 0) {
                    return result;
                }
            }
            return Integer.compare(listA.size(), listB.size());
        }
        if (a == null) {
            return 0;
        }
        // Unequal maps, and values of any other rank, compare by their toString text in this stub;
        // Firestore orders maps by their sorted keys and then by their values.
        return a.equals(b) ? 0 : String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof Timestamp || value instanceof Date) {
            return 3;
        }
        if (value instanceof String) {
            return 4;
        }
        if (value instanceof List) {
            return 8;
        }
        if (value instanceof Map) {
            return 9;
        }
        return 5;
    }
}
