/*
 * Builds the app's linked resource table and per-library R classes with aapt2. main unpacks each
 * AAR in name order, staging its res in its own directory and its assets in a shared one, records
 * its manifest package and R.txt symbols, inlines macros and compiles it to a flat zip; the app's
 * res is compiled last to overlay them. Linking also takes the framework APK and the stub APK from
 * stub(). Afterwards each library package gets an R.java with ids from the linked R.txt, and a
 * test config names the manifest, resource APK and app package.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** args: aarDir androidAllJar frameworkApk appManifest appRes appAssets outDir genDir testConfigFile [extraPackages]
 *  extraPackages: the project's other packages that read an R, colon-separated (same ids as the app's R) */
public class ResTool {
  static final String AAPT2 = System.getProperty("aapt2", "aapt2");
  /**
   * [^>] keeps the match inside the manifest start tag, so the package is taken from that tag's
   * own attribute.
   */
  static final Pattern PKG = Pattern.compile("<manifest[^>]*?package\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] a) throws Exception {
    long t0 = System.currentTimeMillis();
    Path aarDir = Paths.get(a[0]), fw = Paths.get(a[2]), manifest = Paths.get(a[3]).toAbsolutePath();
    Path out = Paths.get(a[6]).toAbsolutePath(), gen = Paths.get(a[7]);
    // These directories are emptied on each run, so the first-copy-wins rule below sees only this
    // run's files.
    for (String d : List.of("stage", "flat", "assets")) { rm(out.resolve(d)); Files.createDirectories(out.resolve(d)); }
    List<Path> aars;
    // Name order decides which AAR wins a shared asset path, and it also sets the order of the -R
    // overlays.
    try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
    Map<String, Map<String, String>> libSyms = new TreeMap<>(); // package -> R.txt: "type name" -> "int|int[] value"
    List<String> cmd = new ArrayList<>();
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", ""), pkg = null;
      Path stage = out.resolve("stage").resolve(name);
      List<String> rtxt = List.of();
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          byte[] b = z.getInputStream(e).readAllBytes();
          if (n.equals("AndroidManifest.xml")) pkg = pkg(new String(b, "UTF-8"));
          else if (n.equals("R.txt")) rtxt = new String(b, "UTF-8").lines().toList();
          else if (n.startsWith("res/") || n.startsWith("assets/")) {
            Path f = n.startsWith("res/") ? stage.resolve(n.substring(4)) : out.resolve(n);
            Files.createDirectories(f.getParent());
            // An existing file is kept, so for a path that two AARs both ship, the one that sorts
            // first wins.
            if (!Files.exists(f)) Files.write(f, b);
          }
        }
      }
      if (pkg != null && !rtxt.isEmpty()) {
        Map<String, String> m = libSyms.computeIfAbsent(pkg, k -> new TreeMap<>());
        // The split limit of 4 keeps an array whole: 'int[] styleable Foo { 0x1, 0x2 }' is stored
        // as key 'styleable Foo' with value 'int[] { 0x1, 0x2 }'.
        for (String l : rtxt) { String[] t = l.trim().split("\\s+", 4); if (t.length == 4) m.put(t[1] + " " + t[2], t[0] + " " + t[3]); }
      }
      // An AAR without res entries adds no overlay, but it still gets an R class below.
      if (!Files.isDirectory(stage)) continue;
      inlineMacros(stage);
      Path flat = out.resolve("flat/" + name + ".zip");
      run(AAPT2, "compile", "--dir", stage.toString(), "-o", flat.toString());
      cmd.add("-R"); cmd.add(flat.toString());
    }
    Path appFlat = out.resolve("flat/app.zip");
    run(AAPT2, "compile", "--dir", a[4], "-o", appFlat.toString());
    cmd.add("-R"); cmd.add(appFlat.toString()); // last overlay wins: app over libraries
    Path assets = Paths.get(a[5]);
    // App assets are copied after the AARs' with REPLACE_EXISTING, so an app file wins a shared
    // path.
    if (Files.isDirectory(assets)) try (Stream<Path> s = Files.walk(assets)) {
      for (Path p : s.filter(Files::isRegularFile).toList()) {
        Path f = out.resolve("assets").resolve(assets.relativize(p).toString());
        Files.createDirectories(f.getParent());
        Files.copy(p, f, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // These arguments are inserted before the -R flags, which stay in AAR order and then the
    // app's; --auto-add-overlay lets an overlay add new resources rather than only override
    // existing ones.
    cmd.addAll(0, List.of(AAPT2, "link", "-o", out.resolve("resources.ap_").toString(), "-I", fw.toString(),
        "-I", stub(Paths.get(a[1]), fw, out).toString(), "--manifest", manifest.toString(), "--auto-add-overlay",
        "--java", gen.toString(), "--output-text-symbols", out.resolve("R.txt").toString(), "-A", out.resolve("assets").toString()));
    if (a.length > 9) {
      List<String> extra = new ArrayList<>();
      for (String x : a[9].split(":")) if (!libSyms.containsKey(x)) extra.add(x); // a library's own R comes below
      if (!extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
    }
    run(cmd.toArray(new String[0]));

    // one R class per library package: the names of its R.txt, the ids and arrays of the linked table
    Map<String, String> table = new HashMap<>();
    for (String l : Files.readAllLines(out.resolve("R.txt"))) {
      String[] t = l.trim().split("\\s+", 4);
      if (t.length == 4) table.put(t[1] + " " + t[2], t[0] + " " + t[3]);
    }
    String appPkg = pkg(Files.readString(manifest));
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Map<String, String>> e : libSyms.entrySet()) {
      // The app package is skipped because aapt2's --java output already writes its R.
      if (e.getKey().equals(appPkg)) continue;
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (Map.Entry<String, String> sym : e.getValue().entrySet()) {
        String s = sym.getKey(), v = table.get(s);
        // The missing name is recorded as 'package:type name'; a styleable keeps its R.txt array,
        // and any other type gets int 0.
        if (v == null) { missing.add(e.getKey() + ":" + s); v = s.startsWith("styleable ") ? sym.getValue() : "int 0"; } // stale name
        // The limit of 2 keeps arrays whole: 'int[] { 0x1, 0x2 }' for styleable Foo becomes
        // 'public static final int[] Foo = { 0x1, 0x2 };'.
        String[] tn = s.split(" "), tv = v.split(" ", 2);
        byType.computeIfAbsent(tn[0], k -> new StringBuilder())
            .append("    public static final ").append(tv[0]).append(' ').append(tn[1]).append(" = ").append(tv[1]).append(";\n");
      }
      StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      byType.forEach((t, f) -> sb.append("  public static final class ").append(t).append(" {\n").append(f).append("  }\n"));
      Path f = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n").toString());
    }
    // The file is written even when empty, so it matches this run.
    Files.write(out.resolve("missing-symbols.txt"), missing);
    Path tc = Paths.get(a[8]);
    Files.createDirectories(tc.getParent());
    Files.writeString(tc, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + out.resolve("resources.ap_")
        + "\nandroid_custom_package=" + appPkg + "\n");
    System.out.println("ResTool: " + aars.size() + " AARs, " + libSyms.size() + " library R classes, " + missing.size()
        + " stale R.txt names (id 0, see missing-symbols.txt), " + (System.currentTimeMillis() - t0) + " ms");
  }

  static String pkg(String manifest) {
    // Comments are stripped first so a commented-out manifest tag can't supply the package; the
    // result is null when nothing matches.
    Matcher m = PKG.matcher(manifest.replaceAll("(?s)<!--.*?-->", ""));
    return m.find() ? m.group(1) : null;
  }

  /** aapt2 2.19 knows no <macro> (material 1.7+): replace @macro/x by its value, drop the declarations. */
  static void inlineMacros(Path res) throws IOException {
    Pattern decl = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>"), ref = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    Map<String, String> macros = new HashMap<>();
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) { xml = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
    // Macros are gathered across all files first, so a reference may name a macro declared in
    // another file; a repeated name keeps the last one read.
    for (Path p : xml) for (Matcher m = decl.matcher(Files.readString(p)); m.find(); ) macros.put(m.group(1), m.group(2).trim());
    if (macros.isEmpty()) return;
    // Each pass swaps a value that is exactly one known reference for that macro's current value,
    // so chains of up to ten links resolve.
    for (int i = 0; i < 10; i++) macros.replaceAll((k, v) -> { // macros may point to macros
      Matcher m = ref.matcher(v); return m.matches() && macros.containsKey(m.group(1)) ? macros.get(m.group(1)) : v; });
    for (Path p : xml) {
      String s = Files.readString(p);
      // Declarations are removed first, then references are replaced; unknown names stay as
      // written, and quoteReplacement keeps $ and \ in values literal.
      if (s.contains("macro")) Files.writeString(p, ref.matcher(decl.matcher(s).replaceAll(""))
          .replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group()))));
    }
  }

  /** Package "android" (id 0x01): the attrs and colors of android.R in android-all (API 35) that
   *  framework-res.apk (API 29) lacks, at their API 35 ids (android:lStar, @android:color/system_*). */
  static Path stub(Path androidAll, Path fw, Path out) throws Exception {
    Path dir = out.resolve("android-stub");
    rm(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Set<String> known = new HashSet<>();
    Process p = new ProcessBuilder(AAPT2, "dump", "resources", fw.toString()).redirectErrorStream(true).start();
    // A line like 'resource 0x01010000 attr/foo' adds 'attr/foo' to known; other packages' entries
    // don't match.
    Pattern rp = Pattern.compile("resource 0x01[0-9a-f]{6} ([a-z-]+/[A-Za-z0-9_.]+)");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = rp.matcher(l); if (m.find()) known.add(m.group(1)); }
    }
    p.waitFor();
    StringBuilder v = new StringBuilder("<resources>\n");
    // A null parent loader makes android.R come from the given jar alone, not from this tool's
    // classpath.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color")) {
        java.lang.reflect.Field[] fields = cl.loadClass("android.R$" + type).getFields();
        Map<Integer, Integer> typeIds = new HashMap<>(); // flagged (staged) names sit in another type id: skip
        // Fields are counted per type id, taken from bits 16 to 23; the most common type id is the
        // main one.
        for (java.lang.reflect.Field f : fields) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
        int main = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
        for (java.lang.reflect.Field f : fields) {
          String n = f.getName();
          if (known.contains(type + "/" + n) || ((f.getInt(null) >> 16) & 0xff) != main) continue;
          // A placeholder declaration plus a public entry pins each missing name to its android.R
          // id.
          v.append(type.equals("color") ? "<color name=\"" + n + "\">#ff808080</color>" : "<attr name=\"" + n + "\" format=\""
              + (n.equals("lStar") ? "float" : "reference|string|integer|boolean|color|float|dimension|fraction") + "\"/>").append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, f.getInt(null)));
        }
      }
    }
    Files.writeString(dir.resolve("res/values/values.xml"), v + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    run(AAPT2, "compile", "--dir", dir.resolve("res").toString(), "-o", dir.resolve("res.zip").toString());
    Path apk = out.resolve("android-stub.apk");
    run(AAPT2, "link", "-x", "-o", apk.toString(), "--manifest", dir.resolve("AndroidManifest.xml").toString(), dir.resolve("res.zip").toString());
    return apk;
  }

  static void run(String... cmd) throws Exception {
    // Output goes to this process's console; a nonzero exit throws, naming the tool and its
    // subcommand.
    if (new ProcessBuilder(cmd).inheritIO().start().waitFor() != 0) throw new RuntimeException("failed: " + cmd[0] + " " + cmd[1]);
  }

  static void rm(Path d) throws IOException {
    // Reverse order deletes children before their directory; a missing path is a no-op.
    if (Files.exists(d)) try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p); }
  }
}
