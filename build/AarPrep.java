// Build step run by maven-antrun-plugin (<java sourcefile=...>) in generate-sources.
// Java 17 single-file program, no dependencies. What it does:
//  1. unzips every AAR named in the dependency:build-classpath list files (main and test);
//  2. extracts each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes),
//     so kotlinc, javac and surefire all see them with no classpath tricks;
//  3. merges library manifests into target/AndroidManifest.xml (naive: <application> children, permissions);
//  4. copies app res + every AAR's res/ into target/res/<name>/ applying the aapt2 -> aapt v1 rewrite rules;
//  5. runs Debian's aapt v1 once: resources apk + R.java for the app package and every library package
//     that has an R.txt (--extra-packages); then re-adds post-API-29 framework attrs to R styleables;
//  6. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
// Skips everything when no input changed (stamp in target/classes).
// Args are key=value: basedir, target, mainAars, testAars, aapt, framework, androidAll, [minSdk].
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * All state is static and lives for one run. main fills arg and target. loadFrameworkAttrs fills
 * the attr sets that the resource rewrites read. Those rewrites fill the maps that patchStyleables
 * reads.
 */
public class AarPrep {
  /**
   * Each key=value argument is split at its first '=', so a value may itself contain '='.
   */
  static Map<String, String> arg = new HashMap<>();
  static Path target;

