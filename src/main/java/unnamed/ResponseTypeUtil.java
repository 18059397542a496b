package unnamed;

import com.obraren.tool.network.core.ParameterizedTypeImpl;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads the data type a callback was declared with (IResponse&lt;X&gt;) and wraps it as ResponseBean&lt;X&gt;.
 */
public class ResponseTypeUtil {

    // ResponseBean<X> for a callback IResponse<X>; ResponseBean<Object> when the callback carries no type
    public static <T> ParameterizedType getType(IResponse<T> response) {
        return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{getDataType(response)});
    }

    // ResponseBean<List<E>>: E is the element type of the callback's list argument
    public static <T> ParameterizedType getListType(IResponse<T> response) {
        Type dataType = getDataType(response);
        if (dataType instanceof ParameterizedType && ((ParameterizedType) dataType).getRawType() == List.class) {
            return new ParameterizedTypeImpl(ResponseBean.class, new Type[]{dataType});
        }
        return new ParameterizedTypeImpl(ResponseBean.class,
                new Type[]{new ParameterizedTypeImpl(List.class, new Type[]{dataType})});
    }

    // The X of IResponse<X> as the callback's class (or one of its super classes) declares it
    public static Type getDataType(IResponse<?> response) {
        if (response == null) {
            return Object.class;
        }
        for (Class<?> c = response.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        return arg;
                    }
                    return Object.class;
                }
            }
        }
        return Object.class;
    }
}
