// Small stand-in for leo618 zip's IZipCallback (com.leo618.zip); the library is not served.
package com.leo618.zip;

public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
