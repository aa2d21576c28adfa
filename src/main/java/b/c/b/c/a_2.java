package b.c.b.c;

import b.c.b.b.b_2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type token: a subclass fixes T, and the raw class and hash are derived once at construction.
 * Instances compare only by type.
 */
public class a_2<T> {
    final Type type;
    final Class<? super T> rawType;
    final int hashCode;

    /**
     * Meant to be called through a subclass that directly extends a_2 with a type argument, which
     * is read from that subclass.
     */
    protected a_2() {
        this.type = getSuperclassTypeParameter(this.getClass());
        this.rawType = (Class<? super T>) b_2.e(this.type);
        this.hashCode = this.type.hashCode();
    }

    a_2(Type type) {
        b.c.b.b.a_2.a(type);
        this.type = b_2.c((Type) type);
        this.rawType = (Class<? super T>) b_2.e(this.type);
        this.hashCode = this.type.hashCode();
    }

    public static <T> a_2<T> get(Class<T> type) {
        return new a_2<>(type);
    }

    public static a_2<?> get(Type type) {
        return new a_2<>(type);
    }

    /**
     * 从子类的泛型父类中取出第一个类型参数
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // A raw subclass has a plain Class as its generic superclass and carries no type argument
        // to read.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType parameterized = (ParameterizedType)superclass;
            // Only the first type argument is used.
            return b_2.c(parameterized.getActualTypeArguments()[0]);
        }
    }

    public final boolean equals(Object o) {
        return o instanceof a_2 && b_2.a(this.type, ((a_2)o).type);
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        return b_2.h(this.type);
    }
}
