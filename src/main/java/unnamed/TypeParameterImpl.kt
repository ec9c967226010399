package unnamed

class TypeParameterImpl : TypeParameter {

  companion object {
    // Renders the parameter's name, prefixed with "in " or "out " for non-invariant parameters.
    fun renderVariance(typeParameter: TypeParameter): String {
      val builder = StringBuilder()

      when (typeParameter.variance) {
        // Invariant parameters add no prefix: T renders as "T", an OUT T as "out T".
        TypeVariance.INVARIANT -> {}
        TypeVariance.IN -> builder.append("in ")
        TypeVariance.OUT -> builder.append("out ")
      }

      return builder.append(typeParameter.name).toString()
    }
  }
}
