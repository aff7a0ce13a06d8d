/*
 * Prepares Android library resources and classes for a build that calls aapt directly. The unpack
 * step reads the AAR paths from aar-classpath.txt, extracts each AAR into a numbered folder under
 * aars, lists those folders in dirs.txt and saves the classpath as a stamp. The aapt step must run
 * after unpack, because it reads dirs.txt to add every AAR's res and R.txt. Every symbol value
 * comes from the one R.txt that the single aapt run writes, so the app's R and each library R
 * agree on every id.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build tool run by exec-maven-plugin as {@code java Tool.java ...} (same on x86 and Arm):
 * <ul>
 * <li>{@code unpack TARGET}: unpacks the AARs listed in TARGET/aar-classpath.txt into TARGET/aars
 * (res/, R.txt, AndroidManifest.xml), rewrites their res for Debian's aapt v1, and merges their
 * classes into TARGET/classes (androidx.test ones into TARGET/test-aar-classes).</li>
 * <li>{@code aapt MANIFEST RES AARS_DIR GEN_DIR APK TEST_CONFIG}: one aapt run over the app's res
 * and every AAR's res, then R.java for the app package (all symbols) and for each library package
 * (its own symbols, final values), and the properties through which Robolectric finds the resources.</li>
 * </ul>
 */
public class Tool {

