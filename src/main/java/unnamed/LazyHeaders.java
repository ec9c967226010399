/*
 * Holds header names mapped to lists of value factories and turns them into plain name-to-string
 * headers on first request. Results are cached with double-checked locking. The Builder starts
 * from a shared default map that holds a sanitized User-Agent taken from the http.agent system
 * property when that property is non-empty. Equality and hashing use the factory lists rather than
 * the resolved strings.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HttpHeaders {
   /**
    * Volatile so that a thread skipping the lock in getHeaders sees a fully built map once the
    * reference is non-null.
    */
   private volatile Map<String, String> cachedHeaders;
   private final Map<String, List<HeaderFactory>> headers;

   LazyHeaders(Map<String, List<HeaderFactory>> map) {
      // This wraps the caller's map without copying it, so later changes to that map show through
      // this instance.
      this.headers = Collections.unmodifiableMap(map);
   }

   /**
    * Skips empty values and puts a comma after each kept value that is not the list's last entry;
    * for example, values "a", "" and "b" give "a,b".
    */
   private String joinHeaderValues(List<HeaderFactory> list) {
      StringBuilder builder = new StringBuilder();
      int size = list.size();
      for (int i = 0; i < size; ++i) {
         String s = list.get(i).getValue();
         if (!TextUtils.isEmpty(s)) {
            builder.append(s);
            if (i != list.size() - 1) {
               builder.append(',');
            }
         }
      }
      return builder.toString();
   }

   /**
    * A header whose values all resolve to empty is left out of the result entirely.
    */
   private Map<String, String> buildHeaders() {
      Map<String, String> map = new HashMap<>();
      for (Map.Entry<String, List<HeaderFactory>> entry : headers.entrySet()) {
         String s = joinHeaderValues(entry.getValue());
         if (!TextUtils.isEmpty(s)) {
            map.put(entry.getKey(), s);
         }
      }
      return map;
   }

   @Override
   public Map<String, String> getHeaders() {
      // The map is built at most once; the second null check inside the lock stops two threads
      // that raced past the first check from both building it.
      if (cachedHeaders == null) {
         synchronized (this) {
            if (cachedHeaders == null) {
               cachedHeaders = Collections.unmodifiableMap(buildHeaders());
            }
         }
      }
      return cachedHeaders;
   }

   @Override
   public boolean equals(Object o) {
      // Compares factory lists, so two instances that resolve to the same strings through
      // different factory types are not equal.
      if (o instanceof LazyHeaders) {
         LazyHeaders lazyHeaders = (LazyHeaders) o;
         return headers.equals(lazyHeaders.headers);
      }
      return false;
   }

   @Override
   public int hashCode() {
      return headers.hashCode();
   }

   @Override
   public String toString() {
      return "LazyHeaders{headers=" + headers + "}";
   }

   /**
    * Factory for a constant value; equals and hashCode read the string, so a null value throws
    * NullPointerException there.
    */
   static final class StringHeaderFactory implements HeaderFactory {
      private final String value;

      StringHeaderFactory(String value) {
         this.value = value;
      }

      @Override
      public String getValue() {
         return value;
      }

      @Override
      public boolean equals(Object o) {
         if (o instanceof StringHeaderFactory) {
            StringHeaderFactory factory = (StringHeaderFactory)o;
            return value.equals(factory.value);
         }
         return false;
      }

      @Override
      public int hashCode() {
         return value.hashCode();
      }

      @Override
      public String toString() {
         return "StringHeaderFactory{value='" + value + "'}";
      }
   }

   public static final class Builder {
      private static final Map<String, List<HeaderFactory>> DEFAULT_HEADERS;
      private static final String DEFAULT_USER_AGENT;
      private boolean copyOnWrite;
      private Map<String, List<HeaderFactory>> headers;
      private boolean defaultsEnabled;

      public Builder() {
         // Starts true because headers first references the shared, unmodifiable DEFAULT_HEADERS;
         // build() sets it again after handing headers to a LazyHeaders.
         this.copyOnWrite = true;
         this.headers = DEFAULT_HEADERS;
         this.defaultsEnabled = true;
      }

      // Replaces control characters (except tab) and non-ASCII characters with '?'.
      static String getSanitizedUserAgent() {
         String property = System.getProperty("http.agent");
         // A null or empty property is returned unchanged, so the result may be null.
         if (TextUtils.isEmpty(property)) {
            return property;
         }
         int length = property.length();
         StringBuilder builder = new StringBuilder(property.length());
         for (int i = 0; i < length; ++i) {
            char charAt = property.charAt(i);
            if (((charAt > '\u001f') || (charAt == '\t')) && (charAt < '\u007f')) {
               builder.append(charAt);
               continue;
            }
            builder.append('?');
         }
         return builder.toString();
      }

      public LazyHeaders build() {
         this.copyOnWrite = true;
         return new LazyHeaders(this.headers);
      }

      static {
         // Runs once per class load; the User-Agent default is added only when the sanitized
         // property is non-empty, otherwise DEFAULT_HEADERS is empty.
         DEFAULT_USER_AGENT = getSanitizedUserAgent();
         HashMap<String, List<HeaderFactory>> hashMap = new HashMap<>(2);
         if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
            hashMap.put("User-Agent", Collections.singletonList(new StringHeaderFactory(DEFAULT_USER_AGENT)));
         }
         // Made unmodifiable because every new Builder starts by pointing at this same map.
         DEFAULT_HEADERS = Collections.unmodifiableMap(hashMap);
      }
   }
}
