package unnamed

import org.koin.core.parameter.ParametersHolder

object BuilderFactory {

  /**
   * Creates an empty [ParametersHolder].
   */
  fun newBuilder(): ParametersHolder {
    return ParametersHolder()
  }

  /**
   * Creates a [ParametersHolder] holding the given values.
   */
  fun of(vararg parameters: Any?): ParametersHolder {
    // Copies the varargs into a mutable list; no arguments give an empty holder.
    return ParametersHolder(parameters.toMutableList())
  }
}
