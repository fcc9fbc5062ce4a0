// Small stand-in for DSBridge's CompletionHandler (wendu.dsbridge); the library is not served.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    default void complete() {
        complete(null);
    }
}
