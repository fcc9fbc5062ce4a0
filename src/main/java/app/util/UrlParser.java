package app.util;

import java.util.HashMap;

/**
 * URL解析工具类
 */

public class UrlParser {
    public static HashMap<String, String> parseQueryParams(String urlString) {
        HashMap<String, String> params = new HashMap<>();
        if (urlString == null) return params;

        urlString = urlString.trim();
        if (urlString.equals("")) {
            return params;
        }
        String[] items = urlString.split("\\?");
        if (items.length == 1) return params;

        // Only the part between the first and second '?' is read; values are not URL-decoded and a
        // '#' fragment stays in the last value.
        String queryString = items[1];
        items = queryString.split("&");
        for (String item : items) {
            // Items without a value are dropped ("c=" too); "a=b=c" keeps "b=c"; a repeated key
            // keeps its last value.
            String[] pair = item.split("=", 2);
            if (pair.length > 1 && !pair[1].isEmpty()) {
                params.put(pair[0], pair[1]);
            }
        }

        return params;
    }
}
