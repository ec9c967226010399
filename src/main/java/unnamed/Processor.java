/*
 * Optional pipeline stage: transform maps a Pipeline to a Pipeline, and isEnabled reports whether
 * the stage applies.
 */
package unnamed;

public interface Processor {
   Pipeline transform(Pipeline pipeline);

   boolean isEnabled();
}
