/*
 * Lists experiments as enum entries, each binding one experiment id string to an ordered array of
 * group names. The enum holds data only: no entry overrides behaviour, so everything a caller can
 * learn comes from experimentId, groups and the entry's position. Entries that pass no groups fall
 * back to old and new, while others declare three or four names of their own. Where a _GLOBAL and
 * an _RU entry share a name stem, their ids differ by a _global or _ru ending and they declare the
 * same groups in the same order.
 */
package unnamed

/**
 * Each entry that takes the default groups gets a new array, since Kotlin evaluates a default
 * argument on every constructor call, so no two entries share one array instance. Arrays stay
 * mutable, so assigning into one entry's groups changes it for every reader of that entry for the
 * rest of the process. Declaration order fixes ordinal and the order of entries, so inserting or
 * moving an entry shifts the ordinal of every entry after it.
 */
enum class Experiment(
    val experimentId: String,
    val groups: Array<String> = arrayOf("old", "new"),
) {
    /**
     * Takes the default groups, so groups[0] is old and groups[1] is new; no _GLOBAL counterpart
     * is declared for this id.
     */
    MINUTES_INFLATION_RU(
        experimentId = "android_experiment_GMD_52249_sound_package_inflation_ru",
    ),
    UNITELLER(
        experimentId = "android_experiment_GMD_50841_uniteller_ru",
    ),
    ONLY_GOOGLE_FOR_INDIA(
        experimentId = "android_experiment_GMD_54385_india_google_pay_global",
    ),
    /**
     * Ids follow no single scheme: prefixes such as android_feature, android_experiment, pteam and
     * fst all occur, so an id cannot be rebuilt from the entry name and must be copied character
     * for character.
     */
    MEGAFON_BEFORE_REGISTER(
        experimentId = "android_feature_megafon_before_register",
    ),
    MEGAFON_HIGHER_REGISTER_CONVERSION(
        experimentId = "android_experiment_GMD_52036_megafon_higher_register_conversion_ru",
    ),
    RESTORE_GLOBAL(
        experimentId = "android_experiment_GMD_51694_restore_purchases_global",
    ),
    RESTORE_RU(
        experimentId = "android_experiment_GMD_51694_restore_purchases_ru",
    ),
    /**
     * The only id written with dots between its leading parts instead of underscores, so it must
     * be compared as a whole string rather than by underscore-separated pieces.
     */
    JUNIOR_INTEGRATION(
        experimentId = "android.feature.mts_junior_integration",
    ),
    JUNIOR_PROFILE(
        experimentId = "android_feature_GMD_33815_mts_junior_profile",
    ),
    EMOTIONAL_MONITOR(
        experimentId = "pteam_experiment_android_emotional_monitor",
    ),
    MAP_TILE_TIME_RESPONSE_ANALYTICS(
        experimentId = "android_geo_GMD_39790_map_tile_analytics",
    ),
    FEED_BLOCK_TRACK(
        experimentId = "pteam_android_feed_block_tracking",
    ),
    FAMILY_AFTER_SUCCESS_GLOBAL(
        experimentId = "android_experiment_GMD_56265_upgrade_to_family_subscription_global",
    ),
    FAMILY_AFTER_SUCCESS_RU(
        experimentId = "android_experiment_GMD_56265_upgrade_to_family_subscription_ru",
    ),
    /**
     * The name carries no region suffix while the id ends in _global, so the region an entry
     * covers is read from its id, not its name.
     */
    ALL_INCLUSIVE(
        experimentId = "android_experiment_GMD_46500_free_app_global",
    ),
    AD_DATA_CONSENT(
        experimentId = "android_experiment_GMD_44883_ad_data_consent_global",
    ),
    /**
     * Replaces the default groups with three names: old at index 0, new_day3 at 1 and new_day8 at
     * 2, so an exact check for the string new matches none of them.
     */
    HARD_GLOBAL(
        experimentId = "android_experiment_GMD_51050_blocking_paywall_v3_global2",
        groups = arrayOf("old", "new_day3", "new_day8"),
    ),
    WAIT_FULL_CONNECTION(
        experimentId = "pteam_experiment_android_gmd_46643_running_pingo",
    ),
    SHORT_CONTENT_CARD_NEW_USERS(
        experimentId = "android_experiment_pmr_content_cards_newuser",
    ),
    SHORT_CONTENT_CARD_OLD_USERS(
        experimentId = "android_experiment_pmr_content_cards_olduser",
    ),
    PINGO_NEW_FLOW(
        experimentId = "pteam_experiment_android_pingo_new_flow",
    ),
    /**
     * Together with its _GLOBAL twin, the only entries that put old last: new_a is at index 0,
     * new_b at 1 and old at 2, so treating groups[0] as the unchanged group would pick new_a here.
     */
    STORE_FEEDBACK_EXPERIMENT_RU(
        experimentId = "android_experiment_GMD_47786_collect_reviews_ru",
        groups = arrayOf("new_a", "new_b", "old"),
    ),
    /**
     * Mirrors the _RU entry's three groups in the same order, so an index into groups refers to
     * the same group name for both.
     */
    STORE_FEEDBACK_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_47786_collect_reviews_global",
        groups = arrayOf("new_a", "new_b", "old"),
    ),
    /**
     * The _NEW and _OLD suffixes split this experiment into two entries with their own ids
     * (newuser and olduser endings), each with the default old and new groups, so the entry suffix
     * and the group name old are unrelated.
     */
    NOTIFICATION_SETTINGS_NEW(
        experimentId = "android_experiment_pmr_notifications_setting_newuser",
    ),
    NOTIFICATION_SETTINGS_OLD(
        experimentId = "android_experiment_pmr_notifications_setting_olduser",
    ),
    LESS_STEPS_TO_PAYWALL_GLOBAL(
        experimentId = "android_experiment_GMD_51792_premium_reduce_steps_global",
    ),
    LESS_STEPS_TO_PAYWALL_RU(
        experimentId = "android_experiment_GMD_51792_premium_reduce_steps_ru",
    ),
    PAYWALL_BEFORE_FULL_REG_GLOBAL(
        experimentId = "android_experiment_GMD_50571_paywall_before_register_v2_global",
    ),
    PAYWALL_BEFORE_FULL_REG_RU(
        experimentId = "android_experiment_GMD_50571_paywall_before_register_v2_ru",
    ),
    APP_USAGE_OVERLAY_EXPERIMENT(
        experimentId = "android_experiment_pmr_overlay_push",
    ),
    /**
     * Its id is the id of the entry above with _debug appended, which makes it a distinct key;
     * both entries keep the default old and new groups.
     */
    APP_USAGE_OVERLAY_EXPERIMENT_DEBUG(
        experimentId = "android_experiment_pmr_overlay_push_debug",
    ),
    RESUBSCRIBE(
        experimentId = "android_experiment_GMD_50012_sdk_resubscribe_global",
    ),
    /**
     * Three groups, old followed by two treatment names that differ only after new_, so group
     * checks here must match the full string.
     */
    FIRST_SOUND_SESSION_OFFER_GLOBAL(
        experimentId = "android_experiment_GMD_52168_offer_after_first_sound_session_global",
        groups = arrayOf("old", "new_other_options", "new_without_options"),
    ),
    FIRST_SOUND_SESSION_OFFER_RU(
        experimentId = "android_experiment_GMD_52168_offer_after_first_sound_session_ru",
        groups = arrayOf("old", "new_other_options", "new_without_options"),
    ),
    CHILD_DATE_OF_BIRTH_GLOBAL(
        experimentId = "android_pingo_experiment_GMD_55134_ask_birth_date_global",
    ),
    CHILD_DATE_OF_BIRTH_RU(
        experimentId = "android_pingo_experiment_GMD_55134_ask_birth_date_ru",
    ),
    PAYWALL_MIRROR_BUTTON_TEXT_GLOBAL(
        experimentId = "android_experiment_GMD_54549_prices_on_left_global",
    ),
    PAYWALL_MIRROR_BUTTON_TEXT_RU(
        experimentId = "android_experiment_GMD_54549_prices_on_left_ru",
    ),
    /**
     * This entry and the three that follow are written without a trailing comma; a comma after the
     * last argument is optional in Kotlin, so both forms compile the same.
     */
    TRIAL_IN_PERSONALIZATION_GLOBAL(
        experimentId = "android_experiment_GMD_52427_trial_before_personalization_v5_global"
    ),
    TRIAL_IN_PERSONALIZATION_RU(
        experimentId = "android_experiment_GMD_52427_trial_before_personalization_v5_ru"
    ),
    INCREASE_TIMEOUT_GLOBAL(
        experimentId = "android_experiment_GMD_52159_longer_sound_around_timeout_global"
    ),
    INCREASE_TIMEOUT_RU(
        experimentId = "android_experiment_GMD_52159_longer_sound_around_timeout_ru"
    ),
    INCREASE_TIMEOUT_GLOBAL_2(
        experimentId = "android_experiment_GMD_52159_longer_sound_around_timeout_ru",
    ),
    /**
     * No region suffix in either the name or the id; with the default groups it is old at 0 and
     * new at 1.
     */
    ALL_ARTICLES_EXPERIMENT_V2(
        experimentId = "android_pmr_all_articles_experiment",
    ),
    PINGO_GEO_SUCCESS_SCREEN(
        experimentId = "pteam_other_permissions_prescreen",
    ),
    PINGO_ALMOST_DONE_SCREEN(
        experimentId = "pteam_last_steps_prescreen",
    ),
    MIC_BUSY_GLOBAL(
        experimentId = "android_experiment_GMD_55228_mic_busy_with_app_global",
    ),
    MIC_BUSY_RU(
        experimentId = "android_experiment_GMD_55228_mic_busy_with_app_ru",
    ),
    SPECIAL_OFFER_FOR_MINUTES_UNLIM_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_52237_minutes_special_unlim_global",
    ),
    SPECIAL_OFFER_FOR_MINUTES_UNLIM_EXPERIMENT_RU(
        experimentId = "android_experiment_GMD_52237_minutes_special_unlim_ru",
    ),
    /**
     * Only a global id is declared for this experiment, with no _RU twin, and it keeps the default
     * groups.
     */
    REMOVE_BANNER_EXPERIMENT(
        experimentId = "android_experiment_GMD_52706_remove_banner_v2_global",
    ),
    FIRST_OFFER_LIKE_PROMO_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_54401_special_year_as_promo_v2_global",
    ),
    FIRST_OFFER_LIKE_PROMO_EXPERIMENT_RU(
        experimentId = "android_experiment_GMD_54401_special_year_as_promo_v2_ru",
    ),
    NATIVE_PAYMENT_FOR_CARE_PROMO_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_52709_first_30_day_promos_v3_global",
    ),
    PREMIUM_PRICE_GROUP_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_53003_premium_price_groups_global",
    ),
    NOTIFICATIONS_FEED_NEW_USERS(
        experimentId = "android_experiment_pmr_chat_modification_newuser",
    ),
    NOTIFICATIONS_FEED_OLD_USERS(
        experimentId = "android_experiment_pmr_chat_modification_olduser",
    ),
    ROUTE_REDESIGN(
        experimentId = "android_experiment_pteam_route_redesign",
    ),
    REMOVE_SOME_PERMISSIONS_FROM_PINGO(
        experimentId = "fst_GMD_53345_android_remove_acc_n_bat",
    ),
    WITH_CARDS_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_53447_paywall_with_cards_v3_global",
    ),
    WITH_CARDS_EXPERIMENT_RU(
        experimentId = "android_experiment_GMD_53447_paywall_with_cards_v3_ru",
    ),
    UPGRADE_PAYWALLS_WITH_CARDS_GLOBAL(
        experimentId = "android_experiment_GMD_53524_upgrade_paywall_with_cards_global",
    ),
    UPGRADE_PAYWALLS_WITH_CARDS_RU(
        experimentId = "android_experiment_GMD_53524_upgrade_paywall_with_cards_ru",
    ),
    UPGRADE_WITHOUT_PRORATION_EXPERIMENT(
        experimentId = "android_experiment_GMD_54548_premium_month_without_proration_global",
    ),
    SPLASH_EXPERIMENT(
        experimentId = "android_experiment_pteam_splash_screen_fix",
    ),
    PARENT_GEO_PERMISSION_PERSONALIZATION(
        experimentId = "fst_gmd_54025_parent_geo_pers_only",
    ),
    /**
     * Two groups, but the second is new_a rather than the default new, so code that looks for new
     * finds nothing for this entry.
     */
    NEW_MAGIC_EXPERIMENT(
        experimentId = "android_experiment_pteam_new_magic",
        groups = arrayOf("old", "new_a"),
    ),
    /**
     * A separate debug entry that repeats the non-debug entry's two groups, old and new_a, in the
     * same order.
     */
    NEW_MAGIC_EXPERIMENT_DEBUG(
        experimentId = "android_experiment_pteam_new_magi\u0441_debug",
        groups = arrayOf("old", "new_a"),
    ),
    ADD_SECOND_CHILD(
        experimentId = "fst_gmd_54024_second_child_after_first",
    ),
    UNIVERSAL_FAMILY_CONNECTION_FLOW(
        experimentId = "fst_gmd_54023_universal_family_flow",
    ),
    /**
     * Treatment groups start at new_b: index 0 is old, 1 is new_b and 2 is new_c, and neither
     * new_a nor plain new appears.
     */
    SECONDS_PARENTS_V3_QUESTION_GLOBAL(
        experimentId = "android_experiment_GMD_54712_second_parents_question_global",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    SECONDS_PARENTS_V3_QUESTION_RU(
        experimentId = "android_experiment_GMD_54712_second_parents_question_ru",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    REALTIME_OVER_WARNINGS_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_54709_realtime_over_warnings_global",
    ),
    REALTIME_OVER_WARNINGS_EXPERIMENT_RU(
        experimentId = "android_experiment_GMD_54709_realtime_over_warnings_ru",
    ),
    /**
     * Mixes both naming styles: index 1 is plain new and index 2 is new_b, so a check for new
     * matches only one of the two treatment groups.
     */
    NEW_LICENSE_SCREEN(
        experimentId = "fst_gmd_54642_new_licence_screen",
        groups = arrayOf("old", "new", "new_b"),
    ),
    FEED_NEW_EVENTS(
        experimentId = "pteam_android_new_event_feed",
    ),
    CLICKABLE_INSTRUCTION_BUTTON(
        experimentId = "fst_gmd_54699_clickable_instruct",
    ),
    CHANGE_FAMILY_TEXT_EXPERIMEMT(
        experimentId = "fst_gmd_54638_change_family_text",
    ),
    PROTECTION_LEVEL_V2_GLOBAL(
        experimentId = "android_experiment_GMD_54551_child_protection_v2_global",
    ),
    PROTECTION_LEVEL_V2_RU(
        experimentId = "android_experiment_GMD_54551_child_protection_v2_ru",
    ),
    REMOVE_WATCH(
        experimentId = "fst_gmd_54676_remove_watch",
    ),
    TOP_1_EXPERIMENT(
        experimentId = "fst_gmd_55075_top1_screen",
    ),
    /**
     * Three groups whose treatment names, new_show_movements and new_see_movements, share the new_
     * prefix and differ only after it.
     */
    REALTIME_NEW_TEXTS_GLOBAL(
        experimentId = "android_experiment_GMD_54869_realtime_new_texts_global",
        groups = arrayOf("old", "new_show_movements", "new_see_movements"),
    ),
    REALTIME_NEW_TEXTS_RU(
        experimentId = "android_experiment_GMD_54869_realtime_new_texts_ru",
        groups = arrayOf("old", "new_show_movements", "new_see_movements"),
    ),
    ENGAGING_SUCCESS_V3_GLOBAL(
        experimentId = "android_experiment_GMD_55441_involving_success_screens_v3_global",
    ),
    ENGAGING_SUCCESS_V3_RU(
        experimentId = "android_experiment_GMD_55441_involving_success_screens_v3_ru",
    ),
    UPGRADE_PAYWALLS_WITH_CARDS_V2_GLOBAL(
        experimentId = "android_experiment_GMD_54724_upgrade_paywall_with_cards_v2_global",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    UPGRADE_PAYWALLS_WITH_CARDS_V2_RU(
        experimentId = "android_experiment_GMD_54724_upgrade_paywall_with_cards_v2_ru",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    /**
     * old at 0, new_show_first_offer_paywall at 1 and new_no_first_offer_paywall at 2; the _RU
     * twin below lists them identically.
     */
    SECOND_OFFER_PERSONALIZATION_GLOBAL(
        experimentId = "android_experiment_GMD_54902_double_first_offer_global",
        groups = arrayOf("old", "new_show_first_offer_paywall", "new_no_first_offer_paywall"),
    ),
    SECOND_OFFER_PERSONALIZATION_RU(
        experimentId = "android_experiment_GMD_54902_double_first_offer_ru",
        groups = arrayOf("old", "new_show_first_offer_paywall", "new_no_first_offer_paywall"),
    ),
    WITH_CARDS_V4_EXPERIMENT_GLOBAL(
        experimentId = "android_experiment_GMD_55352_cards_paywall_v4_global",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    WITH_CARDS_V4_EXPERIMENT_RU(
        experimentId = "android_experiment_GMD_55352_cards_paywall_v4_ru",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    PURCHASE_RIVE_BEFORE_PAYMENT_GLOBAL(
        experimentId = "android_experiment_GMD_54906_animation_before_payment_global",
    ),
    PURCHASE_RIVE_BEFORE_PAYMENT_RU(
        experimentId = "android_experiment_GMD_54906_animation_before_payment_ru",
    ),
    ANTI_CHURN_PUSH_GLOBAL(
        experimentId = "android_experiment_GMD_55164_anti_churn_push_global",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    ANTI_CHURN_PUSH_RU(
        experimentId = "android_experiment_GMD_55164_anti_churn_push_ru",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    /**
     * old, new_trial and new_month; as with every entry that names its groups apart from the store
     * feedback pair, old comes first.
     */
    BEFORE_PERSONALIZATION_OFFER_ON_CLOSE_GLOBAL(
        experimentId = "android_experiment_GMD_55388_offer_on_close_global",
        groups = arrayOf("old", "new_trial", "new_month"),
    ),
    BEFORE_PERSONALIZATION_OFFER_ON_CLOSE_RU(
        experimentId = "android_experiment_GMD_55388_offer_on_close_ru",
        groups = arrayOf("old", "new_trial", "new_month"),
    ),
    SECOND_PARENTS_CHANGE_TEXT_V2_GLOBAL(
        experimentId = "android_experiment_GMD_56377_second_parents_texts_v2_global",
        groups = arrayOf("old", "new_link", "new_text"),
    ),
    SECOND_PARENTS_CHANGE_TEXT_V2_RU(
        experimentId = "android_experiment_GMD_56377_second_parents_texts_v2_ru",
        groups = arrayOf("old", "new_link", "new_text"),
    ),
    SUBSCRIPTION_MANAGEMENT_WEB_GLOBAL(
        experimentId = "android_experiment_GMD_55758_web_subscription_manage_global",
    ),
    SUBSCRIPTION_MANAGEMENT_WEB_RU(
        experimentId = "android_experiment_GMD_55758_web_subscription_manage_ru",
    ),
    SPLASH_FOR_SUBSCRIBERS_GLOBAL(
        experimentId = "android_experiment_GMD_54574_splash_screen_for_subscribers_global",
    ),
    SPLASH_FOR_SUBSCRIBERS_RU(
        experimentId = "android_experiment_GMD_54574_splash_screen_for_subscribers_ru",
    ),
    /**
     * With its _RU twin, the only entries declaring four groups: old at index 0, then new_b, new_c
     * and new_d at 1 to 3.
     */
    SECOND_PARENTS_CHANGE_NEW_MESSAGES_GLOBAL(
        experimentId = "android_experiment_GMD_55843_second_parents_message_global",
        groups = arrayOf("old", "new_b", "new_c", "new_d"),
    ),
    SECOND_PARENTS_CHANGE_NEW_MESSAGES_RU(
        experimentId = "android_experiment_GMD_55843_second_parents_message_ru",
        groups = arrayOf("old", "new_b", "new_c", "new_d"),
    ),
    MINUTES_90_FROM_FIRST_DAY_GLOBAL(
        experimentId = "android_experiment_GMD_55761_90_min_first_day_global",
    ),
    MINUTES_90_FROM_FIRST_DAY_RU(
        experimentId = "android_experiment_GMD_55761_90_min_first_day_ru",
    ),
    REALTIME_OVER_WARNINGS_EXPERIMENT_V2_GLOBAL(
        experimentId = "android_experiment_GMD_55847_realtime_over_warnings_v2_global",
    ),
    REALTIME_OVER_WARNINGS_EXPERIMENT_V2_RU(
        experimentId = "android_experiment_GMD_55847_realtime_over_warnings_v2_ru",
    ),
    REALTIME_LATENCY_GLOBAL(
        experimentId = "android_experiment_GMD_55908_realtime_geo_latency_global",
    ),
    REALTIME_LATENCY_RU(
        experimentId = "android_experiment_GMD_55908_realtime_geo_latency_ru",
    ),
    /**
     * V2_1 is a distinct entry with its own id, coexisting with the PROTECTION_LEVEL_V2 pair above
     * rather than replacing it.
     */
    PROTECTION_LEVEL_V2_1_GLOBAL(
        experimentId = "android_experiment_GMD_55936_child_protection_v2_1_global",
    ),
    PROTECTION_LEVEL_V2_1_RU(
        experimentId = "android_experiment_GMD_55936_child_protection_v2_1_ru",
    ),
    QUIZ_EXPERIMENT(
        experimentId = "fst_gmd_55626_quiz_basic",
    ),
    REALTIME_ACCENT_GLOBAL(
        experimentId = "android_experiment_GMD_56005_realtime_accents_global",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    REALTIME_ACCENT_RU(
        experimentId = "android_experiment_GMD_56005_realtime_accents_ru",
        groups = arrayOf("old", "new_b", "new_c"),
    ),
    /**
     * Likewise the V3 entries coexist with the earlier FIRST_OFFER_LIKE_PROMO_EXPERIMENT pair, and
     * each carries its own id.
     */
    FIRST_OFFER_LIKE_PROMO_V3_GLOBAL(
        experimentId = "android_experiment_GMD_55972_special_year_as_promo_v3_global",
    ),
    FIRST_OFFER_LIKE_PROMO_V3_RU(
        experimentId = "android_experiment_GMD_55972_special_year_as_promo_v3_ru",
    ),
    SPECIAL_YEAR_INTRODUCTORY_GLOBAL(
        experimentId = "android_experiment_GMD_55964_introductory_special_year_global",
    ),
    SPECIAL_YEAR_INTRODUCTORY_RU(
        experimentId = "android_experiment_GMD_55964_introductory_special_year_ru",
    ),
    CONTENT_BLOCK_EXPERIMENT(
        experimentId = "android_experiment_pmr_gmd55900_feed_content_block",
    ),
    APP_USAGE_PREMIUM_GLOBAL(
        experimentId = "android_experiment_GMD_56365_app_usage_care_plus_global",
    ),
    APP_USAGE_PREMIUM_RU(
        experimentId = "android_experiment_GMD_56365_app_usage_care_plus_ru",
    ),
    /**
     * Declared last, so its ordinal is entries.size - 1; appending new entries after it leaves
     * every existing ordinal unchanged.
     */
    PROMO_PAYWALL_ON_OPEN_GLOBAL(
        experimentId = "android_experiment_GMD_56533_promo_paywall_on_open_global",
    ),
    PROMO_PAYWALL_ON_OPEN_RU(
        experimentId = "android_experiment_GMD_56533_promo_paywall_on_open_ru",
    ),
}
