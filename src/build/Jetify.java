/*
 * Runs each AAR path argument through one Jetifier processor built from the library's default
 * config, in argument order; an exception stops the remaining paths.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Build step: rewrites the android.support references of each AAR given to their AndroidX names, in place. */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (String arg : args) {
            File aar = new File(arg);
            // Output goes beside the input, e.g. lib.aar -> lib.aar.tmp, and replaces it only
            // after the transform.
            File out = new File(aar.getPath() + ".tmp");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            if (out.exists()) {
                Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            // Only a trailing .aar is swapped, so lib.aar gives the marker lib.jetified; it is
            // created even when no output was written.
            new File(aar.getPath().replaceAll("\\.aar$", ".jetified")).createNewFile();
        }
    }
}
