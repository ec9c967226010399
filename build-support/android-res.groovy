// Runs Debian's aapt (v1, Android 10) over src/main/res + every AAR res dir found by android-deps.groovy:
//   * compiles the "framework overlay" (attrs newer than API 29 with their real public IDs) into
//     target/android/framework-overlay.apk and passes it to aapt as a 2nd -I next to framework-res.apk
//   * target/android/resources.ap_ (binary resources + binary manifest) for Robolectric
//   * target/generated-sources/r: R.java for the app package (from aapt) and, for every library package
//     that has an R.txt, an R.java holding only that library's symbols with the app's final IDs
//   * target/test-classes/com/android/tools/test_config.properties (Robolectric build-system API)
def base = project.basedir
def target = new File(project.build.directory)
def androidDir = new File(target, 'android'); androidDir.mkdirs()
// output of android-deps.groovy (module android-libs)
def libsDir = new File(project.properties['android.libs.dir'] ?: new File(base, '../android-libs/target/android').path)
if (!new File(libsDir, 'res-dirs.txt').exists()) throw new IllegalStateException("$libsDir/res-dirs.txt missing: build the android-libs module first (run Maven from the root)")
def frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
def aapt = project.properties['android.aapt'] ?: 'aapt'
def srcMain = new File(project.properties['app.src.dir'] ?: new File(base, 'src/main').path)
def manifest = new File(srcMain, 'AndroidManifest.xml')
def appRes = new File(srcMain, 'res')
def appAssets = new File(srcMain, 'assets')
// the code reads R from these packages: the first gets aapt's R.java, the others a copy with the same ids
def rPackages = (project.properties['app.r.packages'] ?: '').split(',')*.trim().findAll { it }
def genDir = new File(target, 'generated-sources/r')
genDir.deleteDir(); genDir.mkdirs()
if (!new File(frameworkRes).exists()) throw new IllegalStateException("$frameworkRes missing: apt-get install -y aapt android-framework-res")

def noise = ~/ResTable_typeSpec entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource #010/
def run = { List<String> cmd ->
  def p = new ProcessBuilder(cmd).redirectErrorStream(true).start()
  def out = p.inputStream.text
  int rc = p.waitFor()
  def shown = out.readLines().findAll { !(it =~ noise) }
  if (rc != 0) { throw new IllegalStateException("aapt failed ($rc): ${cmd.take(3).join(' ')} ...\n" + shown.join('\n')) }
  shown.each { log.info("aapt: $it") }
}

def libRes = new File(libsDir, 'res-dirs.txt').readLines().findAll { it.trim() }

// --- AAR res are compiled for aapt2; rewrite the few aapt2-only constructs for aapt v1 -----------------
//   <id name="x"/>                      -> <item type="id" name="x"/>
//   <macro name="m">v</macro> + @macro/m -> v inlined everywhere, macro definitions dropped
//   duplicate <attr name="x"/> inside one <declare-styleable> (aapt2 tolerates, aapt errors) -> dropped,
//   format="..." on android:* attrs inside a styleable (aapt sees a redefinition) -> dropped
//   <dimen>30%</dimen> -> <item type="dimen" format="fraction">30%</item>
//   @id/x used before its @+id/x -> values/aapt1-ids.xml declaring every @+id of the library
def sanitizedRoot = new File(androidDir, 'res-aapt1'); sanitizedRoot.deleteDir()
def macroDef = ~/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
def macros = [:]
libRes.each { d -> new File(d).eachFileRecurse { f -> if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
  def t = f.text; if (t.contains('<macro')) { def m = t =~ macroDef; while (m.find()) macros[m.group(1)] = m.group(2).trim() } } } }
