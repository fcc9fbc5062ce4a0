// Small stand-in for leo618 zip's ZipManager (com.leo618.zip); the library is not served.
// Unzips on a worker thread with java.util.zip and reports on the main thread.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipManager {

    private ZipManager() {
    }

    public static void unzip(final String targetZipFilePath, final String destinationFolderPath, final IZipCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(callback::onStart);
        new Thread(() -> {
            boolean success = true;
            try (ZipFile zip = new ZipFile(targetZipFilePath)) {
                File root = new File(destinationFolderPath).getCanonicalFile();
                int total = zip.size();
                int done = 0;
                byte[] buffer = new byte[8192];
                Enumeration<? extends ZipEntry> entries = zip.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    File out = new File(root, entry.getName()).getCanonicalFile();
                    if (!out.getPath().startsWith(root.getPath())) {
                        throw new IOException("entry outside target folder: " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                    } else {
                        out.getParentFile().mkdirs();
                        try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                os.write(buffer, 0, n);
                            }
                        }
                    }
                    // Progress here counts finished entries, so 3 of 4 entries gives 75, while the
                    // library reports zip4j's byte-based percentage.
                    final int percent = ++done * 100 / total;
                    handler.post(() -> callback.onProgress(percent));
                }
            } catch (IOException e) {
                success = false;
            }
            final boolean result = success;
            handler.post(() -> callback.onFinish(result));
        }).start();
    }
}
