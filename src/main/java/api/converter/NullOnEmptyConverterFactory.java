/*
 * Retrofit converter factory that wraps the next converter for the requested type and returns null
 * instead of parsing when a response body reports a content length of zero. Any other length,
 * including an unknown one, goes to the delegate.
 */
package api.converter;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate =
                retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> {
            if (body.contentLength() == 0) return null;
            return delegate.convert(body);
        };
    }
}
