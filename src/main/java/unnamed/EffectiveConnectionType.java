/*
 * Enumerates connection quality levels, each tied to a fixed number that getNumber() returns.
 */
package unnamed;

public enum EffectiveConnectionType implements EnumLite {
    EFFECTIVE_CONNECTION_TYPE_UNKNOWN(0),
    EFFECTIVE_CONNECTION_TYPE_SLOW_2G(1),
    EFFECTIVE_CONNECTION_TYPE_2G(2),
    EFFECTIVE_CONNECTION_TYPE_3G(3),
    EFFECTIVE_CONNECTION_TYPE_4G(4);
    
   private final int number;

   /**
    * Returns EnumVerifierHolder.VERIFIER, not the CONVERTER field declared below.
    */
   public static EnumValueMap getConverter() {
      return EnumVerifierHolder.VERIFIER;
   }

   @Override
   public final int getNumber() {
      return this.number;
   }

   @Override
   public final String toString() {
      // The text embeds the identity hash, so it is not stable between processes; use name() or
      // getNumber() when a stable value is needed.
      return "<" + EffectiveConnectionType.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.getNumber() + " name=" + this.name() + ">";
   }

   private EffectiveConnectionType(int number) {
      this.number = number;
   }
   
   private static final EnumLiteMap<EffectiveConnectionType> CONVERTER = new EnumConverterImpl();
}
