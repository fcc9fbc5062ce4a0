// Small stand-in for DSBridge's X5 DWebView (wendu.dsbridge); the library is not served.
// Pages call window._dsbridge.call(method, '{"data":..,"_dscbstub":"cb"}'); the call goes to the
// @JavascriptInterface method of that name on the object added for its namespace, taking
// (Object) or (Object, CompletionHandler). Async answers go back to window[cb].
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {

    private final Map<String, Object> mNamespaces = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void addJavascriptObject(Object object, String namespace) {
        mNamespaces.put(namespace == null ? "" : namespace, object);
    }

    /**
     * Only the _dsbridge.call entry is installed here. The library's DWebView also registers its
     * own _dsb namespace (hasNativeMethod, closePage, dsinit, returnValue and others). In this
     * stub a page call such as _dsb.hasNativeMethod finds no object, so dispatch answers code -1,
     * whereas the library answers it.
     */
    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    private String dispatch(String methodName, String argStr) {
        int dot = methodName.lastIndexOf('.');
        String namespace = dot < 0 ? "" : methodName.substring(0, dot);
        String name = methodName.substring(dot + 1);
        Object target = mNamespaces.get(namespace);
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", -1);
            if (target == null) {
                return ret.toString();
            }
            JSONObject args = argStr == null || argStr.isEmpty() ? new JSONObject() : new JSONObject(argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            Method method = find(target.getClass(), name, true);
            if (method != null) {
                method.invoke(target, data, (CompletionHandler<Object>) value -> answer(callback, value));
                ret.put("code", 0);
            } else if ((method = find(target.getClass(), name, false)) != null) {
                Object value = method.invoke(target, data);
                ret.put("code", 0);
                ret.put("data", value == null ? "" : value);
            }
        } catch (Exception e) {
            // Left as code -1: the page sees the call failed.
        }
        return ret.toString();
    }

    private static Method find(Class<?> cls, String name, boolean async) {
        try {
            Method method = async ? cls.getMethod(name, Object.class, CompletionHandler.class)
                    : cls.getMethod(name, Object.class);
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private void answer(String callback, Object value) {
        if (callback == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", value == null ? "" : value);
        } catch (JSONException e) {
            return;
        }
        final String script = "try{" + callback + "(" + ret + ".data);delete window." + callback + ";}catch(e){}";
        mMainHandler.post(() -> evaluateJavascript(script, null));
    }
}
