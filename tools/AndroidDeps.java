// Prepares Android (AAR) dependencies for a plain Maven build. Run with the JDK's
// single-file launcher from the project root:
//
//   java tools/AndroidDeps.java deps   # resolve android/deps.xml, fetch AARs, install jars
//   java tools/AndroidDeps.java res    # aapt: R.java + resources apk + test_config.properties
//
// "deps" (run once per machine, and whenever android/deps.xml changes):
//   1. dependency:tree -Dverbose on android/deps.xml; on each Maven version conflict
//      (androidx poms use [x,x] ranges) or lower-version-won node, pin the highest
//      version of that groupId:artifactId in dependencyManagement and retry
//      (= Gradle's "highest version wins").
//   2. fetch every selected artifact with its real type (aar/jar), exclusions *:*.
//   3. per AAR: classes.jar + libs/*.jar -> one jar, installed into the local repo
//      under the AAR's own coordinates with type jar; res/, AndroidManifest.xml,
//      R.txt, assets/ kept in .android-deps/aar/<groupId>/<artifactId>/.
//   4. install two flat poms, com.peldera.spicycrab.deps:android-main-deps:1 and
//      com.peldera.spicycrab.deps:android-test-deps:1, listing every artifact (exclusions *:*);
//      pom.xml depends on them (compile / test).
// "res" (run by Maven in generate-sources): aapt package over the app's res and every
//   AAR's res -> target/generated-sources/r (R.java for app + every library package),
//   target/android/resources.ap_, target/android/test-config/com/android/tools/test_config.properties
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Every method is static, and the only field that changes is cachedRepo. The deps and res
 * subcommands hand data to each other only through files under WORK (stamp, aars.tsv, jars/,
 * aar/), so res works only after a completed deps run.
 */
public class AndroidDeps {
    /**
     * ROOT is the process's working directory, so each relative path below resolves against
     * wherever the launcher was started.
     */
    static final Path ROOT = Paths.get("").toAbsolutePath();
    static final Path DEPS_POM = ROOT.resolve("android/deps.xml");
    static final Path WORK = ROOT.resolve(".android-deps");
    /**
     * ProcessBuilder starts the program by name without a shell, so on Windows the wrapper
     * script's own name has to be given.
     */
    static final String MVN = System.getProperty("os.name").startsWith("Windows") ? "mvn.cmd" : "mvn";
    static final String DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.8.1";
    static final String INSTALL_PLUGIN_VERSION = "3.1.4";

    public static void main(String[] args) throws Exception {
        // With no argument the command is deps; unshade takes the input jar and the output jar as
        // its two further arguments.
        String cmd = args.length > 0 ? args[0] : "deps";
        switch (cmd) {
            case "deps": deps(); break;
            case "res": res(); break;
            case "unshade": unshade(Paths.get(args[1]), Paths.get(args[2])); break;
            default: throw new IllegalArgumentException("usage: deps | res | unshade <in.jar> <out.jar>");
        }
    }

    // ------------------------------------------------------------------ deps
    record Node(String g, String a, String type, String v, String scope, boolean omitted) {
        /**
         * ga is the key of every per-artifact map (pins, max, version, main, packaging); type,
         * classifier and scope are left out, so a jar node and an aar node with the same
         * coordinates fall into one entry.
         */
        String ga() { return g + ":" + a; }
    }

