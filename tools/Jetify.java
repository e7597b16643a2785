// Rewrites an AAR built on the old Android support library to androidx (jetifier-processor),
// run by tools/aar-aapt.sh: java -cp 'target/jetifier/*' tools/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    /**
     * args[0] is the input AAR and args[1] the output path; with fewer than two arguments an
     * ArrayIndexOutOfBoundsException is thrown before anything is written.
     */
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        processor.transform2(Collections.singleton(
                new FileMapping(new File(args[0]), new File(args[1]))), false, false);
    }
}
