/*
 * adapt takes a raw Call, so the body type is known only through getResponseType.
 */
package unnamed;

import java.lang.reflect.Type;

import retrofit2.Call;

/**
 * Turns a {@link Call} into another type T, such as an Observable.
 */
public interface CallAdapter<T> {
    /** The type the call's response body is read as. */
    Type getResponseType();

    T adapt(Call call);
}