    /**
     * Runs in this order: resolve with pins until the tree is stable, choose one version per
     * artifact, read each packaging, download, explode AARs, then install jars and flat poms
     * through one generated Maven build.
     */
    static void deps() throws Exception {
        // The stamp hashes both deps.xml and this source, so editing either one forces a full run;
        // ANDROID_DEPS_FORCE=1 forces one as well.
        String stamp = sha1(Files.readString(DEPS_POM)) + "-" + sha1(Files.readString(ROOT.resolve("tools/AndroidDeps.java")));
        Path stampFile = WORK.resolve("stamp");
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && !"1".equals(System.getenv("ANDROID_DEPS_FORCE"))) {
            // still re-check that the flat poms are in the local repo (new machine, wiped ~/.m2)
            if (Files.exists(localRepo().resolve("com/peldera/spicycrab/deps/android-main-deps/1/android-main-deps-1.pom"))) {
                System.out.println("[android-deps] up to date");
                return;
            }
        }
        // The old WORK tree, including aars.tsv, is removed before anything else. The stamp is
        // written only at the very end, so an interrupted run leaves no stamp and the next run
        // starts over.
        deleteTree(WORK);
        Files.createDirectories(WORK);
        String template = Files.readString(DEPS_POM);
        Matcher am = Pattern.compile("<android.align>([^<]*)</android.align>").matcher(template);
        // android.align holds whitespace-separated family patterns in the form matches() accepts;
        // if the property is absent, no alignment is done.
        List<String> align = am.find() ? List.of(am.group(1).trim().split("\\s+")) : List.of();
        Map<String, String> pins = new TreeMap<>();
        List<Node> nodes = null;
        // Each round rewrites the resolve pom with the current pins and runs dependency:tree
        // again. The loop ends at the first round that adds or raises no pin. After 20 rounds
        // without that, nodes is still null and the run fails.
        for (int round = 1; round <= 20; round++) {
            Path pom = WORK.resolve("resolve/pom.xml");
            Files.createDirectories(pom.getParent());
            Files.writeString(pom, injectPins(template, pins));
            Path treeFile = WORK.resolve("resolve/tree.txt");
            // Removing the previous round's tree means parseTree can only read output produced by
            // this round.
            Files.deleteIfExists(treeFile);
            Result r = mvn(WORK.resolve("resolve"), "-f", pom.toString(), DEP_PLUGIN + ":tree", "-Dverbose",
                    "-DoutputFile=" + treeFile);
            if (r.code != 0) {
                // A failure without Maven's conflict message cannot be handled by pinning, so its
                // output is printed and the run stops.
                Matcher m = Pattern.compile("version conflict among \\[(.*?)\\] ->").matcher(r.out);
                if (!m.find()) { System.err.println(r.out); throw new RuntimeException("dependency:tree failed"); }
                boolean progress = false;
                Map<String, String> max = new HashMap<>();
                // "[A -> B -> X:jar:[1,1], C -> X:jar:2]": pin the highest version of each path's last node
                for (String path : m.group(1).split(", (?=[\\w.\\-]+:)")) {
                    // This keeps the text after the last "-> ", which is the conflicting artifact
                    // itself; a path without an arrow is used whole.
                    String last = path.substring(path.lastIndexOf("-> ") < 0 ? 0 : path.lastIndexOf("-> ") + 3).trim();
                    // Colons inside brackets are not split on, so "g:X:jar:[1,1]" gives g, X, jar,
                    // [1,1].
                    String[] p = last.split(":(?![^\\[]*\\])"); // g:a:type:version (version may be a range)
                    // The brackets are stripped and the lower bound is kept, so [1,1] gives 1 and
                    // a plain 2 stays 2. The merge then keeps 2 for X.
                    String v = p[p.length - 1].replaceAll("^\\[|\\]$", "").split(",")[0].trim();
                    max.merge(p[0] + ":" + p[1], v, AndroidDeps::maxVersion);
                }
                // pin only adds a pin or raises one. If every conflicting artifact is already
                // pinned at least this high, the same conflict would come back each round, so no
                // progress is fatal.
                for (var e : max.entrySet()) progress |= pin(pins, e.getKey(), e.getValue());
                System.out.println("[android-deps] round " + round + ": version conflict, pinned " + max);
                if (!progress) { System.err.println(r.out); throw new RuntimeException("unresolvable conflict"); }
                continue;
            }
            Matcher missing = Pattern.compile("The POM for (\\S+) is missing").matcher(r.out);
            // A zero exit code can still carry this warning; it becomes an error naming the
            // coordinates that were not found.
            if (missing.find()) throw new RuntimeException("not in the repository: " + missing.group(1) + " (pick another version)");
            nodes = parseTree(Files.readAllLines(treeFile));
            Map<String, String> max = new HashMap<>();
            // max holds the highest version seen for each ga. That includes omitted nodes and the
            // extra nodes parseTree adds for "omitted for conflict" and "version managed from".
            for (Node n : nodes) max.merge(n.ga(), n.v(), AndroidDeps::maxVersion);
            // version alignment of library families (what Gradle module metadata constraints do)
            for (String pattern : align) {
                String top = null;
                // First the highest version among all ga values matching the pattern is found; the
                // next line gives that version to each of them. For example, lifecycle-common
                // 2.6.1 and lifecycle-runtime 2.8.0 both end up at 2.8.0.
                for (var e : max.entrySet()) if (matches(pattern, e.getKey())) top = top == null ? e.getValue() : maxVersion(top, e.getValue());
                if (top != null) for (var e : max.entrySet()) if (matches(pattern, e.getKey())) e.setValue(top);
            }
            boolean progress = false;
            for (Node n : nodes)
                if (!n.omitted() && !n.v().equals(max.get(n.ga()))) progress |= pin(pins, n.ga(), max.get(n.ga()));
            if (!progress) break;
            System.out.println("[android-deps] round " + round + ": raised to highest versions, pins now " + pins.size());
            // Resetting nodes makes a run that uses up all rounds end with the "no fixpoint" error
            // rather than with a tree that still needed pins.
            nodes = null;
        }
        if (nodes == null) throw new RuntimeException("no fixpoint");

