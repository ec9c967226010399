package unnamed

/** Arguments of the reward popup (id 47). StarBlock is Parcelable, not Serializable, so it is not serialized with them. */
class PositiveChildArguments(@Transient val params: StarBlock) : ScreenArguments()
