// Build tool: rewrites android.support references to androidx with the Jetifier library, as Gradle's Jetifier does.
// Run as a single-file program: java -cp <jetifier class path> tools/Jetify.java IN OUT [IN OUT ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> pairs = new LinkedHashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            pairs.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(pairs, true, false);
    }
}
