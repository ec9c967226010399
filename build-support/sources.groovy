// Copies ../src/main/java into target/java-src, leaving out every path listed in ../left-out.txt
// (one path a line, relative to the root or to src/main/java, then "# why"). Edit the originals, never the copy.
def root = new File(project.properties['app.src.dir'], 'java')
def listFile = new File(project.properties['app.left.out'])
def out = new File(project.build.directory, 'java-src')
out.deleteDir(); out.mkdirs()
def skip = listFile.exists() ? listFile.readLines().collect { it.replaceAll(/#.*/, '').trim() }.findAll { it }
        .collect { it.replaceFirst(/^src\/main\/java\//, '') } as Set : [] as Set
int copied = 0
root.eachFileRecurse { f ->
  if (f.isDirectory()) return
  def rel = root.toPath().relativize(f.toPath()).toString().replace('\\', '/')
  if (skip.contains(rel)) return
  def dst = new File(out, rel); dst.parentFile.mkdirs()
  java.nio.file.Files.copy(f.toPath(), dst.toPath())
  copied++
}
// stand-ins for outside code that no registry serves (stubs/ at the root) join the same source tree
def stubs = new File(project.properties['app.src.dir'], '../../stubs')
if (stubs.isDirectory()) stubs.eachFileRecurse { f ->
  if (f.isDirectory() || !(f.name ==~ /.*\.(kt|java)/)) return
  if (f.path.contains('/stubs/server/')) return // the local server is compiled with the tests
  def dst = new File(out, stubs.toPath().relativize(f.toPath()).toString()); dst.parentFile.mkdirs()
  java.nio.file.Files.copy(f.toPath(), dst.toPath())
  copied++
}
log.info("sources: $copied files in target/java-src, ${skip.size()} left out (left-out.txt)")