  public static void main(String[] a) throws Exception {
    for (String s : a) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
    Path base = Paths.get(arg.get("basedir"));
    target = Paths.get(arg.get("target"));
    long t0 = System.currentTimeMillis();
    List<Path> mainAars = readList(Paths.get(arg.get("mainAars")));
    List<Path> testAars = readList(Paths.get(arg.get("testAars")));
    // An AAR named in both lists is removed from the test list, so it is extracted only into
    // target/classes.
    testAars.removeAll(mainAars);

    // up to date? (same AARs, same app manifest/res/assets, same AarPrep.java and args) -> skip all
    Path stamp = target.resolve("classes/.aarprep-stamp");
    // The stamp compares the whole fingerprint text. A change to any arg, to an input's size or
    // modification time, or to the set of res/assets files forces a full run.
    String fp = fingerprint(base, mainAars, testAars);
    // The two output checks catch a stamp that survived after resources.ap_ or test-classes was
    // deleted.
    if (Files.exists(stamp) && Files.readString(stamp).equals(fp) && Files.exists(target.resolve("resources.ap_"))
        && Files.exists(target.resolve("test-classes/com/android/tools/test_config.properties"))) {
      System.out.println("AarPrep: up to date");
      return;
    }
    // The stamp is deleted before any work and written only as the last step, so a run that fails
    // midway is never taken as up to date.
    Files.deleteIfExists(stamp);

    // 1+2: unpack, extract classes
    Path aarDir = target.resolve("aar");
    // Shared by main and test unpacking, so the same .kotlin_module path in a main AAR and a test
    // AAR is also reported.
    Map<String, String> kotlinModules = new HashMap<>();
    List<Lib> libs = new ArrayList<>();
    // Only main AARs become Lib entries; test AARs add classes but no manifest, resources or R
    // package.
    for (Path aar : mainAars) libs.add(unpack(aar, aarDir, target.resolve("classes"), kotlinModules));
    for (Path aar : testAars) unpack(aar, aarDir, target.resolve("test-classes"), kotlinModules);

    long t1 = System.currentTimeMillis();
    // 3+4: manifest + resources
    loadFrameworkAttrs(arg.get("framework"), arg.get("androidAll"));
    Path appManifest = base.resolve("src/main/AndroidManifest.xml");
    String appPackage = manifestPackage(appManifest);
    Path manifest = target.resolve("AndroidManifest.xml");
    mergeManifest(appManifest, libs, appPackage, manifest);
    Path resOut = target.resolve("res");
    List<String> resDirs = new ArrayList<>();
    Path appRes = base.resolve("src/main/res");
    // The app's res is listed first so it takes precedence over every AAR's res (see the -S order
    // below).
    if (Files.isDirectory(appRes)) { copyRes(appRes, resOut.resolve("_app")); resDirs.add(resOut.resolve("_app").toString()); }
    List<String> extraPackages = new ArrayList<>();
    // packages besides the app's that the code imports R from: one resource table, several R classes
    for (String x : arg.getOrDefault("appRPackages", "").split("[:,\\s]+"))
      if (!x.isBlank() && !x.equals(appPackage)) extraPackages.add(x);
    for (Lib l : libs) {
      Path res = l.dir.resolve("res");
      if (Files.isDirectory(res)) { copyRes(res, resOut.resolve(l.name)); resDirs.add(resOut.resolve(l.name).toString()); }
      Path rtxt = l.dir.resolve("R.txt");
      // Only a non-empty R.txt marks a library that needs its own R class. The app package and
      // packages already listed are skipped, so --extra-packages names each package once.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && !l.pkg.equals(appPackage) && !extraPackages.contains(l.pkg))
        extraPackages.add(l.pkg);
    }

    long t2 = System.currentTimeMillis();
    // 5: aapt v1
    Path apk = target.resolve("resources.ap_");
    Path rDir = target.resolve("generated-sources/r");
    List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-crunch", "-M", manifest.toString(), "-I", arg.get("framework"),
        "-J", rDir.toString(), "-F", apk.toString()));
    // (no --output-text-symbols: it writes an R.txt per package and doubles aapt's time)
    if (arg.containsKey("minSdk")) { cmd.add("--min-sdk-version"); cmd.add(arg.get("minSdk")); }
    for (String d : resDirs) { cmd.add("-S"); cmd.add(d); } // first -S wins: app, then AARs in pom order
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    // Cleared first so R.java files of packages no longer requested do not linger.
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // The merged output is read to the end before waitFor, so aapt cannot block on a full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      System.err.println("aapt failed; command: " + String.join(" ", cmd));
      // Exits before the stamp and the test config are written, so the next run starts over.
      System.exit(1);
    }
    if (!out.isBlank()) System.out.println(out.strip());
    // Must run after aapt, because it edits the R.java files aapt just wrote.
    patchStyleables(rDir);
    long t3 = System.currentTimeMillis();

    // 6: Robolectric's build-system API config
    Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    // Absolute paths keep the properties valid whatever directory the tests run from.
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n");
    Files.writeString(stamp, fp);
    // The R count adds one for the app package, which extraPackages never holds.
    System.out.printf("AarPrep: %d main AARs, %d test AARs, %d res dirs, R for %d packages; ms: unpack %d, res %d, aapt %d%n",
        mainAars.size(), testAars.size(), resDirs.size(), extraPackages.size() + 1, t1 - t0, t2 - t1, t3 - t2);
  }

  /**
   * name is the AAR file name without ".aar" and also names its unpack and res directories. pkg is
   * "" when the AAR has no AndroidManifest.xml.
   */
  record Lib(String name, Path dir, String pkg) {}

  static String fingerprint(Path base, List<Path> mainAars, List<Path> testAars) throws IOException {
    // Args go through a TreeMap, so their order on the command line does not change the
    // fingerprint.
    StringBuilder b = new StringBuilder(new TreeMap<>(arg).toString()).append('\n');
    List<Path> inputs = new ArrayList<>(mainAars);
    inputs.addAll(testAars);
    // Includes this program's own source, so editing the build step reruns it.
    inputs.add(base.resolve("build/AarPrep.java"));
    inputs.add(base.resolve("src/main/AndroidManifest.xml"));
    for (String d : List.of("src/main/res", "src/main/assets"))
      if (Files.isDirectory(base.resolve(d))) try (Stream<Path> w = Files.walk(base.resolve(d))) { w.sorted().forEach(inputs::add); }
    // A missing input is recorded as "-", so its later appearance also forces a run.
    for (Path p : inputs) b.append(p).append(' ').append(Files.exists(p) ? Files.getLastModifiedTime(p).toMillis() + " " + Files.size(p) : "-").append('\n');
    return b.toString();
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return new ArrayList<>();
    // Entries are separated by the platform path separator, as in a classpath string.
    return Arrays.stream(Files.readString(f).trim().split(File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  // ~/.m2/repository/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> "<artifact>-<version>"
  static Lib unpack(Path aar, Path aarDir, Path classesOut, Map<String, String> kotlinModules) throws IOException {
    // For example, "foo-1.2.aar" gives "foo-1.2".
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = aarDir.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    // The AAR is unzipped again only when the .unpacked marker is missing or older than the AAR.
    // An unchanged AAR is therefore not unpacked again even when the build as a whole reruns.
    if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
      deleteTree(dir);
      // Everything is kept here, and no .kotlin_module tracking happens, because module files sit
      // inside the jars extracted below.
      unzip(Files.newInputStream(aar), dir, n -> true, null, null);
      // The marker is written only after the unzip completes, so a partial unpack is redone on the
      // next run.
      Files.writeString(stamp, aar.toString());
    }
    Files.createDirectories(classesOut);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
    if (Files.isDirectory(dir.resolve("libs")))
      try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path jar : jars)
      unzip(Files.newInputStream(jar), classesOut,
          n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"),
          kotlinModules, name);
    String pkg = Files.exists(dir.resolve("AndroidManifest.xml")) ? manifestPackage(dir.resolve("AndroidManifest.xml")) : "";
    return new Lib(name, dir, pkg);
  }

  static void unzip(InputStream in, Path dest, java.util.function.Predicate<String> keep,
                    Map<String, String> kotlinModules, String owner) throws IOException {
    // Closing the ZipInputStream also closes the stream passed in.
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        // Directory entries are skipped because createDirectories makes parents as files are
        // written. Names containing ".." are skipped entirely.
        if (e.isDirectory() || !keep.test(n) || n.contains("..")) continue;
        // Two jars that carry the same .kotlin_module path overwrite each other's file, so the map
        // records which AAR wrote each path. Jars within one AAR share an owner and are not
        // reported.
        if (kotlinModules != null && n.endsWith(".kotlin_module")) {
          String prev = kotlinModules.put(n, owner);
          if (prev != null && !prev.equals(owner))
            System.out.println("AarPrep WARNING: " + n + " in both " + prev + " and " + owner + " (top-level Kotlin functions of one may be invisible)");
        }
        Path f = dest.resolve(n);
        Files.createDirectories(f.getParent());
        Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  // ---- naive manifest merge: library <application> children (providers + their meta-data, services,
  // receivers, activities) and <uses-permission>; same tag + android:name => merge children;
  // tools:node="remove" in the app manifest wins; ${applicationId} -> app package.
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  static void mergeManifest(Path appManifest, List<Lib> libs, String appPackage, Path out) throws Exception {
    var f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    // Namespace awareness is what lets getAttributeNS find the android: and tools: attributes.
    f.setNamespaceAware(true);
    org.w3c.dom.Document app = f.newDocumentBuilder().parse(appManifest.toFile());
    org.w3c.dom.Element root = app.getDocumentElement();
    org.w3c.dom.Element application = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElse(null);
    // An app manifest without <application> gets an empty one, so library components have
    // somewhere to go.
    if (application == null) application = (org.w3c.dom.Element) root.appendChild(app.createElement("application"));
    for (Lib l : libs) {
      Path m = l.dir.resolve("AndroidManifest.xml");
      if (!Files.exists(m)) continue;
      org.w3c.dom.Element lroot = f.newDocumentBuilder().parse(m.toFile()).getDocumentElement();
      for (org.w3c.dom.Element e : children(lroot)) {
        // Only <uses-permission> and <application> children are taken from a library; its other
        // top-level elements are ignored.
        if (e.getTagName().equals("uses-permission")) mergeInto(root, e, l.pkg);
        if (e.getTagName().equals("application")) for (org.w3c.dom.Element c : children(e)) mergeInto(application, c, l.pkg);
      }
    }
    // Runs after all merging. An app element marked tools:node="remove" first absorbs the matching
    // library element, then both disappear.
    removeToolsRemoved(root);
    // Whitespace-only text is removed so the INDENT output does not mix the original indentation
    // with the transformer's.
    stripBlankText(root);
    var t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
    StringWriter w = new StringWriter();
    t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(w));
    // The placeholder is replaced in the serialized text, so it is expanded in any attribute or
    // text, whether from the app or a library.
    Files.writeString(out, w.toString().replace("${applicationId}", appPackage));
  }

  /**
   * Returns only element children, in document order. The list is a copy, so callers may remove
   * children while looping over it.
   */
  static List<org.w3c.dom.Element> children(org.w3c.dom.Element e) {
    List<org.w3c.dom.Element> r = new ArrayList<>();
    for (org.w3c.dom.Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof org.w3c.dom.Element x) r.add(x);
    return r;
  }

  static void stripBlankText(org.w3c.dom.Node n) {
    for (org.w3c.dom.Node c = n.getFirstChild(); c != null; ) {
      org.w3c.dom.Node next = c.getNextSibling();
      if (c.getNodeType() == org.w3c.dom.Node.TEXT_NODE && c.getTextContent().isBlank()) n.removeChild(c);
      else stripBlankText(c);
      c = next;
    }
  }

  /**
   * For example, ".Foo" with pkg "com.example" gives "com.example.Foo"; names not starting with
   * '.' are kept as they are.
   */
  static String fullName(String n, String pkg) { return n.startsWith(".") ? pkg + n : n; }

  /**
   * An element is matched by tag and android:name. A match absorbs the library element's children
   * recursively; otherwise the library element is deep-copied in with its full name.
   */
  static void mergeInto(org.w3c.dom.Element parent, org.w3c.dom.Element lib, String libPkg) {
    String name = fullName(lib.getAttributeNS(ANDROID_NS, "name"), libPkg);
    // Elements with no android:name cannot be matched and are dropped when their parent matched.
    // Under a newly copied component they arrive with the deep copy.
    if (name.isEmpty()) return;
    for (org.w3c.dom.Element c : children(parent)) {
      String cn = c.getAttributeNS(ANDROID_NS, "name");
      // The app's name is tried as written and also expanded with the library's package. So ".Foo"
      // in the app matches "com.lib.Foo" from a library whose package is com.lib.
      if (c.getTagName().equals(lib.getTagName()) && (cn.equals(name) || fullName(cn, libPkg).equals(name))) {
        if (!"remove".equals(c.getAttributeNS(TOOLS_NS, "node")))
          for (org.w3c.dom.Element lc : children(lib)) mergeInto(c, lc, libPkg);
        return;
      }
    }
    org.w3c.dom.Element copy = (org.w3c.dom.Element) parent.getOwnerDocument().importNode(lib, true);
    // The name is written in full because the copy now sits in the app manifest, whose package
    // would resolve a leading '.' differently.
    copy.setAttributeNS(ANDROID_NS, "android:name", name);
    parent.appendChild(copy);
  }

  static void removeToolsRemoved(org.w3c.dom.Element e) {
    for (org.w3c.dom.Element c : children(e)) {
      // A removed element is not searched further. children() returns a copy, so removing during
      // the loop skips no siblings.
      if ("remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) e.removeChild(c);
      else removeToolsRemoved(c);
    }
  }

  static String manifestPackage(Path m) throws IOException {
    // A plain text match: the first package="..." in the file wins, and a manifest without one
    // gives "".
    Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
    return x.find() ? x.group(1) : "";
  }

  // ---- aapt2 -> aapt v1 rewrite rules -------------------------------------------------------------
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)$");
  /**
   * copyRes skips directories whose -vN qualifier is above this. Android attrs missing from this
   * framework are handled by rule 6.
   */
  static final int MAX_API = 29; // Debian's framework-res.apk is API 29

  static void copyRes(Path src, Path dst) throws IOException {
    // The destination is cleared first so files removed from the source do not survive from an
    // earlier run.
    deleteTree(dst);
    try (DirectoryStream<Path> typeDirs = Files.newDirectoryStream(src)) {
      for (Path td : typeDirs) {
        if (!Files.isDirectory(td)) continue;
        String dn = td.getFileName().toString();
        Matcher q = API_QUALIFIER.matcher(dn);
        // For example, values-v31 and drawable-v33 are skipped whole, while values-v29 and
        // values-v21 are kept.
        if (q.find() && Integer.parseInt(q.group(1)) > MAX_API) continue;          // rule 1
        boolean values = dn.equals("values") || dn.startsWith("values-");
        Path out = dst.resolve(dn);
        Files.createDirectories(out);
        try (DirectoryStream<Path> files = Files.newDirectoryStream(td)) {
          for (Path f : files) {
            Path o = out.resolve(f.getFileName().toString());
            // Non-XML files are copied byte for byte. dst was just cleared, so Files.copy finds no
            // existing file.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
            String s = Files.readString(f, StandardCharsets.UTF_8);
            // values directories get rules 2, 3, 4 and 6; every other XML file gets rules 5 and
            // 6b.
            String r = values ? rewriteValues(s) : rewriteXml(s);
            Files.writeString(o, r, StandardCharsets.UTF_8);
          }
        }
      }
    }
  }

  static String rewriteValues(String s) {
    // rule 2: <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    // rule 3: <attr name="android:x" format="..."/> re-declares a framework attr for aapt v1: drop format
    s = s.replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2");
    // This second form covers name before format; the line above covers format before name.
    s = s.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
    // rule 4: <dimen>30%</dimen> -> fraction-typed dimen item (aapt v1: "Fraction types not allowed")
    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>",
        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
    // rule 6: framework attrs newer than API 29 (e.g. android:lStar, core >= 1.7).
    //  - in a declare-styleable: drop the reference, remember it; patchStyleables() puts it back into R
    //    (styleable arrays live only in R.java, so the runtime still gets the real attr id)
    //  - a style <item name="android:X"> for such an attr: dropped (that style setting is lost)
    s = replaceAll(s, STYLEABLE, m -> {
      // The styleable name, such as "Foo" or "Foo.Bar", becomes the key patchStyleables later
      // uses.
      String name = m.group(1);
      String body = replaceAll(m.group(2), ANDROID_ATTR_REF, a -> {
        if (isKnown(a.group(1))) return a.group();
        // Only attrs that newAttrIds holds reach here, so patchStyleables always finds an id for
        // each remembered attr.
        newAttrsInStyleables.computeIfAbsent(name, k -> new TreeSet<>()).add(a.group(1));
        return "";
      });
      // Only the body is replaced, so the declare-styleable tags themselves stay.
      return m.group().replace(m.group(2), body);
    });
    // count returns "", so an unknown style item is removed and tallied under its attr name.
    s = replaceAll(s, ANDROID_ITEM, m -> isKnown(m.group(1)) ? m.group() : count("style item android:" + m.group(1)));
    return s;
  }

  static String rewriteXml(String s) {
    // rule 5: forward @id/ references (aapt2 collects ids globally, aapt v1 per file in order)
    s = s.replace("=\"@id/", "=\"@+id/");
    // rule 6b: XML attributes android:X newer than API 29: dropped
    return replaceAll(s, ANDROID_XML_ATTR, m -> isKnown(m.group(1)) ? m.group() : count("xml attr android:" + m.group(1)));
  }

  // ---- framework attrs newer than the API-29 framework-res.apk ----------------------------------
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR_REF = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"\\s*>[^<]*</item>");
  /**
   * The leading whitespace is part of the match, so a dropped attribute takes its separating space
   * with it.
   */
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  static Set<String> knownAttrs = new HashSet<>();          // android:attr names in framework-res.apk (API 29)
  static Map<String, Integer> newAttrIds = new HashMap<>();  // android.R.attr of android-all (API 35)
  static Map<String, Set<String>> newAttrsInStyleables = new TreeMap<>();
  static Map<String, Integer> dropped = new TreeMap<>();

  /**
   * An attr is dropped only if android-all defines it and framework-res lacks it. Attrs unknown to
   * both are left for aapt to judge, and with no androidAll every attr counts as known.
   */
  static boolean isKnown(String attr) { return knownAttrs.contains(attr) || !newAttrIds.containsKey(attr); }
  /**
   * Returns "" so it can serve directly as a replacement while it tallies each dropped reference.
   */
  static String count(String what) { dropped.merge(what, 1, Integer::sum); return ""; }

  static String replaceAll(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder b = new StringBuilder();
    while (m.find()) m.appendReplacement(b, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(b).toString();
  }

  static void loadFrameworkAttrs(String framework, String androidAll) throws Exception {
    // aapt's dump names each attr as " android:attr/NAME"; every such name found in the framework
    // apk is recorded as known.
    Process p = new ProcessBuilder(arg.getOrDefault("aapt", "aapt"), "dump", "resources", framework).redirectErrorStream(true).start();
    Matcher m = Pattern.compile(" android:attr/([A-Za-z0-9_]+)").matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) knownAttrs.add(m.group(1));
    p.waitFor();
    if (androidAll == null) return;
    // The null parent means android.R$attr can only come from the android-all jar. getInt(null)
    // reads each static int id.
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[] {Paths.get(androidAll).toUri().toURL()}, null)) {
      for (java.lang.reflect.Field f : Class.forName("android.R$attr", true, cl).getFields())
        newAttrIds.put(f.getName(), f.getInt(null));
    }
  }

  // Put the dropped android:X attrs back into every generated R.java: insert the id into the sorted
  // styleable array, shift the index constants behind it, add Styleable_android_X.
  static void patchStyleables(Path rDir) throws IOException {
    if (!dropped.isEmpty()) System.out.println("AarPrep: dropped (newer than API 29): " + dropped);
    if (newAttrsInStyleables.isEmpty()) return;
    System.out.println("AarPrep: re-added to R styleables: " + newAttrsInStyleables);
    List<Path> rs;
    // Every R.java is patched, the app's and each extra package's, since each one carries its own
    // styleable arrays.
    try (Stream<Path> w = Files.walk(rDir)) { rs = w.filter(x -> x.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path r : rs) {
      String src = Files.readString(r);
      int from = src.indexOf("public static final class styleable");   // only edit R.styleable
      if (from < 0) continue;
      // from + 10 starts the search past the styleable header itself. With no following class, the
      // section runs to the end of the file.
      int to = src.indexOf("public static final class ", from + 10);
      if (to < 0) to = src.length();
      String sty = src.substring(from, to);
      for (var e : newAttrsInStyleables.entrySet())
        for (String attr : e.getValue()) sty = insertAttr(sty, e.getKey().replace('.', '_'), attr, newAttrIds.get(attr));
      Files.writeString(r, src.substring(0, from) + sty + src.substring(to));
    }
  }

  static String insertAttr(String src, String styleable, String attr, int id) {
    Matcher a = Pattern.compile("(public static final int\\[\\] " + Pattern.quote(styleable) + " = \\{)([^}]*)(\\};)").matcher(src);
    if (!a.find()) return src;
    List<Integer> ids = new ArrayList<>();
    for (String x : a.group(2).split(",")) if (!x.isBlank()) ids.add(Integer.decode(x.trim()));
    // An id already in the array leaves the source unchanged, so patching the same R.java twice
    // adds nothing.
    if (ids.contains(id)) return src;
    int pos = 0;
    while (pos < ids.size() && Integer.compareUnsigned(ids.get(pos), id) < 0) pos++;
    ids.add(pos, id);
    String arr = ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
    src = src.substring(0, a.start(2)) + "\n            " + arr + "\n        " + src.substring(a.end(2));
    // other styleables whose name extends this one (Foo_Bar vs Foo) must not be renumbered
    Set<String> longer = new HashSet<>();
    // Fields of a styleable such as Foo_Bar also start with "Foo_", so those array names are
    // collected to protect their constants.
    Matcher all = Pattern.compile("public static final int\\[\\] (" + Pattern.quote(styleable) + "_[A-Za-z0-9_]+) = ").matcher(src);
    while (all.find()) longer.add(all.group(1));
    final int p = pos;
    // Index constants at or after pos move up by one. With pos 1, Foo_a = 0 stays and Foo_b = 1
    // becomes 2. Only "= digits;" fields match, so the int[] arrays are untouched.
    src = replaceAll(src, Pattern.compile("(public static final int (" + Pattern.quote(styleable) + "_[A-Za-z0-9_]+) = )(\\d+);"), m -> {
      String field = m.group(2);
      for (String l : longer) if (field.startsWith(l + "_")) return m.group();
      int idx = Integer.parseInt(m.group(3));
      return m.group(1) + (idx >= p ? idx + 1 : idx) + ";";
    });
    // The first ';' after the array's start ends its "};", so the new constant lands just after
    // the array.
    int close = src.indexOf(";", a.start()) + 1;
    return src.substring(0, close) + "\n        public static final int " + styleable + "_android_" + attr + " = " + p + ";" + src.substring(close);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> w = Files.walk(p)) {
      // Reverse order visits children before their directory, so each directory is empty when it
      // is deleted.
      for (Path x : w.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