        // one entry per groupId:artifactId; main if reachable with compile/runtime scope
        Map<String, String> version = new LinkedHashMap<>();
        Map<String, Boolean> main = new LinkedHashMap<>();
        for (Node n : nodes) {
            // Omitted nodes and pom-type nodes (BOMs) are skipped; the versions of omitted nodes
            // already fed into the pins.
            if (n.omitted() || n.type().equals("pom")) continue;
            version.merge(n.ga(), n.v(), AndroidDeps::maxVersion);
            boolean isMain = n.scope().equals("compile") || n.scope().equals("runtime");
            // A ga is main if any one of its nodes has compile or runtime scope; the others go
            // only into the test flat pom.
            main.merge(n.ga(), isMain, Boolean::logicalOr);
        }
        // Kotlin-multiplatform libraries: a -jvm pom names its siblings' -jvm variants, where Gradle
        // (module metadata) would pick the -android variant. Keep X-android, drop X-jvm.
        for (String ga : new ArrayList<>(version.keySet()))
            if (ga.endsWith("-jvm") && version.containsKey(ga.substring(0, ga.length() - 4) + "-android")) {
                System.out.println("[android-deps] dropping " + ga + " (have the -android variant)");
                // The loop walks a copy of the keys because it removes entries. With both foo-jvm
                // and foo-android present, foo-jvm is dropped from both maps.
                version.remove(ga);
                main.remove(ga);
            }
        Path repo = localRepo();
        Map<String, String> packaging = new LinkedHashMap<>();
        for (var e : version.entrySet()) {
            String[] ga = e.getKey().split(":");
            Path p = artifactPath(repo, ga[0], ga[1], e.getValue(), "pom");
            // If the pom is not in the local repo or has no packaging element, jar is assumed,
            // which is also Maven's default packaging.
            String pk = "jar";
            if (Files.exists(p)) {
                Matcher m = Pattern.compile("<packaging>\\s*([\\w\\-]+)\\s*</packaging>").matcher(Files.readString(p));
                if (m.find()) pk = m.group(1);
            }
            packaging.put(e.getKey(), pk);
        }

        // fetch every artifact with its real extension
        StringBuilder fetch = new StringBuilder(pomHead("android-deps-fetch", "pom")).append("<dependencies>\n");
        for (var e : version.entrySet()) {
            String pk = packaging.get(e.getKey());
            if (pk.equals("pom")) continue;
            fetch.append(dep(e.getKey(), e.getValue(), pk.equals("aar") ? "aar" : "jar", null, true));
        }
        fetch.append("</dependencies>\n</project>\n");
        Path fetchPom = WORK.resolve("fetch/pom.xml");
        Files.createDirectories(fetchPom.getParent());
        Files.writeString(fetchPom, fetch.toString());
        // dependency:resolve is used only to put the files into the local repo, where artifactPath
        // finds them afterwards.
        check(mvn(fetchPom.getParent(), "-f", fetchPom.toString(), DEP_PLUGIN + ":resolve"), "fetch");

