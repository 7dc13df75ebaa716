// Stand-in for RxHttp's ParameterizedTypeImpl: a raw type with type arguments.
package rxhttp.wrapper.entity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Type raw;
    private final Type[] args;

    private ParameterizedTypeImpl(Type raw, Type[] args) {
        this.raw = raw;
        this.args = args;
    }

    public static ParameterizedTypeImpl get(Type raw, Type... args) {
        return new ParameterizedTypeImpl(raw, args);
    }

    @Override
    public Type[] getActualTypeArguments() {
        return args.clone();
    }

    @Override
    public Type getRawType() {
        return raw;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