def expand = { String t -> int guard = 0; while (t.contains('@macro/') && guard++ < 10) t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros.containsKey(n) ? java.util.regex.Matcher.quoteReplacement(macros[n]) : all }; t }
def styleableBlock = ~/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/
int rewritten = 0
def sanitized = libRes.withIndex().collect { d, i ->
  def src = new File(d); def dst = new File(sanitizedRoot, "${i}-${src.parentFile.name}")
  src.eachFileRecurse { f ->
    if (f.isDirectory()) return
    def out = new File(dst, src.toPath().relativize(f.toPath()).toString()); out.parentFile.mkdirs()
    if (!f.name.endsWith('.xml')) { java.nio.file.Files.copy(f.toPath(), out.toPath()); return }
    def t = f.text; def o = t
    if (f.parentFile.name.startsWith('values')) {
      t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
      t = t.replaceAll(macroDef, '')
      // aapt2 accepts fractions in <dimen>, aapt v1 only as an explicitly typed item (same compiled value)
      t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
      if (t.contains('<declare-styleable')) t = t.replaceAll(styleableBlock) { all, open, body, close ->
        def seenAttrs = new HashSet()
        java.util.regex.Matcher.quoteReplacement(open + body.replaceAll(/<attr\s+([^>]*?)\/>/) { a, attrs ->
          def n = (attrs =~ /name="([^"]+)"/).with { it.find() ? it.group(1) : null }
          if (n == null) return a
          if (!seenAttrs.add(n)) return ''
          n.startsWith('android:') ? "<attr name=\"$n\"/>".toString() : a } + close) }
    }
    t = expand(t)
    if (t != o) rewritten++
    out.text = t
  }
  // aapt v1 cannot resolve @id/x when x is only created by a later "@+id/x" (aapt2 can): declare them all
  def ids = new TreeSet()
  dst.eachFileRecurse { f -> if (f.name.endsWith('.xml') && !f.parentFile.name.startsWith('values')) { def m = f.text =~ /@\+id\/([A-Za-z0-9_]+)/; while (m.find()) ids << m.group(1) } }
  if (ids) { def v = new File(dst, 'values/aapt1-ids.xml'); v.parentFile.mkdirs(); v.text = '<resources>\n' + ids.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n' }
  dst.path
}
libRes = sanitized
log.info("android-res: ${libRes.size()} AAR res dirs, ${macros.size()} aapt2 macros inlined, $rewritten files rewritten for aapt v1")
// --- framework overlay: android:* resources newer than API 29 that the res above reference -------------
// Declared in a 2nd package "android" (aapt -x => id 0x01) with their REAL public IDs read from android-all's
// android.R$<type> (public framework IDs never change), so compiled XML carries the right IDs for API 35.
def fwNamesFile = new File(androidDir, 'framework-res-names.txt')
if (!fwNamesFile.exists()) {
  def p = new ProcessBuilder([aapt, 'dump', 'resources', frameworkRes]).redirectErrorStream(true).start()
  def names = new TreeSet(); p.inputStream.eachLine { l -> def m = l =~ /spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+)/; if (m.find()) names << m.group(1) }
  p.waitFor(); fwNamesFile.text = names.join('\n') + '\n'
}
def fwNames = fwNamesFile.readLines() as Set
def androidAll = project.artifacts.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
if (androidAll == null) throw new IllegalStateException('org.robolectric:android-all (provided) is needed for the framework overlay IDs')
def rLoader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
def attrFormats = [lStar: 'float']   // extend when aapt reports a format problem for a newer android: attr
def defaultAttrFormat = 'reference|color|dimension|float|integer|boolean|fraction'   // no string/enum: fail loudly instead of mis-encoding
def wanted = new TreeSet()
(libRes + [appRes.path]).each { d -> new File(d).eachFileRecurse { f -> if (!f.name.endsWith('.xml')) return
  def t = f.text
  def m = t =~ /[@?]android:(?:([a-z]+)\/)?([A-Za-z0-9_.]+)/; while (m.find()) wanted << ((m.group(1) ?: 'attr') + '/' + m.group(2))
  m = t =~ /(?:\bandroid:([A-Za-z0-9_]+)\s*=|name="android:([A-Za-z0-9_]+)")/; while (m.find()) wanted << 'attr/' + (m.group(1) ?: m.group(2))
} }
def ovDefs = []; def ovPublic = []; def unknown = []
wanted.findAll { !fwNames.contains(it) }.each { tn ->
  def (type, name) = tn.split('/', 2)
  Integer id = null
  try { id = rLoader.loadClass("android.R\$" + type).getField(name.replace('.', '_')).getInt(null) } catch (Throwable ignored) { }
  if (id == null) { unknown << tn; return }
  switch (type) {
    case 'attr': ovDefs << "  <attr name=\"$name\" format=\"${attrFormats[name] ?: defaultAttrFormat}\"/>"; break
    case 'color': case 'drawable': ovDefs << "  <$type name=\"$name\">#00000000</$type>"; break
    case 'dimen': ovDefs << "  <dimen name=\"$name\">0dp</dimen>"; break
    case 'integer': ovDefs << "  <integer name=\"$name\">0</integer>"; break
    case 'bool': ovDefs << "  <bool name=\"$name\">false</bool>"; break
    case 'string': ovDefs << "  <string name=\"$name\">x</string>"; break
    case 'style': ovDefs << "  <style name=\"$name\"/>"; break
    default: ovDefs << "  <item type=\"$type\" name=\"$name\"/>"
  }
  ovPublic << "  <public type=\"$type\" name=\"$name\" id=\"0x${Integer.toHexString(id)}\"/>"
}
if (unknown) log.warn("android-res: android: references found neither in framework-res nor in android-all R: $unknown")
def includes = ['-I', frameworkRes]
if (ovDefs) {
  def ovDir = new File(androidDir, 'framework-overlay'); ovDir.deleteDir(); new File(ovDir, 'res/values').mkdirs()
  new File(ovDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
  new File(ovDir, 'res/values/overlay.xml').text = '<resources>\n' + (ovDefs + ovPublic).join('\n') + '\n</resources>\n'
  def ov = new File(androidDir, 'framework-overlay.apk')
  run([aapt, 'package', '-f', '-x', '-M', new File(ovDir, 'AndroidManifest.xml').path, '-S', new File(ovDir, 'res').path, '-F', ov.path])
  includes += ['-I', ov.path]
  log.info("android-res: framework overlay with ${ovDefs.size()} post-API-29 android: resources (target/android/framework-overlay/res/values/overlay.xml)")
}

def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-S', appRes.path] + libRes.collectMany { ['-S', it] } + includes +
          (appAssets.isDirectory() ? ['-A', appAssets.path] : []) +
          (rPackages ? ['--custom-package', rPackages[0]] : []) + ['-J', genDir.path, '-F', new File(androidDir, 'resources.ap_').path, '--output-text-symbols', androidDir.path]
run(cmd)

if (rPackages) {
  def rJava = new File(genDir, rPackages[0].replace('.', '/') + '/R.java').text
  rPackages.drop(1).each { pkg ->
    def out = new File(genDir, pkg.replace('.', '/') + '/R.java'); out.parentFile.mkdirs()
    out.text = rJava.replaceFirst(/package [\w.]+;/, "package $pkg;")
  }
}
// R.txt of the app = final IDs; library R classes = their own R.txt symbols with those IDs (what AGP does)
def appPackage = rPackages ? rPackages[0] : (manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }
def finalSyms = [:]   // "type name" -> [javaType, value]
new File(androidDir, 'R.txt').eachLine { l ->
  def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) (.*)$/
  if (m.matches()) finalSyms["${m.group(2)} ${m.group(3)}".toString()] = [m.group(1), m.group(4)]
}
def aarDir = new File(libsDir, 'aar')
int libCount = 0
def missingSyms = new TreeSet()
new File(libsDir, 'packages.txt').readLines().findAll { it.trim() && it != appPackage }.unique().each { pkg ->
  // collect symbols from every AAR that declares this package
  def syms = new TreeMap<String, TreeMap<String, List>>()
  aarDir.listFiles().findAll { d -> new File(d, 'AndroidManifest.xml').with { it.exists() && it.text =~ /package\s*=\s*"${java.util.regex.Pattern.quote(pkg)}"/ } }.each { d ->
    def rtxt = new File(d, 'R.txt')
    if (!rtxt.exists()) return
    rtxt.eachLine { l ->
      def m = l =~ /^(int(?:\[\])?) (\w+) (\w+) /
      if (!m.find()) return
      def key = "${m.group(2)} ${m.group(3)}".toString()
      def f = finalSyms[key]
      if (f == null) { missingSyms << "$pkg:${key.replace(' ', '/')}".toString(); return }
      syms.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = f
    }
  }
  if (syms.isEmpty()) return
  def sb = new StringBuilder("/* generated from R.txt by android-res.groovy */\npackage $pkg;\n\npublic final class R {\n  private R() {}\n")
  syms.each { type, entries ->
    sb << "  public static final class $type {\n    private $type() {}\n"
    entries.each { name, f -> sb << "    public static final ${f[0]} $name = ${f[1]};\n" }
    sb << "  }\n"
  }
  sb << "}\n"
  def out = new File(genDir, pkg.replace('.', '/') + '/R.java'); out.parentFile.mkdirs(); out.text = sb.toString()
  libCount++
}
if (missingSyms) log.info("android-res: ${missingSyms.size()} symbols listed in library R.txt files do not exist in the final table (stale symbols of older dependency versions), left out: ${missingSyms.take(5)}...")
project.addCompileSourceRoot(genDir.path)

def cfgDir = new File(project.build.testOutputDirectory, 'com/android/tools'); cfgDir.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = new File(androidDir, 'resources.ap_').absolutePath
if (appAssets.isDirectory()) props['android_merged_assets'] = appAssets.absolutePath
props['android_custom_package'] = appPackage
new File(cfgDir, 'test_config.properties').withWriter { props.store(it, 'generated by android-res.groovy') }
log.info("android-res: resources.ap_ + R for $appPackage and $libCount library packages")