    public static void main(String[] args) throws Exception {
        // Dispatches on the first argument. An empty argument array fails with
        // ArrayIndexOutOfBoundsException before any work starts, and an unknown command name
        // becomes the exception message.
        if (args[0].equals("unpack")) {
            unpack(Paths.get(args[1]));
        } else if (args[0].equals("aapt")) {
            aapt(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]),
                    Paths.get(args[5]), Paths.get(args[6]));
        } else {
            throw new IllegalArgumentException(args[0]);
        }
    }

    // ---- unpack ----

    static void unpack(Path target) throws IOException {
        // The classpath is trimmed before it is used as the stamp text, so a trailing newline in
        // the file does not force a new unpack.
        String classpath = Files.readString(target.resolve("aar-classpath.txt")).trim();
        Path aars = target.resolve("aars");
        Path stamp = aars.resolve("classpath.txt");
        // All work is skipped when the stamp matches the classpath and the classes folder exists.
        // A changed classpath, or a removed classes folder, rebuilds aars from scratch.
        if (Files.exists(stamp) && Files.readString(stamp).equals(classpath)
                && Files.exists(target.resolve("classes"))) {
            return;
        }
        // Deleting aars first also removes the stamp, so a run that fails part way leaves no stamp
        // and the next run starts over.
        deleteTree(aars);
        Files.createDirectories(aars);
        List<String> dirs = new ArrayList<>();
        int index = 0;
        for (String aar : classpath.split(java.io.File.pathSeparator)) {
            // Classpath entries that do not end in .aar are skipped.
            if (!aar.endsWith(".aar")) {
                continue;
            }
            // replace removes every ".aar" in the file name, not only the suffix.
            String name = Paths.get(aar).getFileName().toString().replace(".aar", "");
            // The three-digit index keeps the classpath order in the folder names and in dirs.txt,
            // and keeps two AARs with the same file name apart. For example, a first entry
            // core.aar becomes 000-core.
            Path dir = aars.resolve(String.format("%03d-%s", index++, name));
            // AARs whose path contains /androidx/test/ feed test-aar-classes. All other AARs feed
            // the main classes folder.
            Path classes = target.resolve(aar.contains("/androidx/test/") ? "test-aar-classes" : "classes");
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(Paths.get(aar)))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory()) {
                        continue;
                    }
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        mergeJar(zip, classes);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] bytes = zip.readAllBytes();
                        // Only res XML goes through forAapt1. R.txt, the manifest and binary
                        // resources are copied byte for byte.
                        if (n.startsWith("res/") && n.endsWith(".xml")) {
                            bytes = forAapt1(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        }
                        Files.write(out, bytes);
                    }
                }
            }
            // The folder is listed even when the AAR held no res, R.txt or manifest and so the
            // folder was never created. The aapt step checks for res and R.txt before it uses a
            // folder.
            dirs.add(dir.toString());
        }
        Files.write(aars.resolve("dirs.txt"), dirs);
        // The stamp is written only after every AAR has been unpacked.
        Files.writeString(stamp, classpath);
    }

    /** aapt v1 does not know some syntax that newer AARs use. */
    static String forAapt1(String xml) {
        // Rewrites a self-closing id element. For example, <id name="title"/> becomes <item
        // type="id" name="title"/>. The next rewrite handles the <id ...></id> form.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // Drops the format attribute from attr elements that name an android: attribute. This line
        // handles format after name and the next line handles format before name. For example,
        // <attr name="android:text" format="string"/> becomes <attr name="android:text"/>.
        xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
        xml = xml.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
        // Every "@id/ reference becomes "@+id/, so a reference also declares the id it points to.
        return xml.replace("\"@id/", "\"@+id/");
    }

    static void mergeJar(InputStream in, Path classes) throws IOException {
        // The jar stream is never closed, because closing a ZipInputStream closes the stream it
        // wraps, which is the AAR still being read.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifest, module-info and signature files are skipped. Every other entry is copied,
            // including non-class resources.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.endsWith(".SF") || n.endsWith(".RSA")) {
                continue;
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // newOutputStream truncates by default, so an entry already written from an earlier
            // jar is replaced by the later jar's copy.
            try (OutputStream os = Files.newOutputStream(out)) {
                jar.transferTo(os);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        // Files.walk throws on a missing path, so a missing folder is treated as already deleted.
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // The walk yields parents before their children. Sorting by descending depth deletes
            // the deepest paths first, so each directory is empty when it is deleted. For example,
            // aars/000-core/res goes before aars/000-core, and aars goes last.
            for (Path p : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).toArray(Path[]::new)) {
                Files.delete(p);
            }
        }
    }

    // ---- aapt and R ----

    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    static final Pattern TARGET_SDK = Pattern.compile("targetSdkVersion=\"(\\d+)\"");

    static void aapt(Path manifest, Path res, Path aarsDir, Path genDir, Path apk, Path testConfig)
            throws Exception {
        String manifestText = Files.readString(manifest);
        // Both attributes are required. A manifest without package or targetSdkVersion stops the
        // build through find.
        String appPackage = find(PACKAGE, manifestText);
        String targetSdk = find(TARGET_SDK, manifestText);
        List<String> aarDirs = Files.readAllLines(aarsDir.resolve("dirs.txt"));
        Path work = apk.getParent().resolve("aapt");
        // The work folder is cleared on every run, so the R.txt read back from it always comes
        // from this run.
        deleteTree(work);
        Files.createDirectories(work);
        Files.createDirectories(apk.getParent().getParent().resolve("tmp"));
        Path assets = apk.getParent().resolve("assets");
        Files.createDirectories(assets);
        // -m with -J writes R.java into the work folder, and --output-text-symbols writes the
        // R.txt read back below. The app's res is the first -S, followed by each AAR's res in
        // dirs.txt order.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-crunch", "-M", manifest.toString(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-A", assets.toString(),
                "-J", work.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString(),
                "--min-sdk-version", "21", "--target-sdk-version", targetSdk, "-S", res.toString()));
        for (String d : aarDirs) {
            // AAR folders without a res folder are left out of the command.
            if (Files.isDirectory(Paths.get(d, "res"))) {
                cmd.add("-S");
                cmd.add(Paths.get(d, "res").toString());
            }
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO sends aapt's output to this process's console. A non-zero exit stops the build
        // before any R is written.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        Map<String, Map<String, String>> all = readSymbols(work.resolve("R.txt"));
        // genDir is cleared so that R classes for packages no longer on the classpath disappear.
        deleteTree(genDir);
        writeR(genDir, appPackage, all);
        Map<String, Map<String, Map<String, String>>> libraries = new TreeMap<>();
        for (String d : aarDirs) {
            Path rTxt = Paths.get(d, "R.txt");
            Path libManifest = Paths.get(d, "AndroidManifest.xml");
            if (!Files.exists(rTxt) || !Files.exists(libManifest)) {
                continue;
            }
            String pkg = find(PACKAGE, Files.readString(libManifest));
            // The app package's R already holds all symbols. Writing a library R for the same
            // package would overwrite it with a subset.
            if (pkg.equals(appPackage)) {
                continue;
            }
            // The TreeMap is keyed by package, so two AARs that share a package fill one R, and
            // the R classes are written in package order.
            Map<String, Map<String, String>> own = libraries.computeIfAbsent(pkg, k -> new TreeMap<>());
            readSymbols(rTxt).forEach((type, names) -> names.keySet().forEach(name -> {
                // Each library keeps only the names it declares, with the values from the merged
                // R.txt. A name the merged run did not produce is dropped.
                String value = all.getOrDefault(type, Map.of()).get(name);
                if (value != null) {
                    own.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, value);
                }
            }));
        }
        for (Map.Entry<String, Map<String, Map<String, String>>> e : libraries.entrySet()) {
            writeR(genDir, e.getKey(), e.getValue());
        }
        Files.createDirectories(testConfig.getParent());
        // The paths are written as absolute paths, so the properties work from any working
        // directory.
        Files.write(testConfig, List.of(
                "android_resource_apk=" + apk.toAbsolutePath(),
                "android_merged_manifest=" + manifest.toAbsolutePath(),
                "android_merged_assets=" + assets.toAbsolutePath(),
                "android_custom_package=" + appPackage));
    }

    static String find(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        // Only the first match counts, and its first group is returned.
        if (!m.find()) {
            throw new IllegalStateException("not found: " + pattern);
        }
        return m.group(1);
    }

    /** type -> name -> value ("int[]" values keep their braces). */
    static Map<String, Map<String, String>> readSymbols(Path rTxt) throws IOException {
        Map<String, Map<String, String>> symbols = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line such as "int id button 0x7f080001" splits into value kind, type, name and
            // value, so symbols["id"]["button"] becomes "0x7f080001". The limit of 4 keeps the
            // spaces inside array values in parts[3].
            String[] parts = line.split(" ", 4);
            // Blank lines and lines with fewer than four fields are skipped.
            if (parts.length < 4) {
                continue;
            }
            // Example: "{ 0x01010000, 0x7f040001 }" loses its braces, is trimmed and is wrapped
            // again, giving "{0x01010000, 0x7f040001}", which is valid Java array initializer
            // syntax.
            String value = parts[0].equals("int[]") ? "{" + parts[3].replaceAll("[{}]", "").trim() + "}" : parts[3];
            // A repeated name replaces the earlier value but keeps its first position, because
            // that is how LinkedHashMap put behaves.
            symbols.computeIfAbsent(parts[1], k -> new LinkedHashMap<>()).put(parts[2], value);
        }
        return symbols;
    }

    static void writeR(Path genDir, String pkg, Map<String, Map<String, String>> symbols) throws IOException {
        StringBuilder sb = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        Set<String> types = new LinkedHashSet<>(symbols.keySet());
        for (String type : types) {
            sb.append("  public static final class ").append(type).append(" {\n");
            for (Map.Entry<String, String> e : symbols.get(type).entrySet()) {
                // A leading brace, as readSymbols produces for int[] lines, selects the int[]
                // field type.
                boolean array = e.getValue().startsWith("{");
                sb.append("    public static final ").append(array ? "int[] " : "int ").append(e.getKey())
                        .append(" = ").append(e.getValue()).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The package becomes the folder path. For example, a.b.c is written to a/b/c/R.java under
        // genDir.
        Path out = genDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }
}
