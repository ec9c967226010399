/*
 * Holds the screen state of a staged permissions flow and lets it survive Android parcel round
 * trips. PermissionsViewState carries the current stage, the stage count and index, a loading flag
 * and an optional success screen. Its writeToParcel and its Parcel constructor must handle the
 * fields in exactly the same order. SuccessState is a sealed set of three success screens, each
 * with an animation resource and three texts. Their defaults come from a resources provider and an
 * app config injected through Koin in the private companion object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * stagesCount and isFirstSession have no defaults, so every caller must supply them; the other
 * fields start empty: no stage, index 0, no success screen, not loading.
 */
internal data class PermissionsViewState(
    val stage: StageDescription? = null,
    val stagesCount: Int,
    val isFirstSession: Boolean,
    val activeStageIndex: Int = 0,
    val childAppName: String = "",
    val successState: SuccessState? = null,
    val isLoading: Boolean = false
) : ParcelableState {

    /**
     * lottie is a raw resource id for the animation; the three strings are text that has already
     * been resolved, not resource ids.
     */
    sealed class SuccessState : Parcelable {
        abstract val lottie: Int
        abstract val title: String
        abstract val subtitle: String
        abstract val buttonText: String

        /**
         * Default values are evaluated only when a caller leaves the argument out, and only then
         * do they touch the Koin-injected resourcesProvider and appConfig. The subtitle formats
         * the app name into its string.
         */
        data class GeoSuccessState(
            override val lottie: Int = R.raw.geo_success,
            override val title: String = resourcesProvider.getString(R.string.manage_location),
            override val subtitle: String =
                resourcesProvider.format(
                    R.string.get_notified_reports,
                    appConfig.appName()
                ),
            override val buttonText: String = resourcesProvider.getString(R.string.done)
        ) : SuccessState(), Parcelable {

            /**
             * Reads one int and then three strings, the order writeToParcel writes them. All four
             * arguments are passed, so no defaults run and Koin is not touched on restore. The !!
             * throws if a string comes back null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeInt(lottie)
                    writeString(title)
                    writeString(subtitle)
                    writeString(buttonText)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GeoSuccessState> {
                    override fun createFromParcel(parcel: Parcel): GeoSuccessState {
                        return GeoSuccessState(parcel)
                    }

                    override fun newArray(size: Int): Array<GeoSuccessState?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The subtitle formats two names, the app name and then the partner app name, into one
         * string.
         */
        data class DoneSuccessState(
            override val lottie: Int = R.raw.done_success,
            override val title: String = resourcesProvider.getString(R.string.all_set),
            override val subtitle: String =
                resourcesProvider.format(
                    R.string.manage_location_time,
                    appConfig.appName(),
                    appConfig.partnerAppName()
                ),
            override val buttonText: String =
                resourcesProvider.getString(R.string.get_notified_time)
        ) : SuccessState(), Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeInt(lottie)
                    writeString(title)
                    writeString(subtitle)
                    writeString(buttonText)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DoneSuccessState> {
                    override fun createFromParcel(parcel: Parcel): DoneSuccessState {
                        return DoneSuccessState(parcel)
                    }

                    override fun newArray(size: Int): Array<DoneSuccessState?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Unlike the other two screens, the subtitle here is a plain string with nothing formatted
         * into it.
         */
        data class AlmostDoneSuccessState(
            override val lottie: Int = R.raw.almost_done_success,
            override val title: String = resourcesProvider.getString(R.string.secure_device),
            override val subtitle: String =
                resourcesProvider.getString(R.string.almost_there),
            override val buttonText: String = resourcesProvider.getString(R.string.done)
        ) : SuccessState(), Parcelable {

            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeInt(lottie)
                    writeString(title)
                    writeString(subtitle)
                    writeString(buttonText)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<AlmostDoneSuccessState> {
                    override fun createFromParcel(parcel: Parcel): AlmostDoneSuccessState {
                        return AlmostDoneSuccessState(parcel)
                    }

                    override fun newArray(size: Int): Array<AlmostDoneSuccessState?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }
    }

    /**
     * Mirrors writeToParcel step for step. A leading 0 means there was no stage, so the stage is
     * not read. For example, a null stage writes 0, and the next readInt is then stagesCount.
     * Booleans come back as any nonzero int meaning true.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else StageDescription.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(
            PermissionsViewState::class.java.classLoader
        ),
        parcel.readInt() != 0
    )

    /**
     * Writes a 1/0 presence marker before the stage because the stage may be null. The constructor
     * relies on this marker to decide whether to read a stage.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stage?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.run {
            writeInt(stagesCount)
            writeInt(if (isFirstSession) 1 else 0)
            writeInt(activeStageIndex)
            writeString(childAppName)
            // writeParcelable records the concrete class, so readParcelable can pick the matching
            // subclass's CREATOR. For that it needs the class loader that the constructor passes.
            writeParcelable(successState, flags)
            writeInt(if (isLoading) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * by inject() resolves lazily on first access, so Koin only needs to be running when a default
     * SuccessState text is first built. The nested SuccessState classes read these two members
     * directly.
     */
    private companion object : KoinComponent {
        val resourcesProvider: ResourcesProvider by inject()
        val appConfig: AppConfig by inject()

        @JvmField
        val CREATOR: Parcelable.Creator<PermissionsViewState> =
            object : Parcelable.Creator<PermissionsViewState> {
                override fun createFromParcel(parcel: Parcel): PermissionsViewState {
                    return PermissionsViewState(parcel)
                }

                override fun newArray(size: Int): Array<PermissionsViewState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
