/*
 * Runs one of two build steps, chosen by the first argument. With "sources" it reads an exclusion
 * list, walks the main source tree and two optional extra trees, and writes one quoted path per
 * line into two list files. Any other first argument treats the second as a directory of unpacked
 * AARs and rewrites each listed AAR's classes.jar in place with Jetifier, leaving a marker file so
 * later runs skip it.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build steps called from build/android.xml:
 * "jetify AARS_DIR" rewrites the support-library references of three served AARs to androidx;
 * "sources BASEDIR OUT_DIR" writes the kotlinc and javac source lists, leaving out build/not-yet-built.txt.
 */
public class BuildTool {
    public static void main(String[] args) throws Exception {
        // Any first argument other than "sources" runs jetify, and both branches read args[1], so
        // fewer than two arguments throws before any work is done.
        if (args[0].equals("sources")) {
            sources(Paths.get(args[1]), Paths.get(args[2]));
        } else {
            jetify(new File(args[1]));
        }
    }

    static void sources(Path base, Path out) throws IOException {
        Set<String> skipped = new HashSet<>();
        // Lines are trimmed before they are stored, and blank lines and lines starting with '#'
        // are skipped; each remaining line is read as a path relative to src/main/java.
        for (String line : Files.readAllLines(base.resolve("build/not-yet-built.txt"), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) skipped.add(line.trim());
        }
        Path main = base.resolve("src/main/java");
        List<Path> all = new ArrayList<>();
        try (Stream<Path> s = Files.walk(main)) {
            // Each path is relativized and given forward slashes before the lookup, so the list
            // also matches on Windows; matching is exact for each walked path, so every file to
            // leave out needs its own line.
            all.addAll(s.filter(p -> !skipped.contains(main.relativize(p).toString().replace('\\', '/'))).collect(Collectors.toList()));
        }
        // These trees are taken whole and only when they exist; the exclusion list does not filter
        // them.
        for (String dir : new String[]{"stubs/src", "target/generated-sources/r"}) {
            if (Files.isDirectory(base.resolve(dir))) {
                try (Stream<Path> s = Files.walk(base.resolve(dir))) {
                    all.addAll(s.collect(Collectors.toList()));
                }
            }
        }
        List<String> kt = new ArrayList<>();
        List<String> java = new ArrayList<>();
        for (Path p : all) {
            String name = p.toString();
            // kotlinc gets both .kt and .java files and javac gets only .java; directories and
            // other files fail both tests.
            if (name.endsWith(".kt") || name.endsWith(".java")) kt.add(quote(name));
            if (name.endsWith(".java")) java.add(quote(name));
        }
        Files.createDirectories(out);
        // Files.write truncates an existing list, so each run replaces the previous output.
        Files.write(out.resolve("kotlinc-sources.txt"), kt, StandardCharsets.UTF_8);
        Files.write(out.resolve("javac-sources.txt"), java, StandardCharsets.UTF_8);
    }

    static String quote(String path) {
        // Backslashes are doubled and the path is wrapped in quotes, so C:\src\A.kt is written as
        // "C:\\src\\A.kt" and keeps its separators when the list is read back.
        return "\"" + path.replace("\\", "\\\\") + "\"";
    }

    static void jetify(File aars) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String name : new String[]{"refresh-layout-kernel-2.1.0", "vlayout-1.2.40", "arouter-api-1.5.2"}) {
            File in = new File(aars, name + "/classes.jar");
            File done = new File(aars, name + "/jetified");
            // The marker makes the step run once per AAR: a missing jar or an existing marker
            // skips that name.
            if (!in.isFile() || done.exists()) continue;
            File out = new File(aars, name + "/classes-androidx.jar");
            // Output goes to a separate jar first; the original is replaced only after transform2
            // returns.
            processor.transform2(Collections.singleton(new FileMapping(in, out)), false, false);
            // Delete, rename and marker creation run in that order and stop at the first one that
            // fails, which throws with the AAR's name; the marker is written last.
            if (!in.delete() || !out.renameTo(in) || !done.createNewFile()) throw new IllegalStateException(name);
        }
    }
}
