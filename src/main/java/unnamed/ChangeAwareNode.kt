package unnamed

public interface ChangeAwareNode : ZX {
    /**
     * There are no arguments, so implementers must re-read whatever state they depend on.
     */
    public fun onChanged()
}
