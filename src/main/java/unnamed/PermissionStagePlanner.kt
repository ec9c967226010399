/*
 * Decides which permission set-up stages a user goes through and in what order. buildStages puts
 * together one ordered list from the API level, the device vendor and firmware, the first-session
 * flag, and the experiment and checker answers. getStages caches that list on first use, so its
 * contents and order stay fixed for this planner. getCurrentStage and getNextStage walk the cached
 * list using shouldShowStage, offer a mandatory stage again when a location or notification stage
 * comes back forbidden, and call permissionsInteractor.reset when nothing is left.
 * getVisibleStages and getStagesToShow filter with the looser, session-independent needsAttention
 * check instead.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.nordatra.childpermissions.presentation.stages.standard.AdminRightsStage
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.WhitelistSuccessStage

class PermissionStagePlanner(
    private val isFirstSession: Boolean,
    private val permissionsInteractor: PermissionInteractor,
    private val firmwareProvider: DeviceVendorDetector,
    androidApiVersionProvider: SdkVersionProvider,
    private val stagesFactory: SetUpStageRegistry,
    private val permissionsAnalytics: PermissionsAnalytics,
    private val shouldAddContactsStageChecker: ContactsStageChecker,
    private val shouldAddContactsAndCallStagesChecker: ContactsAndCallStageChecker,
    private val antiRemovalFeatureProvider: AntiRemovalFeatureProvider,
    private val pingoFirstSessionExperiment: PingoOffersFeature,
    private val removeSomePermissionsExperiment: RemoveSomePermissionsExperiment
) {

    /**
     * Read once at construction. Every version branch below compares against it, with 29 splitting
     * the older, exact and newer location flows.
     */
    private val apiLevel: Int = androidApiVersionProvider.sdkVersion

    /**
     * Null until getStages first builds the list, and never cleared afterwards.
     */
    private var cachedStages: List<StageContract>? = null

    /**
     * Keeps, in cached order, the stages that needsAttention accepts, so the session-dependent
     * rules in shouldShowStage play no part here.
     */
    fun getVisibleStages(): List<StageContract> = buildList {
        for (stage in getStages()) {
            if (needsAttention(stage)) {
                add(stage)
            }
        }
    }

    fun getCurrentStage(): StageContract? {
        val stageToShow = getStages().firstOrNull { stage -> shouldShowStage(stage, isFirstSession) }
        if (stageToShow != null) {
            return stageToShow
        }
        // Reached only when no stage qualifies, so a null result from this method always comes
        // after a reset.
        permissionsInteractor.reset()
        return null
    }

    /**
     * Records the passed stage first. Then it tries a forbidden-stage replacement before moving on
     * to the next showable stage after it. Example: on API 30, a forbidden locationSourcesStage
     * that belongs to one of the location lists returns locationSourcesMandatoryStage instead of
     * advancing.
     */
    fun getNextStage(passedStage: StageContract): StageContract? {
        permissionsAnalytics.trackStage(passedStage)
        if (isInAndroidStageLists(passedStage)) {
            // A null replacement does not return; control falls through to findNextStage.
            findForbiddenReplacement(passedStage)?.let { return it }
        } else if (passedStage is PostNotificationsMandatoryStage) {
            // A forbidden mandatory notification stage returns the factory's mandatory
            // notification stage again, so the flow stays there rather than advancing.
            if (isForbiddenSetUpStage(passedStage)) {
                return stagesFactory.postNotificationsMandatoryStage
            }
        }
        findNextStage(passedStage, isFirstSession)?.let { return it }
        permissionsInteractor.reset()
        return null
    }

    fun getStagesToShow(): List<StageContract> {
        // Builds a fresh list instead of using the cache, so it reflects the interactor,
        // experiment and checker answers as they are now.
        val stages = buildStages()
        return stages
            .filter {
                needsAttention(
                    stage = it
                )
            }
            .filterIndexed { index, stage ->
                index == 0 || !isRootStage(stage)
            }
            .filter {
                // This runs after the index filter. If it removes the stage at index 0, a root
                // stage dropped earlier does not come back.
                !isContactsStage(it)
            }
    }

    /**
     * Default means matching one of the root stages by reference.
     */
    fun isDefaultStage(stage: StageContract): Boolean = isRootStage(stage)

    fun isDefaultOrContactsStage(stage: StageContract): Boolean =
        isRootStage(stage) || isContactsStage(stage)

    /**
     * Builds on the first call and returns the same list after that. This keeps the indexes used
     * by findNextStage and isLastStage stable between calls.
     */
    private fun getStages(): List<StageContract> {
        var stages = cachedStages
        if (stages == null) {
            stages = buildStages()
            cachedStages = stages
        }
        return stages
    }

    /**
     * The order of these calls is the order of the walk: admin rights, OS location flow,
     * notifications, common stages, vendor stages, contacts and call stages, then the whitelist
     * success stage last.
     */
    private fun buildStages(): List<StageContract> {
        val stages = mutableListOf<StageContract>()
        addAntiRemovalStages(stages)
        addAndroidVersionStages(stages)
        addNotificationStages(stages)
        addCommonStages(stages)

        // Any other vendor adds nothing here. Xiaomi and Huawei also need their firmware to be
        // detected before their stages are added.
        when(firmwareProvider.getVendor()) {
            Manufacturer.Xiaomi -> addXiaomiStages(stages)
            Manufacturer.Huawei -> addHuaweiStages(stages)
            Manufacturer.Samsung -> addSamsungStages(stages)
            else -> Unit
        }

        addPermissionStages(stages)
        addContactsStage(stages)

        return stages
    }

    private fun findNextStage(
        passedStage: StageContract,
        isFirstSession: Boolean
    ): StageContract? {
        // Returns null straight away when the passed stage equals the final cached element.
        if (isLastStage(passedStage)) {
            return null
        }
        // indexOf finds the first equal element. For a stage not in the list it gives -1, so the
        // scan then starts at index 0 and covers the whole list.
        val passedStageIndex = getStages().indexOf(passedStage)
        for (stage in getStages().subList(passedStageIndex + 1, getStages().size)) {
            if (shouldShowStage(stage, isFirstSession)) {
                return stage
            }
        }
        return null
    }

    /**
     * Only forbidden SetUpStage instances can get a replacement, and the mapping depends on
     * apiLevel. Example: on API 29, a forbidden androidGT9LocationMandatoryStage maps to itself,
     * while androidGT10LocationAfterFirstDeclineStage gets null and the caller advances normally.
     */
    private fun findForbiddenReplacement(passedStage: StageContract): StageContract? {
        if (!isForbiddenSetUpStage(passedStage)) {
            return null
        }
        return when {
            apiLevel < 29 -> {
                when (passedStage) {
                    stagesFactory.androidLT10LocationMandatoryStage -> {
                        stagesFactory.androidLT10LocationMandatoryStage
                    }

                    else -> null
                }
            }

            apiLevel == 29 -> {
                when (passedStage) {
                    stagesFactory.androidGT9LocationMandatoryStage -> {
                        stagesFactory.androidGT9LocationMandatoryStage
                    }

                    else -> null
                }
            }

            else -> {
                when {
                    // On API 30 and above, both the first-decline stage and the mandatory stage
                    // lead to the mandatory one, so refusing again keeps the user on it.
                    passedStage == stagesFactory.androidGT10LocationAfterFirstDeclineStage ||
                            passedStage == stagesFactory.androidGT9LocationMandatoryStage -> {
                        stagesFactory.androidGT9LocationMandatoryStage
                    }

                    passedStage == stagesFactory.locationSourcesStage ||
                            passedStage == stagesFactory.locationSourcesMandatoryStage -> {
                        stagesFactory.locationSourcesMandatoryStage
                    }

                    passedStage == stagesFactory.locationSourcesNetworkStage ||
                            passedStage == stagesFactory.locationSourcesNetworkMandatoryStage -> {
                        stagesFactory.locationSourcesNetworkMandatoryStage
                    }

                    passedStage == stagesFactory.fineLocationMandatoryStage -> {
                        stagesFactory.fineLocationMandatoryStage
                    }

                    else -> null
                }
            }
        }
    }

    private fun addAntiRemovalStages(stages: MutableList<StageContract>) {
        // Offered only from the second session on and only while anti-removal is enabled;
        // shouldShowStage repeats this test when the stage is about to be shown.
        if (!isFirstSession && antiRemovalFeatureProvider.isEnabled()) {
            stages += stagesFactory.adminRightsStage
        }
    }

    private fun addAndroidVersionStages(stages: MutableList<StageContract>) {
        // Exactly one location list is added: below 29, exactly 29, or above.
        when {
            apiLevel < 29 -> stages += stagesFactory.locationStages
            apiLevel == 29 -> stages += stagesFactory.android10LocationStages
            else -> stages += stagesFactory.androidGT10LocationStages
        }
    }

    private fun addNotificationStages(stages: MutableList<StageContract>) {
        // Below API 26 no notification stage is added, and the first-decline stage is added only
        // from API 33.
        when {
            apiLevel >= 33 -> {
                stages += listOf(
                    stagesFactory.postNotificationsStage,
                    stagesFactory.postNotificationsFirstDeclineStage,
                    stagesFactory.postNotificationsMandatoryStage
                )
            }

            apiLevel >= 26 -> {
                stages += listOf(
                    stagesFactory.postNotificationsStage,
                    stagesFactory.postNotificationsMandatoryStage
                )
            }
        }
    }

    private fun addCommonStages(stages: MutableList<StageContract>) {
        val setUpStages = stagesFactory
        // With the new flow on, three fixed stages are added. Otherwise only one version-specific
        // permissions stage is added, and only if every one of its permission types is
        // requestable.
        if (pingoFirstSessionExperiment.isNewFlowEnabled()) {
            stages += listOf(
                setUpStages.activityRecognitionStage,
                setUpStages.batteryOptimizationStage,
                setUpStages.microphoneStage,
            )
        } else {
            val permissionsStage = when {
                apiLevel > 29 -> setUpStages.androidGT10PermissionsStage
                else -> setUpStages.androidLT11PermissionsStage
            }
            if (arePermissionsGranted(permissionsStage)) {
                stages += permissionsStage
            }
        }
        // A declined stage is added whenever the interactor reports the dialog for that permission
        // as unavailable.
        if (!permissionsInteractor.isDialogAvailable(PermissionType.ActivityRecognition)) {
            stages += setUpStages.activityDeclinedStage
        }
        if (apiLevel >= 23) {
            stages += setUpStages.showAboveStage
        }
        if (!pingoFirstSessionExperiment.isNewFlowEnabled()) {
            if (apiLevel > 29) {
                if (arePermissionsGranted(setUpStages.androidGT10MicrophoneStage)) {
                    stages += setUpStages.androidGT10MicrophoneStage
                }
            }
        }
        if (!permissionsInteractor.isDialogAvailable(PermissionType.Microphone)) {
            stages += setUpStages.microDeclinedStage
        }
        stages += setUpStages.appsInfoCollectionStage
        stages += setUpStages.appUsageStatisticsStage
        // Left out only in a first session with the remove-permissions experiment enabled.
        if (!isFirstSession || !removeSomePermissionsExperiment.isEnabled()) {
            stages += setUpStages.accessibilityServiceStage
        }
        if (apiLevel >= 24) {
            // Needs API 24 or higher, no EMUI firmware, and a vendor other than Samsung.
            if (!firmwareProvider.isEmuiPresent() &&
                firmwareProvider.getVendor() != Manufacturer.Samsung) {
                stages += setUpStages.backgroundAndUnrestrictedDataStage
            }
        }
        stages += setUpStages.mobileDataStage
        if (!isFirstSession) {
            stages += setUpStages.powerSavingStage
        }
    }

    private fun addXiaomiStages(stages: MutableList<StageContract>) {
        if (!firmwareProvider.isMiuiPresent()) {
            return
        }
        val setUpStages = stagesFactory
        for (stage in setUpStages.xiaomiStages) {
            addStageIfNotGranted(stages, stage)
        }
    }

    private fun addHuaweiStages(stages: MutableList<StageContract>) {
        if (!firmwareProvider.isEmuiPresent()) {
            return
        }

        val setUpStages = stagesFactory
        for (stage in setUpStages.huaweiStages) {
            addStageIfNotGranted(stages, stage)
        }
    }

    private fun addSamsungStages(stages: MutableList<StageContract>) {
        val setUpStages = stagesFactory

        // Picks the list by API level with no firmware check, unlike the Xiaomi and Huawei
        // methods.
        val samsungStages = if (apiLevel >= 28) {
            setUpStages.samsungGT8Stages
        } else {
            setUpStages.samsungLT9Stages
        }
        for (stage in samsungStages) {
            addStageIfNotGranted(stages, stage)
        }
    }

    private fun addPermissionStages(stages: MutableList<StageContract>) {
        val stagesFactory = stagesFactory

        if (pingoFirstSessionExperiment.isNewFlowEnabled()) {
            stages.add(stagesFactory.contactsStage)
            stages.add(stagesFactory.phoneStage)
        } else {
            if (arePermissionsGranted(stagesFactory.contactsMissedCallExperimentStage)) {
                stages.add(stagesFactory.contactsMissedCallExperimentStage)
            }
        }

        // Added in both experiment branches; the declined stages after it follow dialog
        // availability for each permission type.
        stages.add(stagesFactory.callManagementMissedCallExperimentStage)

        if (pingoFirstSessionExperiment.isNewFlowEnabled()) {
            val isContactsDialogAvailable = permissionsInteractor.isDialogAvailable(PermissionType.Contacts)
            val isPhoneDialogAvailable = permissionsInteractor.isDialogAvailable(PermissionType.Phone)
            if (!isContactsDialogAvailable) {
                stages.add(stagesFactory.contactsDeclinedStage)
            }
            if (!isPhoneDialogAvailable) {
                stages.add(stagesFactory.phoneDeclinedStage)
            }
        } else {
            if (!permissionsInteractor.isDialogAvailable(PermissionType.AllowContacts)) {
                stages.add(stagesFactory.contactsWithPhoneDeclinedStage)
            }
        }
    }

    private fun addContactsStage(stages: MutableList<StageContract>) = with(stages) {
        // The second checker is the one whose record is called in shouldShowStage once both
        // contacts and call permissions are held.
        if (shouldAddContactsStageChecker.shouldAdd() &&
            !pingoFirstSessionExperiment.isNewFlowEnabled() &&
            !shouldAddContactsAndCallStagesChecker.shouldAdd()
        ) {
            add(stagesFactory.whitelistSuccessStage)
        }
    }

    private fun addStageIfNotGranted(
        stages: MutableList<StageContract>,
        stage: StageContract
    ) {
        // Adds the stage when every one of its permission types is requestable. A stage with no
        // permission types is always added, because all is true on an empty collection.
        if (stage.permissionTypes.all {
                permissionsInteractor.isRequestable(it)
            }) {
            stages += stage
        }
    }

    /**
     * Same isRequestable-for-all test as addStageIfNotGranted, also true for a stage that has no
     * types.
     */
    private fun arePermissionsGranted(stage: StageContract) = stage.permissionTypes.all {
        permissionsInteractor.isRequestable(it)
    }

    /**
     * Matches the first-decline and mandatory notification stages by equals; getStagesToShow and
     * isDefaultOrContactsStage rely on it.
     */
    private fun isContactsStage(stage: StageContract): Boolean {
        val contactStages = listOf(
            stagesFactory.postNotificationsFirstDeclineStage,
            stagesFactory.postNotificationsMandatoryStage
        )
        return contactStages.contains(stage)
    }

    private fun isNotificationStage(stage: StageContract): Boolean {
        // Used to exempt all three notification stages from the isCompleted shortcut.
        val notificationStages = listOf(
            stagesFactory.postNotificationsStage,
            stagesFactory.postNotificationsFirstDeclineStage,
            stagesFactory.postNotificationsMandatoryStage
        )
        return notificationStages.contains(stage)
    }

    /**
     * last() cannot throw here, because addCommonStages always appends several stages.
     */
    private fun isLastStage(stage: StageContract): Boolean = getStages().last() == stage

    // Compared by reference, not by equals
    private fun isRootStage(stage: StageContract): Boolean =
        stage === stagesFactory.androidGT10LocationAfterFirstDeclineStage ||
            stage === stagesFactory.androidGT9LocationMandatoryStage ||
            stage === stagesFactory.android10LocationAfterFirstDeclineStage ||
            stage === stagesFactory.androidLT10LocationMandatoryStage ||
            stage === stagesFactory.androidLT10LocationAfterFirstDeclineStage ||
            stage === stagesFactory.locationSourcesMandatoryStage ||
            stage === stagesFactory.locationSourcesNetworkMandatoryStage ||
            stage === stagesFactory.fineLocationMandatoryStage

    /**
     * Tests membership by equals in all three location lists, whichever one buildStages used for
     * this API level.
     */
    private fun isInAndroidStageLists(value: StageContract): Boolean {
        return stagesFactory.locationStages.contains(value) ||
                stagesFactory.android10LocationStages.contains(value) ||
                stagesFactory.androidGT10LocationStages.contains(value)
    }

    /**
     * Only SetUpStage instances can count as forbidden; any other StageContract gives false.
     */
    private fun isForbiddenSetUpStage(stagesContract: StageContract): Boolean {
        return stagesContract is SetUpStage &&
                stagesContract.permissionState == PermissionState.Forbidden
    }

    /**
     * The checks run in order and the first one that decides wins. In a first session, completed
     * stages are skipped unless they are location or notification stages. The whitelist success
     * stage depends only on holding both AllowContacts and CallService. Otherwise Granted hides
     * the stage, Forbidden shows it, and Unknown shows it only in a first session. Example: in a
     * later session, a stage with requestable types and Unknown state is hidden.
     */
    private fun shouldShowStage(
        stage: StageContract,
        isFirstSession: Boolean
    ): Boolean {
        if (isFirstSession &&
            !isInAndroidStageLists(stage) &&
            !isNotificationStage(stage)
        ) {
            if (stage.isCompleted) return false
        }

        if (stage is AdminRightsStage) {
            if (isFirstSession || !antiRemovalFeatureProvider.isEnabled()) {
                return false
            }
        }

        if (stage is WhitelistSuccessStage) {
            val isAllowAll = permissionsInteractor.hasPermissions(
                PermissionType.AllowContacts,
                PermissionType.CallService
            )
            if (isAllowAll) {
                // A side effect of checking: record can run on every positive check, so repeated
                // getCurrentStage or findNextStage calls can record more than once.
                shouldAddContactsAndCallStagesChecker.record()
            }
            return isAllowAll
        }

        if (stage.permissionTypes.isNotEmpty()) {
            if (!arePermissionsGranted(stage)) return false
        }

        return when (stage.permissionState) {
            PermissionState.Granted -> false
            PermissionState.Forbidden -> true
            PermissionState.Unknown -> isFirstSession
        }
    }

    /**
     * Does not depend on the session. It excludes completed stages that are neither location nor
     * notification stages, and every AdminRightsStage, and treats any state but Granted as needing
     * attention. WhitelistSuccessStage gets no special case here, and the checker's record is
     * never called.
     */
    private fun needsAttention(stage: StageContract): Boolean {
        if (!isInAndroidStageLists(stage) &&
            !isNotificationStage(stage)
        ) {
            if (stage.isCompleted) return false
        }

        if (stage is AdminRightsStage) return false

        if (stage.permissionTypes.isNotEmpty()) {
            if (!arePermissionsGranted(stage = stage)) return false
        }

        return when (stage.permissionState) {
            PermissionState.Granted -> false
            else -> true
        }
    }
}
