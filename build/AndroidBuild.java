/*
 * Prepares the module for a plain Java compile and JVM tests. The AAR loop fills two shared
 * collections, the package set and the list of res roots. The aapt command and the R generation
 * then read those collections, so the steps must run in this order. addAssets rewrites aapt's
 * output package in place before its path goes into the test config. Each generated folder is
 * cleared with deleteTree first, so stale files from an earlier run do not survive.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven before the compile (java build/AndroidBuild.java basedir framework.apk excluded...):
 * 1. copies src/main/java and stubs/ to target/src, less the excluded file names;
 * 2. unpacks each AAR of target/aars: its classes into target/classes, its res/ (rewritten where Debian's
 *    aapt v1 can't read it) into target/aar-res;
 * 3. links the manifest, src/main/res, the AARs' res and src/main/assets with aapt into target/resources.ap_,
 *    with one full R (package com.lanrania.resources) and a small R per other package that extends it;
 * 4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
 */
public class AndroidBuild {
    /**
     * The one package aapt generates R for. Every other package's R subclasses its nested classes,
     * so all packages share one set of ids.
     */
    static final String FULL = "com.lanrania.resources";
    /** Their R.java is committed: never generated. */
    static final Set<String> COMMITTED = Set.of("com.lanrania.module_custom", "com.lanrania.module_host", "com.lanrania.moduledev");
    /** Packages whose R the app's own code reads, beside the libraries'. */
    static final List<String> APP_PACKAGES = List.of("com.valtaza.endic.lib", "com.valtaza.common.res", "com.mingzhi.lib_base");

