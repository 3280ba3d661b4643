// Build step run by exec-maven-plugin at generate-sources (java source-launcher, JDK 17, no deps):
//   java -cp <compile classpath incl. android-all> src/build/AndroidResources.java
// 1. unzips target/aar/*.aar (copied there by maven-dependency-plugin), puts classes.jar + libs/*.jar
//    into target/classes (target/aar-test/*.aar -> target/test-classes) so javac/kotlinc/surefire see them;
// 2. rewrites library res/ for aapt v1 (aapt2-only syntax: <macro>, <id>, % dimens, ...);
// 3. builds target/android-ext.apk: an extra "android" package with the public framework resources
//    newer than the API-29 framework-res.apk (e.g. android:lStar, @android:color/system_*), ids from android-all;
// 4. runs aapt -> target/resources.ap_ (for Robolectric) + app R.java + R.txt;
// 5. writes each library's R.java (fields from its R.txt, values = the app's R constants);
// 6. copies the src/main/java sources that pom.xml's <app.sources> list names to target/generated-sources/app.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  static final String AAPT = System.getProperty("aapt", "aapt");
  static final String FW = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
  static final Path T = Paths.get("target");
  /**
   * Holds the app's R.java from aapt and the library R.java files that main writes afterwards; it
   * is wiped before aapt runs.
   */
  static final Path GEN = T.resolve("generated-sources/r");
  // AARs whose res aapt v1 can't take (an attr defined twice with another format, drawables of AARs not on the
  // path); the app shows none of their screens, and their R classes still come from their R.txt
  static final List<String> NO_RES = List.of("payments-core-", "paymentsheet-");
  // AARs built against the old support library: their classes and layouts are pointed at AndroidX, as Jetifier does
  static final List<String> JETIFY = List.of("core-0.9.", "commons-0.9.", "library-1.4.2", "library-circular-",
      "compact-calendar-view-");
  /**
   * Entries apply in order, and every match is replaced, so a specific class must come before the
   * broader prefix it falls under. ActivityCompat goes to androidx/core/app before the remaining
   * android/support/v4/app/ names go to androidx/fragment/app/.
   */
  static final String[][] SUPPORT_TO_ANDROIDX = {
      {"android/support/annotation/", "androidx/annotation/"},
      {"android/support/v4/content/", "androidx/core/content/"},
      {"android/support/v4/graphics/", "androidx/core/graphics/"},
      {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
      {"android/support/v4/view/", "androidx/core/view/"},
      {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
      {"android/support/v4/app/", "androidx/fragment/app/"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
      {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
      {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
      {"android/support/v7/widget/", "androidx/appcompat/widget/"}};

  /**
   * Order matters here. Library res must be unpacked before fixRes runs, the extension apk must
   * exist before aapt includes it, and the library R classes need the R.txt that aapt writes.
   */
  public static void main(String[] args) throws Exception {
    selectSources();
    List<Path> libs = new ArrayList<>();
    // Only main AARs supply resources and R classes. Test AARs supply their jars; the res they
    // unpack into target/aar-x is never passed to aapt.
    for (Path aar : list(T.resolve("aar"), ".aar")) libs.add(unpack(aar, T.resolve("classes")));
    for (Path aar : list(T.resolve("aar-test"), ".aar")) unpack(aar, T.resolve("test-classes"));

    Path ext = buildFrameworkExtension();

    // The framework apk and the extension apk are both given with -I, so an android reference
    // resolves against either. -m with -J writes R.java under its package directories inside GEN.
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
        "-M", "src/main/AndroidManifest.xml", "-I", FW, "-I", ext.toString(),
        "-J", GEN.toString(), "-F", T.resolve("resources.ap_").toString(),
        "--output-text-symbols", T.toString(), "-S", "src/main/res"));
    if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
    for (Path lib : libs) {
      Path res = lib.resolve("res");
      // A library is left out of aapt when it has no res directory or when its unpacked directory
      // name starts with a NO_RES prefix. Its R class is still written below.
      if (!Files.isDirectory(res) || NO_RES.stream().anyMatch(lib.getFileName().toString()::startsWith)) continue;
      // Rewritten copies go to target/aar-res/<name>, and the unpacked originals stay as they are.
      Path fixed = T.resolve("aar-res").resolve(lib.getFileName());
      fixRes(res, fixed);
      cmd.addAll(List.of("-S", fixed.toString()));
    }
    // GEN is cleared right before aapt, so R.java files of packages no longer built do not remain.
    // The library R files written below land in the same tree afterwards.
    deleteTree(GEN);
    Files.createDirectories(GEN);
    run(cmd);

    // library R classes: every symbol of the library's R.txt, valued by the app's R
    String appPkg = manifestPackage(Paths.get("src/main/AndroidManifest.xml"));
    Map<String, Set<String>> appSyms = readRTxt(T.resolve("R.txt"));
    // The set is seeded with the app's package, so no library with that package overwrites the
    // app's R.java. When several libraries share a package, only the first in sorted order gets an
    // R.java.
    Set<String> done = new HashSet<>(Set.of(appPkg));
    for (Path lib : libs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      Path rtxt = lib.resolve("R.txt");
      if (pkg == null || !done.add(pkg) || !Files.exists(rtxt)) continue;
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
      for (Map.Entry<String, Set<String>> e : readRTxt(rtxt).entrySet()) {
        String type = e.getKey();
        sb.append("  public static final class ").append(type).append(" {\n");
        for (String sym : e.getValue()) {
          // An R.txt line "int[] styleable Foo { ... }" was stored as "[]Foo", so it becomes
          // "int[] Foo" valued <appPkg>.R.styleable.Foo. A line "int id bar ..." becomes "int
          // bar".
          String decl = sym.startsWith("[]") ? "int[] " + sym.substring(2) : "int " + sym;
          // Only symbols that the app's R also has get a field, so each generated reference names
          // a constant aapt produced. A type whose symbols are all absent still gets an empty
          // nested class.
          if (appSyms.getOrDefault(type, Set.of()).contains(sym))
            sb.append("    public static final ").append(decl).append(" = ").append(appPkg)
                .append(".R.").append(type).append('.').append(sym.replace("[]", "")).append(";\n");
        }
        sb.append("  }\n");
      }
      Path out = GEN.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb.append("}\n"));
    }
  }

  // ---- the compiled sources: pom.xml's <app.sources> globs over src/main/java ----
  static void selectSources() throws IOException {
    // DOTALL lets the non-greedy group span the several lines of the list. Only the first
    // <app.sources> element is read.
    Matcher m = Pattern.compile("<app\\.sources>(.*?)</app\\.sources>", Pattern.DOTALL)
        .matcher(Files.readString(Paths.get("pom.xml")));
    List<PathMatcher> in = new ArrayList<>(), out = new ArrayList<>();
    // Without the element no include glob exists, so no file is selected and the cleanup below
    // deletes every earlier copy.
    if (m.find())
      for (String line : m.group(1).split("\n")) {
        // Each line is one glob relative to src/main/java. Blank lines and lines starting with #
        // are ignored, and a leading ! makes the rest of the line an exclude glob.
        String g = line.trim();
        if (g.isEmpty() || g.startsWith("#")) continue;
        boolean ex = g.startsWith("!");
        (ex ? out : in).add(FileSystems.getDefault().getPathMatcher("glob:" + (ex ? g.substring(1) : g)));
      }
    Path src = Paths.get("src/main/java"), dest = T.resolve("generated-sources/app");
    Set<Path> selected = new HashSet<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        // A file is taken when at least one include glob matches it and no exclude glob does, so
        // excludes win over includes.
        if (in.stream().noneMatch(p -> p.matches(rel)) || out.stream().anyMatch(p -> p.matches(rel))) continue;
        selected.add(rel);
        Path o = dest.resolve(rel.toString());
        // An identical existing copy is left untouched, so its modification time stays as it was.
        if (Files.exists(o) && Arrays.equals(Files.readAllBytes(o), Files.readAllBytes(f))) continue;
        Files.createDirectories(o.getParent());
        Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
    // Deletes copies that are no longer selected. Only files are removed, so emptied directories
    // remain.
    if (Files.isDirectory(dest))
      try (Stream<Path> s = Files.walk(dest)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
          if (!selected.contains(dest.relativize(f))) Files.delete(f);
      }
    System.out.println("app sources: " + selected.size() + " files");
  }

  // ---- AAR handling ----
  static Path unpack(Path aar, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    boolean jetify = JETIFY.stream().anyMatch(name::startsWith);
    // The res, manifest and R.txt go to target/aar-x/<name without .aar>. The directory is cleared
    // first, so entries from an earlier unpack of that AAR do not linger.
    Path dir = T.resolve("aar-x").resolve(name);
    deleteTree(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        if (e.isDirectory()) continue;
        String n = e.getName();
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          // The nested jar is read fully into memory because unzipJar closes the stream it gets,
          // which would otherwise close this AAR's stream too.
          unzipJar(new ByteArrayInputStream(zin.readAllBytes()), classesDir, jetify);
        } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
          Path out = dir.resolve(n);
          Files.createDirectories(out.getParent());
          // Only XML entries are jetified, with '.' as the separator since layouts name classes in
          // dotted form. Images and other files are copied byte for byte.
          if (jetify && n.endsWith(".xml"))
            Files.writeString(out, jetify(new String(zin.readAllBytes(), StandardCharsets.UTF_8), '.'));
          else Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return dir;
  }

  static void unzipJar(InputStream in, Path dest, boolean jetify) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(in)) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        // Each jar's manifest and signature files are skipped. Jars unpacked into one directory
        // therefore don't overwrite each other's, and rewritten classes carry no signature
        // entries.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)"))
          continue;
        Path out = dest.resolve(n).normalize();
        // An entry whose normalized path would leave dest, such as one starting with ../, is
        // skipped.
        if (!out.startsWith(dest)) continue;
        Files.createDirectories(out.getParent());
        // A later jar overwrites same-named files from an earlier one.
        if (jetify && n.endsWith(".class")) Files.write(out, jetifyClass(zin.readAllBytes()));
        else Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String jetify(String s, char separator) {
    // String.replace changes every occurrence. The slash-form table is first turned into the
    // caller's separator: '/' for class-file names and '.' for XML.
    for (String[] m : SUPPORT_TO_ANDROIDX) s = s.replace(m[0].replace('/', separator), m[1].replace('/', separator));
    return s;
  }

  /** Rewrites the class names in a class file's constant pool (its CONSTANT_Utf8 entries). */
  static byte[] jetifyClass(byte[] c) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(buf);
    // Copies the magic number, then the minor and major version, read as two four-byte ints.
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    // The pool count is one more than the number of slots, so entries run from 1 to count-1. The
    // count is written back unchanged because only entry contents are rewritten.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      int size;
      switch (tag) {
        case 1:
          byte[] utf = new byte[in.readUnsignedShort()];
          in.readFully(utf);
          // ISO-8859-1 maps each byte to one char and back, so non-ASCII bytes survive the round
          // trip while ASCII class names are replaced. The new byte length replaces the old one.
          byte[] fixed = jetify(new String(utf, StandardCharsets.ISO_8859_1), '/').getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(fixed.length);
          out.write(fixed);
          continue;
        // Long and Double constants hold 8 bytes and take two pool slots, hence the extra i++.
        case 5: case 6: size = 8; i++; break;
        // Integer, Float, the field, method and interface-method refs, NameAndType and the two
        // dynamic kinds carry 4 bytes, and MethodHandle carries 3. Class, String, MethodType,
        // Module and Package carry a 2-byte index.
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
        case 15: size = 3; break;
        default: size = 2;
      }
      byte[] b = new byte[size];
      in.readFully(b);
      out.write(b);
    }
    // Everything after the pool refers to constants by index, and no index changed, so the rest of
    // the class is copied as is.
    in.transferTo(out);
    return buf.toByteArray();
  }

  // ---- aapt2 -> aapt v1 resource rewrites ----
  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL);

  static void fixRes(Path res, Path out) throws IOException {
    deleteTree(out);
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    // Macro definitions from every values file are collected before any file is rewritten, so an
    // @macro reference resolves whichever file defines it. A name defined twice keeps the last one
    // read.
    for (Path f : files)
      if (isValues(f) && f.toString().endsWith(".xml")) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    for (Path f : files) {
      Path o = out.resolve(res.relativize(f).toString());
      Files.createDirectories(o.getParent());
      // Non-XML files such as images are copied unchanged.
      if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
      String s = Files.readString(f);
      if (isValues(f)) {
        s = MACRO.matcher(s).replaceAll("");                                           // aapt2 <macro>
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>"); // aapt2 <id/>
        // For example, <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
        // format="fraction">50%</item>. A dimen not ending in % is left alone.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>",                    // % in <dimen>
            "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // The first pattern drops a format placed before an android: name, and the second drops
        // one placed after it. So <attr format="dimension" name="android:textSize"/> ends as <attr
        // name="android:textSize"/>.
        s = s.replaceAll("(<attr\\b[^>]*?) format=\"[^\"]*\"([^>]*name=\"android:)", "$1$2") // format on android: attr
             .replaceAll("(<attr\\b[^>]*name=\"android:[^\"]+\"[^>]*?) format=\"[^\"]*\"", "$1");
        s = replaceAll(STYLEABLE, s, AndroidResources::dedupeAttrs);                   // dup attr in styleable
      } else {
        // In layouts and other non-values XML, each @id/ reference becomes @+id/, so an id used
        // before the view that declares it is still created.
        s = s.replace("\"@id/", "\"@+id/");                                             // forward @id refs
      }
      // Up to five rounds let a macro whose body names another macro resolve. A name with no
      // definition is left as written.
      for (int i = 0; i < 5 && s.contains("@macro/"); i++)
        s = replaceAll(Pattern.compile("@macro/([A-Za-z0-9_.]+)"), s, m -> macros.getOrDefault(m.group(1), m.group()));
      Files.writeString(o, s);
    }
  }

  /**
   * Qualified folders such as values-night or values-v21 count as values folders too.
   */
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static String dedupeAttrs(Matcher m) {
    Set<String> seen = new HashSet<>();
    // Works line by line over the whole styleable block. The first self-closing <attr/> line with
    // a given name stays, later ones with that name are dropped, and all other lines are kept. The
    // -1 limit keeps trailing empty pieces, so the newlines are rebuilt exactly.
    return Arrays.stream(m.group().split("\n", -1)).filter(line -> {
      Matcher a = Pattern.compile("<attr\\b[^>]*name=\"([^\"]+)\"[^>]*/>").matcher(line);
      return !a.find() || seen.add(a.group(1));
    }).collect(Collectors.joining("\n"));
  }

  // ---- extra "android" package: public resources newer than framework-res.apk (API 29) ----
  static Path buildFrameworkExtension() throws Exception {
    Set<String> known = new HashSet<>();
    // Collects, as type/name, each resource aapt lists for framework-res.apk with this flags
    // value. Dots become underscores, so a style Theme.Material matches the R field
    // Theme_Material.
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+): flags=0x40000000")
        .matcher(run(List.of(AAPT, "dump", "resources", FW)));
    while (m.find()) known.add(m.group(1).replace('.', '_'));
    StringBuilder v = new StringBuilder("<resources>\n");
    for (String type : List.of("attr", "color", "dimen", "string", "style", "drawable", "id", "integer", "bool")) {
      // Reflection reads the android.R classes found on the classpath, whose fields give each
      // resource's name and id.
      java.lang.reflect.Field[] fields = Class.forName("android.R$" + type).getFields();
      Map<Integer, Long> typeIds = new HashMap<>();  // skip staged/flagged ids (e.g. 0x01b7....) of other type ids
      // Counts fields per type byte, bits 16-23 of the id; for example, 0x01010000 >> 16 & 0xff is
      // 0x01. The most frequent byte is taken as the type's id, and fields with any other byte are
      // skipped below.
      for (java.lang.reflect.Field f : fields) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1L, Long::sum);
      int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
      for (java.lang.reflect.Field f : fields) {
        // Skips resources framework-res.apk already has and those outside the majority type id.
        if (known.contains(type + "/" + f.getName()) || ((f.getInt(null) >> 16) & 0xff) != typeId) continue;
        // Style R fields use underscores where the style name has dots, so Theme_Material_Light is
        // declared as Theme.Material.Light.
        String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
        String def;
        // These are placeholder values: each name exists in the package with its id from
        // android.R. The attr is declared to accept any of the listed formats.
        switch (type) {
          case "attr": def = "<attr name=\"" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; break;
          case "color": case "drawable": def = "<" + type + " name=\"" + name + "\">#ff000000</" + type + ">"; break;
          case "dimen": def = "<dimen name=\"" + name + "\">0dp</dimen>"; break;
          case "string": def = "<string name=\"" + name + "\"></string>"; break;
          case "style": def = "<style name=\"" + name + "\" parent=\"\"/>"; break;
          case "integer": def = "<integer name=\"" + name + "\">0</integer>"; break;
          case "bool": def = "<bool name=\"" + name + "\">false</bool>"; break;
          default: def = "<item type=\"id\" name=\"" + name + "\"/>";
        }
        // The public entry pins the resource to the id the R field holds, written as eight hex
        // digits, so compiled references and these resources agree.
        v.append(def).append(String.format("\n<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, f.getInt(null)));
      }
    }
    Path dir = T.resolve("android-ext");
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), v.append("</resources>\n"));
    // The package is named android, so references like @android:color/... can resolve in it too.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    Path apk = T.resolve("android-ext.apk");
    run(List.of(AAPT, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()));
    return apk;
  }

  // ---- helpers ----
  static String manifestPackage(Path manifest) throws IOException {
    // The first package attribute in the file is taken. It is null when there is none, which main
    // treats as having no library package.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** type -> symbol names ("[]Name" for int[] styleables), in file order. */
  static Map<String, Set<String>> readRTxt(Path rtxt) throws IOException {
    // TreeMap orders the resource types by name. Each type's LinkedHashSet keeps file order and
    // drops a repeated symbol.
    Map<String, Set<String>> map = new TreeMap<>();
    for (String line : Files.readAllLines(rtxt)) {
      // Limit 4 leaves the value, which may contain spaces, in p[3], so p[0] is the Java type,
      // p[1] the resource type and p[2] the name. Lines with fewer than three fields are skipped.
      String[] p = line.split(" ", 4);
      if (p.length < 3) continue;
      map.computeIfAbsent(p[1], k -> new LinkedHashSet<>()).add((p[0].equals("int[]") ? "[]" : "") + p[2]);
    }
    return map;
  }

  static String replaceAll(Pattern p, String s, java.util.function.Function<Matcher, String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
    return m.appendTail(sb).toString();
  }

  static List<Path> list(Path dir, String suffix) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      // Sorting by path gives the AARs, and with them the -S order and written R files, a stable
      // name order. A missing directory yields an empty list.
      return s.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
    }
  }

  static String run(List<String> cmd) throws Exception {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor, so a process that fills the pipe is never left
    // waiting for a reader. Stderr is merged into the same stream.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // These warning lines are dropped from what is shown and from the failure message, but the
    // returned text keeps them.
    String noise = "(?m)^(ResourceType W .*|warning: Package not found for resource #0101.*)\\R?";
    String shown = out.replaceAll(noise, "");
    if (rc != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed (" + rc + "):\n" + shown);
    // Dump output is parsed by the caller, so only other commands echo what remains.
    if (!cmd.get(1).equals("dump") && !shown.isBlank()) System.err.print(shown);
    return out;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so every directory is already empty when
      // it is deleted.
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