        // explode AARs, build classes jars, write flat poms and install everything
        StringBuilder index = new StringBuilder();
        StringBuilder installs = new StringBuilder();
        StringBuilder mainDeps = new StringBuilder(), testDeps = new StringBuilder();
        int i = 0;
        for (var e : version.entrySet()) {
            String[] ga = e.getKey().split(":");
            String v = e.getValue(), pk = packaging.get(e.getKey());
            if (pk.equals("pom")) continue;
            // Every non-pom artifact goes into a flat pom as type jar with compile scope. An AAR
            // is installed below as a jar under its own coordinates, so type jar resolves to its
            // merged classes jar.
            StringBuilder target = main.get(e.getKey()) ? mainDeps : testDeps;
            target.append(dep(e.getKey(), v, "jar", "compile", true));
            if (!pk.equals("aar")) continue;
            Path aar = artifactPath(repo, ga[0], ga[1], v, "aar");
            Path dir = WORK.resolve("aar/" + ga[0] + "/" + ga[1]);
            Path jar = WORK.resolve("jars/" + ga[0] + "-" + ga[1] + "-" + v + ".jar");
            String pkg = explodeAar(aar, dir, jar);
            // A res directory that exists but is empty counts as no resources.
            boolean hasRes = Files.isDirectory(dir.resolve("res")) && Files.list(dir.resolve("res")).findAny().isPresent();
            // Each aars.tsv line holds g:a:v, the manifest package or "-", the res path or "-",
            // and main or test; res uses the first three fields.
            index.append(e.getKey()).append(':').append(v).append('\t').append(pkg).append('\t')
                 .append(hasRes ? dir.resolve("res") : "-").append('\t').append(main.get(e.getKey()) ? "main" : "test").append('\n');
            // Each install-file execution needs an id that is unique within the plugin, hence the
            // running counter i.
            installs.append(installExecution("i" + (i++), jar, ga[0], ga[1], v, "jar", null));
        }
        // This runs after the fetch and the AAR explosion, because it reads the downloaded jars
        // and the merged AAR jars from WORK.
        reportDuplicateClasses(repo, version, packaging);
        for (String[] flat : new String[][]{{"android-main-deps", mainDeps.toString()}, {"android-test-deps", testDeps.toString()}}) {
            Path f = WORK.resolve("flat/" + flat[0] + ".pom");
            Files.createDirectories(f.getParent());
            Files.writeString(f, pomHead(flat[0], "pom") + "<dependencies>\n" + flat[1] + "</dependencies>\n</project>\n");
            // The flat poms are installed with themselves as pomFile, so their dependency lists
            // reach the local repo.
            installs.append(installExecution("i" + (i++), f, "com.peldera.spicycrab.deps", flat[0], "1", "pom", f));
        }
        Path installPom = WORK.resolve("install/pom.xml");
        Files.createDirectories(installPom.getParent());
        Files.writeString(installPom, pomHead("android-deps-install", "pom")
                + "<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-install-plugin</artifactId>"
                + "<version>" + INSTALL_PLUGIN_VERSION + "</version><executions>\n" + installs + "</executions></plugin></plugins></build>\n</project>\n");
        // All install-file executions are bound to validate, so running that phase alone performs
        // every install.
        check(mvn(installPom.getParent(), "-f", installPom.toString(), "validate"), "install");
        Files.writeString(WORK.resolve("aars.tsv"), index.toString());
        Files.writeString(stampFile, stamp);
        System.out.println("[android-deps] " + version.size() + " artifacts (" + index.toString().lines().count()
                + " AARs) installed; flat poms com.peldera.spicycrab.deps:android-{main,test}-deps:1");
    }

    // Two artifacts with the same class = a version-alignment problem (e.g. room-runtime 2.6.1 next to
    // room-runtime-android 2.7.0); Gradle would have aligned them, here it must be fixed in deps.xml.
    static void reportDuplicateClasses(Path repo, Map<String, String> version, Map<String, String> packaging) throws IOException {
        // owner maps each class entry name to the first artifact that had it, in version's
        // iteration order; clashes counts the shared classes for each pair of artifacts.
        Map<String, String> owner = new HashMap<>();
        Map<String, Integer> clashes = new TreeMap<>();
        for (var e : version.entrySet()) {
            String[] ga = e.getKey().split(":");
            String pk = packaging.get(e.getKey());
            if (pk.equals("pom")) continue;
            Path jar = pk.equals("aar") ? WORK.resolve("jars/" + ga[0] + "-" + ga[1] + "-" + e.getValue() + ".jar")
                                        : artifactPath(repo, ga[0], ga[1], e.getValue(), "jar");
            if (!Files.exists(jar)) continue;
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry z; (z = zin.getNextEntry()) != null; ) {
                    // module-info and META-INF entries, such as multi-release copies, are skipped
                    // because they repeat across artifacts by design.
                    if (!z.getName().endsWith(".class") || z.getName().endsWith("module-info.class")
                            || z.getName().startsWith("META-INF/")) continue;
                    String prev = owner.putIfAbsent(z.getName(), e.getKey());
                    if (prev != null) clashes.merge(prev + " <-> " + e.getKey(), 1, Integer::sum);
                }
            }
        }
        clashes.forEach((k, n) -> System.out.println("[android-deps] WARNING duplicate classes (" + n + "): " + k));
        // With ANDROID_DEPS_STRICT=1 the warnings printed above also fail the run.
        if (!clashes.isEmpty() && "1".equals(System.getenv("ANDROID_DEPS_STRICT")))
            throw new RuntimeException("duplicate classes on the class path");
    }

    static boolean pin(Map<String, String> pins, String ga, String v) {
        String old = pins.get(ga);
        // Pins only rise: with 1.2.0 already pinned, pinning 1.1.0 or 1.2.0 changes nothing and
        // returns false.
        if (old != null && compareVersions(old, v) >= 0) return false;
        pins.put(ga, v);
        return true;
    }

    // "androidx.lifecycle" = every artifact of that group; "androidx.core:core|core-ktx" = those artifacts;
    // "org.jetbrains.kotlinx:kotlinx-coroutines-*" = artifactId prefix
    static boolean matches(String pattern, String ga) {
        // A pattern without a colon matches a whole group; the colon appended keeps
        // "androidx.lifecycle" from matching a group such as "androidx.lifecycle2".
        if (!pattern.contains(":")) return ga.startsWith(pattern + ":");
        String g = pattern.substring(0, pattern.indexOf(':'));
        for (String a : pattern.substring(pattern.indexOf(':') + 1).split("\\|"))
            if (a.endsWith("*") ? ga.startsWith(g + ":" + a.substring(0, a.length() - 1)) : ga.equals(g + ":" + a)) return true;
        return false;
    }

    static String injectPins(String pom, Map<String, String> pins) {
        StringBuilder sb = new StringBuilder("\n<!-- pins added by tools/AndroidDeps.java -->\n");
        for (var e : pins.entrySet())
            for (String type : new String[]{"jar", "aar"}) sb.append(dep(e.getKey(), e.getValue(), type, null, false));
        Matcher m = Pattern.compile("<dependencyManagement>\\s*<dependencies>").matcher(pom);
        if (!m.find()) throw new RuntimeException("android/deps.xml needs <dependencyManagement><dependencies>");
        // The pins are placed right after the opening tags of the template's dependencyManagement
        // block.
        return pom.substring(0, m.end()) + sb + pom.substring(m.end());
    }

    static List<Node> parseTree(List<String> lines) {
        List<Node> nodes = new ArrayList<>();
        // The first line of the tree output is the root project itself, so it is skipped.
        for (String line : lines.subList(1, lines.size())) {
            // This strips the tree-drawing prefix made of |, +, \, - and spaces.
            String s = line.replaceFirst("^[|+\\\\\\- ]*", "");
            // Verbose output wraps nodes that were not selected in parentheses.
            boolean omitted = s.startsWith("(");
            if (omitted) s = s.substring(1);
            // The coordinate ends at the first whitespace or closing parenthesis.
            String coord = s.split("[\\s)]")[0];
            String[] p = coord.split(":");
            // A line with fewer than five fields is not a dependency node.
            if (p.length < 5) continue;
            // g:a:type[:classifier]:version:scope
            String v = p[p.length - 2], scope = p[p.length - 1];
            nodes.add(new Node(p[0], p[1], p[2], v, scope, omitted));
            // every version somebody asked for counts (highest wins, as in Gradle; a BOM is a floor)
            for (String re : new String[]{"omitted for conflict with ([\\w.\\-]+)", "version managed from \\[?([\\w.\\-]+)"}) {
                Matcher m = Pattern.compile(re).matcher(s);
                // Each version named here becomes an extra omitted node, so a losing version or a
                // pre-management version still raises max.
                if (m.find()) nodes.add(new Node(p[0], p[1], p[2], m.group(1), scope, true));
            }
        }
        return nodes;
    }

    static String explodeAar(Path aar, Path dir, Path jarOut) throws IOException {
        Files.createDirectories(dir);
        Files.createDirectories(jarOut.getParent());
        List<byte[]> innerJars = new ArrayList<>();
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                byte[] data = zin.readAllBytes();
                // classes.jar is put first whatever its position in the AAR, so its entries win
                // over those of libs jars when names repeat.
                if (n.equals("classes.jar")) innerJars.add(0, data);
                else if (n.startsWith("libs/") && n.endsWith(".jar")) innerJars.add(data);
                // Only resources, assets, the manifest and R.txt are kept on disk; the class jars
                // go only into the merged jar.
                if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                    Path f = dir.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.write(f, data);
                }
            }
        }
        // merge classes.jar and libs/*.jar (first one wins on duplicate entries)
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(jarOut))) {
            for (byte[] inner : innerJars)
                try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(inner))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        // Directory entries are skipped, and a name already written is skipped, so
                        // the first jar's entry wins.
                        if (e.isDirectory() || !seen.add(e.getName())) continue;
                        ZipEntry o = new ZipEntry(e.getName());
                        o.setTime(e.getTime());
                        zout.putNextEntry(o);
                        zin.transferTo(zout);
                        zout.closeEntry();
                    }
                }
            if (seen.isEmpty()) { // KMP root / resource-only AAR: keep the jar valid
                zout.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zout.write("Manifest-Version: 1.0\n".getBytes(StandardCharsets.UTF_8));
                zout.closeEntry();
            }
        }
        Path manifest = dir.resolve("AndroidManifest.xml");
        // If there is no manifest or no package attribute, "-" is returned; aars.tsv uses "-" to
        // mean no value.
        if (!Files.exists(manifest)) return "-";
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "-";
    }

    static String installExecution(String id, Path file, String g, String a, String v, String packaging, Path pomFile) {
        // Without a pomFile, no pom is generated, so the pom that the fetch already put in the
        // local repo for these coordinates is left as it is.
        return "<execution><id>" + id + "</id><phase>validate</phase><goals><goal>install-file</goal></goals><configuration>"
                + "<file>" + file + "</file>" + (pomFile != null ? "<pomFile>" + pomFile + "</pomFile>" : "<generatePom>false</generatePom>")
                + "<groupId>" + g + "</groupId><artifactId>" + a + "</artifactId><version>" + v + "</version>"
                + "<packaging>" + packaging + "</packaging></configuration></execution>\n";
    }

    static String pomHead(String artifactId, String packaging) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!-- generated by tools/AndroidDeps.java -->\n"
                + "<project xmlns=\"http://maven.apache.org/POM/4.0.0\"><modelVersion>4.0.0</modelVersion>\n"
                + "<groupId>com.peldera.spicycrab.deps</groupId><artifactId>" + artifactId + "</artifactId><version>1</version>"
                + "<packaging>" + packaging + "</packaging>\n";
    }

    /**
     * excludeAll adds a wildcard exclusion, which keeps Maven from pulling in anything transitive
     * from this entry.
     */
    static String dep(String ga, String v, String type, String scope, boolean excludeAll) {
        String[] p = ga.split(":");
        return "  <dependency><groupId>" + p[0] + "</groupId><artifactId>" + p[1] + "</artifactId><version>" + v
                + "</version><type>" + type + "</type>" + (scope != null ? "<scope>" + scope + "</scope>" : "")
                + (excludeAll ? "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>" : "")
                + "</dependency>\n";
    }

    // ------------------------------------------------------------------- res
    static void res() throws Exception {
        Path index = WORK.resolve("aars.tsv");
        // res depends on aars.tsv, which only a completed deps run writes.
        if (!Files.exists(index)) throw new RuntimeException(index + " missing: run `java tools/AndroidDeps.java deps` first");
        Path manifest = ROOT.resolve("src/main/AndroidManifest.xml");
        Path appRes = ROOT.resolve("src/main/res");
        Path assets = ROOT.resolve("src/main/assets");
        Path gen = ROOT.resolve("target/generated-sources/r");
        Path out = ROOT.resolve("target/android");
        // Clearing the generated sources keeps R files of libraries that are gone from lingering.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(out);
        // The framework resources apk is passed with -I so that android: references resolve.
        // ANDROID_FRAMEWORK_RES overrides the default path.
        String framework = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
        List<String> resDirs = new ArrayList<>(List.of(appRes.toString()));
        Set<String> packages = new LinkedHashSet<>();
        for (String line : Files.readAllLines(index)) {
            String[] f = line.split("\t");
            // Only AARs with resources are added; each one's res is copied into out/res/<g>_<a>
            // after sanitizing, and its package is queued for an R class.
            if (f[2].equals("-")) continue; // no resources: no R class needed
            resDirs.add(sanitizedRes(Paths.get(f[2]), out.resolve("res/" + f[0].replace(':', '_'))).toString());
            packages.add(f[1]);
        }
        String appPackage = attr(manifest, "package");
        // The app's own R comes from the -M manifest, so its package is not listed again as an
        // extra package.
        packages.remove(appPackage);
        Path apk = out.resolve("resources.ap_");
        // -m creates package directories under -J, and --auto-add-overlay lets later -S
        // directories add new resources instead of only overriding. The app's res comes first in
        // resDirs, so it is the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Result r = run(ROOT, cmd);
        if (r.code != 0) { System.err.println(String.join(" ", cmd)); System.err.println(r.out); throw new RuntimeException("aapt failed"); }
        Path cfg = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // This writes the properties file at the classpath location Robolectric reads, pointing it
        // at the manifest, res, assets, apk and package.
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_resources=" + appRes + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // resDirs.size() - 1 leaves out the app's own res directory.
        System.out.println("[android-res] R for " + appPackage + " + " + packages.size() + " library packages, "
                + (resDirs.size() - 1) + " AAR res dirs -> " + apk);
    }

    // aapt 1 (API 29 framework) rejects what it does not know: copy each AAR res dir, dropping
    // only references to framework attributes newer than API 29 (android:lStar: in a
    // <declare-styleable>, as a style <item>, or as an XML attribute) and rewriting the
    // aapt2-only <id name="x"/> shorthand.
    static final Set<String> NEWER_ATTRS = Set.of("android:lStar");
    static Path sanitizedRes(Path src, Path dst) throws IOException {
        // dst is wiped first so a rerun keeps no files that are gone from the source.
        deleteTree(dst);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path t = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) { Files.createDirectories(t); continue; }
                if (p.toString().endsWith(".xml")) {
                    String s = Files.readString(p);
                    String orig = s;
                    for (String a : NEWER_ATTRS)
                        s = s.replaceAll("(?m)^\\s*<item name=\"" + Pattern.quote(a) + "\">[^<]*</item>[ \\t]*\\r?\\n", "")
                             .replaceAll("(?m)^\\s*<attr name=\"" + Pattern.quote(a) + "\"\\s*/>[ \\t]*\\r?\\n", "")
                             .replaceAll("\\s" + Pattern.quote(a) + "=\"[^\"]*\"", "");
                    // aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
                    s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Only changed XML is rewritten as text; everything else is copied byte for
                    // byte.
                    if (!s.equals(orig)) { Files.writeString(t, s); continue; }
                }
                Files.copy(p, t);
            }
        }
        return dst;
    }

    static String attr(Path xml, String name) throws Exception {
        Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml.toFile());
        return d.getDocumentElement().getAttribute(name);
    }

    // --------------------------------------------------------------- unshade
    // kotlin-maven-plugin runs org.jetbrains.kotlin:kotlin-compiler, whose IntelliJ classes are
    // com.intellij.*; kotlin-compose-compiler-plugin-embeddable is linked against
    // kotlin-compiler-embeddable, where they are relocated to org.jetbrains.kotlin.com.intellij.*.
    // Undo that relocation in every class file's constant pool (the rest of a class file
    // refers to constant-pool indices, never byte offsets, so only Utf8 entries change).
    static void unshade(Path in, Path out) throws IOException {
        // The run is skipped when the output is newer than the input jar.
        if (Files.exists(out) && Files.getLastModifiedTime(out).compareTo(Files.getLastModifiedTime(in)) > 0) return;
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) data = unshadeClass(data);
                // A fresh entry is used so that size and CRC are computed for the rewritten bytes
                // rather than taken from the input.
                ZipEntry o = new ZipEntry(e.getName());
                o.setTime(e.getTime());
                zout.putNextEntry(o);
                zout.write(data);
                zout.closeEntry();
            }
        }
        System.out.println("[unshade] " + in.getFileName() + " -> " + out);
    }

    static byte[] unshadeClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());        // magic
        out.writeInt(in.readInt());        // minor, major
        // The constant pool count is one more than the number of slots, and slots start at index
        // 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the same length-prefixed modified UTF-8 as a Utf8
                // entry, so the shorter string gets a correct length. For example,
                // org/jetbrains/kotlin/com/intellij/psi/PsiElement becomes
                // com/intellij/psi/PsiElement.
                case 1 -> out.writeUTF(in.readUTF()
                        .replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                        .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij."));
                // These tags carry a fixed four-byte body: Integer, Float, the three member refs,
                // NameAndType, Dynamic and InvokeDynamic.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and Double take two pool slots, so the index skips one more.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // These tags carry one two-byte index: Class, String, MethodType, Module and
                // Package.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // A MethodHandle holds a kind byte followed by a two-byte reference index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("bad constant pool tag " + tag);
            }
        }
        // Everything after the constant pool is copied as it is.
        in.transferTo(out);
        return bos.toByteArray();
    }

    // ----------------------------------------------------------------- utils
    record Result(int code, String out) {}

    static Result mvn(Path dir, String... args) throws Exception {
        // -B and -ntp keep the output free of prompts and download progress, so the regexes above
        // read plain text.
        List<String> cmd = new ArrayList<>(List.of(MVN, "-B", "-ntp"));
        cmd.addAll(List.of(args));
        return run(dir, cmd);
    }

    static Result run(Path dir, List<String> cmd) throws Exception {
        Files.createDirectories(dir);
        // stderr is merged into stdout so that error messages reach the regexes. The output is
        // read to its end before waitFor, so a chatty process does not stall on a full pipe.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Result(p.waitFor(), out);
    }

    static void check(Result r, String what) {
        if (r.code != 0) { System.err.println(r.out); throw new RuntimeException(what + " failed"); }
    }

    static Path cachedRepo;
    static Path localRepo() throws Exception {
        if (cachedRepo != null) return cachedRepo;
        Result r = mvn(WORK, "-q", "help:evaluate", "-Dexpression=settings.localRepository", "-DforceStdout");
        check(r, "help:evaluate");
        // ANSI colour codes are stripped, and the last line is taken because other output can come
        // before the path.
        String s = r.out.replaceAll("\u001B\\[[;\\d]*m", "").trim();
        return cachedRepo = Paths.get(s.lines().reduce((a, b) -> b).orElseThrow().trim());
    }

    static Path artifactPath(Path repo, String g, String a, String v, String ext) {
        return repo.resolve(g.replace('.', '/')).resolve(a).resolve(v).resolve(a + "-" + v + "." + ext);
    }

    /**
     * When both versions compare equal, a is returned.
     */
    static String maxVersion(String a, String b) { return compareVersions(a, b) >= 0 ? a : b; }

    // Enough of Maven's ComparableVersion for androidx/kotlin versions: numbers numerically,
    // a qualifier (alpha < beta < rc) sorts before the release it qualifies.
    static int compareVersions(String a, String b) {
        // tokens splits a version into runs of digits and runs of letters and drops separators:
        // 1.7.0-rc01 gives 1, 7, 0, rc, 01.
        List<String> x = tokens(a), y = tokens(b);
        for (int i = 0; i < Math.max(x.size(), y.size()); i++) {
            String s = i < x.size() ? x.get(i) : null, t = i < y.size() ? y.get(i) : null;
            // A missing token equals a numeric 0 (1.0 against 1.0.0 gives 0) and is lower than any
            // other number. It is higher than a qualifier: 1.0 against 1.0-alpha returns 1.
            if (s == null) return isNum(t) ? (Long.parseLong(t) == 0 ? 0 : -1) : 1;
            if (t == null) return isNum(s) ? (Long.parseLong(s) == 0 ? 0 : 1) : -1;
            int c;
            // At the same position a number outranks a qualifier. Qualifiers compare by rank, then
            // by their text: 1.7.0-beta01 against 1.7.0-rc01 gives beta 2 against rc 4, so the
            // result is -1.
            if (isNum(s) && isNum(t)) c = Long.compare(Long.parseLong(s), Long.parseLong(t));
            else if (isNum(s)) c = 1;
            else if (isNum(t)) c = -1;
            else c = Integer.compare(qualRank(s), qualRank(t)) != 0 ? Integer.compare(qualRank(s), qualRank(t)) : s.compareTo(t);
            if (c != 0) return c;
        }
        return 0;
    }
    static List<String> tokens(String v) {
        List<String> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+|[A-Za-z]+").matcher(v.toLowerCase());
        while (m.find()) out.add(m.group());
        return out;
    }
    static boolean isNum(String s) { return s.chars().allMatch(Character::isDigit); }
    static int qualRank(String q) {
        // An unknown qualifier gets rank 6, above snapshot but still below any number.
        return switch (q) { case "alpha", "a" -> 1; case "beta", "b" -> 2; case "milestone", "m" -> 3; case "rc", "cr" -> 4;
            case "snapshot" -> 5; default -> 6; };
    }

    static String sha1(String s) throws Exception {
        var md = java.security.MessageDigest.getInstance("SHA-1");
        return HexFormat.of().formatHex(md.digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Sorting in reverse puts children before their parents, so each directory is already
            // empty when it is deleted.
            for (Path q : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(q);
        }
    }
}