    /**
     * args[0] is the module base directory and args[1] the framework package handed to aapt -I.
     * Any further arguments hold names of files to exclude.
     */
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        String framework = args[1];
        Set<String> excluded = new HashSet<>();
        for (int i = 2; i < args.length; i++) {
            // One argument may carry several names, so "A.java  B.kt" adds A.java and B.kt. Blank
            // pieces from leading or repeated spaces are dropped.
            for (String name : args[i].split("\\s+")) if (!name.isBlank()) excluded.add(name.trim());
        }
        Path target = base.resolve("target");
        copySources(base, target.resolve("src"), excluded);

        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        // aar-res is wiped on each run, but classes is only created, so jar contents overwrite
        // files left from earlier runs.
        deleteTree(aarRes);
        Files.createDirectories(classes);
        // TreeSet keeps packages sorted and without duplicates, so two AARs declaring one package
        // yield a single generated R.
        Set<String> packages = new TreeSet<>(APP_PACKAGES);
        List<Path> resDirs = new ArrayList<>();
        File[] aars = target.resolve("aars").toFile().listFiles((d, n) -> n.endsWith(".aar"));
        // Sorting by file name fixes two orders: which jar's class wins in target/classes, and the
        // order of the -S roots given to aapt.
        Arrays.sort(aars);
        for (File aar : aars) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = aarRes.resolve(name);
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // classes.jar and any jar under libs/ unpack into the same tree, so a class
                    // present in several archives ends up as the copy from the last one in sort
                    // order.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        // Takes the first package attribute by regex over the manifest text, not
                        // by XML parsing.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && keepFolder(n.split("/")[1])) {
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        if (n.endsWith(".xml")) {
                            Files.writeString(out, rewrite(n, read(zip.getInputStream(e))));
                        } else {
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                        }
                    }
                }
            }
            // An AAR that contributes no kept res/ file adds no -S root.
            if (Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
        }
        // These packages get no generated R, even when an AAR declares them.
        packages.removeAll(COMMITTED);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Path rFull = target.resolve("r-full");
        deleteTree(rFull);
        Files.createDirectories(rFull);
        // -m with -J writes R.java into r-full. aapt gives the leftmost -S root precedence, so
        // src/main/res, listed first, overrides same-named resources from the AARs.
        // --auto-add-overlay accepts resources that exist only in later roots.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--custom-package", FULL,
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-I", framework, "-F", target.resolve("resources.ap_").toString(), "-J", rFull.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any R is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        addAssets(target.resolve("resources.ap_"), base.resolve("src/main/assets"));

        // The full R, with its nested classes opened so that each package's R can extend them.
        Path fullR = rFull.resolve(FULL.replace('.', '/')).resolve("R.java");
        // Removing final from each nested class lets the per-package R classes extend them; aapt's
        // "public static final class string" becomes "public static class string".
        String full = Files.readString(fullR).replace("public static final class", "public static class");
        Path fullOut = gen.resolve(FULL.replace('.', '/')).resolve("R.java");
        Files.createDirectories(fullOut.getParent());
        Files.writeString(fullOut, full);
        List<String> types = new ArrayList<>();
        // Collects the type names (attr, id, layout, ...) from the edited text. The pattern
        // matches only the declarations whose final was removed above.
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(full);
        while (m.find()) types.add(m.group(1));
        for (String pkg : packages) {
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // For example, pkg.R.layout extends the full R.layout, so pkg.R.layout.foo resolves
            // through inheritance to the same constant.
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ").append(FULL).append(".R.").append(t).append(" {}\n");
            sb.append("}\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.toString());
        }

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The trailing empty string makes the file end with a newline.
        Files.writeString(config, String.join("\n",
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_merged_assets=" + base.resolve("src/main/assets"),
                "android_resource_apk=" + target.resolve("resources.ap_"),
                "android_custom_package=" + manifestPackage(base), ""));
    }

    /**
     * aapt v1 refuses asset names outside ASCII (the phonetic symbols), so the assets are stored into
     * the package here, uncompressed, so that AssetManager.openFd works on them.
     */
    static void addAssets(Path apk, Path assets) throws IOException {
        // Without src/main/assets, the package stays exactly as aapt wrote it.
        if (!Files.isDirectory(assets)) return;
        // The copy is built beside the package and moved over it only after the try block closes
        // both zips.
        Path tmp = apk.resolveSibling("resources.ap_.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp));
             var walk = Files.walk(assets)) {
            // A STORED entry needs its size, compressed size and CRC before putNextEntry, so those
            // are carried over. Deflated entries are recompressed by the output stream.
            for (ZipEntry e : Collections.list(in.entries())) {
                ZipEntry copy = new ZipEntry(e.getName());
                if (e.getMethod() == ZipEntry.STORED) {
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(e.getSize());
                    copy.setCompressedSize(e.getSize());
                    copy.setCrc(e.getCrc());
                }
                out.putNextEntry(copy);
                try (InputStream data = in.getInputStream(e)) { data.transferTo(out); }
            }
            // The sorted walk gives a stable entry order. Each relative path becomes an entry name
            // with / separators, such as assets/a/b.txt.
            for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
                byte[] data = Files.readAllBytes(f);
                ZipEntry e = new ZipEntry("assets/" + assets.relativize(f).toString().replace(File.separatorChar, '/'));
                // The CRC and sizes must be known before the entry is written, so each file is
                // read whole into memory first.
                CRC32 crc = new CRC32();
                crc.update(data);
                e.setMethod(ZipEntry.STORED);
                e.setSize(data.length);
                e.setCompressedSize(data.length);
                e.setCrc(crc.getValue());
                out.putNextEntry(e);
                out.write(data);
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * Returns the manifest's first package attribute, or an empty string when none is found.
     */
    static String manifestPackage(Path base) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(base.resolve("src/main/AndroidManifest.xml")));
        return m.find() ? m.group(1) : "";
    }

    /** Folders for API 30 and above need framework resources that API 29's framework-res.apk lacks. */
    static boolean keepFolder(String folder) {
        // The first -v followed by digits decides. values-v30 and layout-v31 are dropped, while
        // drawable-v24 and plain layout are kept.
        Matcher m = Pattern.compile("-v(\\d+)").matcher(folder);
        return !(m.find() && Integer.parseInt(m.group(1)) >= 30);
    }

    /** Plain rewrites of resource forms that aapt v1 rejects. */
    static String rewrite(String name, String xml) {
        // Files under res/values get their element rewrites. Every other XML file only has "@id/
        // turned into "@+id/.
        if (name.startsWith("res/values")) {
            // <id name="foo"/> becomes <item type="id" name="foo"/>. The next line handles the
            // form with a separate closing tag.
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // This line and the next drop format from android: attributes wherever it appears, so
            // <attr format="color" name="android:textColor"/> becomes <attr
            // name="android:textColor"/>.
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\") format=\"[^\"]*\"", "$1");
            // A dimen whose text ends in %, such as 50%, becomes an item of type dimen with the
            // same text.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        } else {
            // @+id declares the id if nothing else does, so an id that is only referenced still
            // resolves.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    static void copySources(Path base, Path out, Set<String> excluded) throws IOException {
        // out is wiped first. stubs/ is copied after src/main/java, so a stub at the same relative
        // path replaces the source file.
        deleteTree(out);
        for (String root : List.of("src/main/java", "stubs")) {
            Path from = base.resolve(root);
            if (!Files.isDirectory(from)) continue;
            try (var walk = Files.walk(from)) {
                for (Path f : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                    // Exclusion compares the bare file name, so one name drops matching files in
                    // every directory.
                    if (excluded.contains(f.getFileName().toString())) continue;
                    Path to = out.resolve(from.relativize(f).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unpackJar(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips module descriptors and signature files such as META-INF/CERT.RSA. All other
            // entries overwrite same-named files.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // Files.copy reads only to the end of the current entry, which leaves zin ready for
            // getNextEntry.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static String read(InputStream in) throws IOException {
        // Closes the stream it is given.
        try (in) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) walk.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
