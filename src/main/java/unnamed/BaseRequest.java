/*
 * Helpers shared by request classes: they build the reflective ResponseBean type a parser needs
 * from a callback object, and add the configured base URL and common headers to a request. The
 * NetworkConfig in config, set through setConfig, is the only state. While config or its values
 * are null, buildUrl and addCommonHeaders return their inputs unchanged. getType and
 * getListResponseType read only the first generic interface of the callback's runtime class, so an
 * anonymous new IResponse<Foo>() {...} works, and anything else falls back to
 * ResponseBean<Object>.
 */
package unnamed;

import com.obraren.tool.network.core.ParameterizedTypeImpl;
import com.obraren.tool.network.core.ResponseBean;
import com.obraren.tool.network.response.IResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseRequest implements RequestConfigurable {
    /**
     * Public and mutable. It is null until setConfig runs, and buildUrl and addCommonHeaders read
     * it on every call.
     */
    public NetworkConfig config;
    @Override
    public void setConfig(NetworkConfig config) { this.config = config; }
    // Wraps the callback's generic argument in ResponseBean, falling back to Object
    public <T> ParameterizedType getType(IResponse<T> response) {
        ParameterizedType type;
        // For an anonymous new IResponse<Foo>(){...}, element 0 is IResponse<Foo>. A class that
        // implements nothing gives an empty array, and a class that names no type argument gives a
        // raw Class, so either one takes the else branch.
        Type[] interTypes = response.getClass().getGenericInterfaces();
        if (interTypes.length > 0 && interTypes[0] instanceof ParameterizedType) {
            // The first type argument is cast to Class, so IResponse<Foo> gives ResponseBean<Foo>.
            // An argument such as List<Foo> fails the cast with ClassCastException;
            // getListResponseType covers that shape.
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{(Class<?>) ((ParameterizedType)interTypes[0]).getActualTypeArguments()[0]});
        } else {
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }
        return type;
    }
    // Builds ResponseBean<List<X>> where X is the element type of the callback's list argument
    public <T> ParameterizedType getListResponseType(IResponse<T> response) {
        ParameterizedType type;
        if (response.getClass().getGenericInterfaces().length > 0 && response.getClass().getGenericInterfaces()[0] instanceof ParameterizedType) {
            // The two positions and index 0 are passed to TypeResolver.resolveClass. The class it
            // returns becomes the List argument inside ResponseBean below.
            List<TypeResolver.TypePosition> typeVariablePosition = new ArrayList<TypeResolver.TypePosition>();
            typeVariablePosition.add(new TypeResolver.TypePosition(0, 0));
            typeVariablePosition.add(new TypeResolver.TypePosition(1, 0));
            Class<?> dataClass = TypeResolver.resolveClass(response, 0, typeVariablePosition);
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{new ParameterizedTypeImpl(List.class, new Class[]{dataClass})});
        } else {
            type = new ParameterizedTypeImpl(ResponseBean.class, new Type[]{Object.class});
        }
        return type;
    }
    // Prefixes the configured base URL unless the url starts with one of the excluded prefixes
    public String buildUrl(String url) {
        // With no config or no base URL, the url comes back exactly as given, including null.
        if (config != null && config.getBaseUrl() != null) {
            if (url == null) {
                // A null url becomes the bare base URL.
                url = config.getBaseUrl();
            } else if (!url.startsWith(StringDecoder.decode("")) && !url.startsWith(StringDecoder.decode(""))) {
                // Plain concatenation, with no separator added: base "api/" and url "city" give
                // "api/city". A url starting with either excluded prefix skips this and is
                // returned unchanged.
                return config.getBaseUrl() + url;
            }
        }
        return url;
    }
    public HashMap<String, String> addCommonHeaders(HashMap<String, String> headers) {
        if (config != null && config.getHeaders() != null) {
            if (headers == null) {
                // A null map is replaced by whatever getHeaders returns.
                headers = config.getHeaders();
            } else {
                // Merges into the caller's map in place. For a key present in both maps, the
                // configured value wins: caller {k=a} and config {k=b} give {k=b}.
                headers.putAll(config.getHeaders());
            }
        }
        return headers;
    }
}
