/*
 * Two static helpers pass a KotlinClassFinder, a lookup key and a JVM metadata version to the
 * finder, then unwrap the returned holder. The key is a ClassId in one helper and a JavaClass in
 * the other. When the holder is null the result is null, so callers must handle a class that was
 * not found.
 */
package unnamed;

public final class KotlinClassLookup {
   public static final KotlinClassDescriptor findKotlinClassByClassId(KotlinClassFinder kotlinClassFinder, ClassId classId, MetadataVersion jvmMetadataVersion) {
      Intrinsics.f(kotlinClassFinder, "<this>");
      Intrinsics.f(classId, "classId");
      Intrinsics.f(jvmMetadataVersion, "jvmMetadataVersion");
      KotlinClassFinder.a result = kotlinClassFinder.b(classId, jvmMetadataVersion);
      return result != null ? result.a() : null;
   }

   public static final KotlinClassDescriptor findKotlinClassByJavaClass(KotlinClassFinder kotlinClassFinder, JavaClass javaClass, MetadataVersion jvmMetadataVersion) {
      Intrinsics.f(kotlinClassFinder, "<this>");
      Intrinsics.f(javaClass, "javaClass");
      Intrinsics.f(jvmMetadataVersion, "jvmMetadataVersion");
      // Mirrors the ClassId variant and differs only in which finder method receives the key.
      KotlinClassFinder.a result = kotlinClassFinder.a(javaClass, jvmMetadataVersion);
      return result != null ? result.a() : null;
   }
}
