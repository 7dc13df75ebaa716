// Stand-in for RxHttp's AbstractParser: keeps the subclass's type argument and parses bodies with Gson.
package rxhttp.wrapper.parse;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

public abstract class AbstractParser<T> implements Parser<T> {
    protected Type mType;

    protected AbstractParser() {
        Type s = getClass().getGenericSuperclass();
        mType = s instanceof ParameterizedType ? ((ParameterizedType) s).getActualTypeArguments()[0] : Object.class;
    }

    protected <R> R convert(Response response, Type type) throws IOException {
        return new Gson().fromJson(response.body().string(), type);
    }
}
