/*
 * Maps named image constants to Android drawable resource IDs. Callers read resId to show the
 * picture, and OFF stands for showing none.
 */
package unnamed

import androidx.annotation.DrawableRes

enum class ImageAsset(@param:DrawableRes val resId: Int?) {
    /**
     * OFF is the only constant with a null resId; each other constant points at an R.drawable
     * entry.
     */
    OFF(null),

    /**
     * The constants fall into prefix groups CR_, FI_, GB_ and IMG_, and each one uses a drawable
     * with the matching lowercase prefix. A constant name does not always match its drawable name
     * exactly, so look up the resource through the constructor argument.
     */
    CR_ADS_OFF(R.drawable.cr_ads_off),

    CR_AIRPLAINE(R.drawable.cr_airplaine),

    CR_ALLERT(R.drawable.cr_allert),

    CR_ART(R.drawable.cr_art),

    CR_ASKING_STARS(R.drawable.cr_asking_stars),

    CR_ATTENTION(R.drawable.cr_attention),

    CR_BABY(R.drawable.cr_baby),

    CR_BATH(R.drawable.cr_bath),

    CR_BELL(R.drawable.cr_bell),

    CR_BELL_SERIOUS(R.drawable.cr_bellserious),

    CR_BLOCK_DELETE(R.drawable.cr_blockdelete),

    CR_BLOCK_DELETE_2(R.drawable.cr_blockdelete_2),

    CR_CHOCOLATE(R.drawable.cr_chocolate),

    CR_CINEMA(R.drawable.cr_cinema),

    CR_CONFUSION(R.drawable.cr_confucion),

    CR_COOKING_1(R.drawable.cr_cooking_1),

    CR_COOKING_2(R.drawable.cr_cooking_2),

    CR_CUP(R.drawable.cr_cup),

    CR_DABBING(R.drawable.cr_dabbing),

    CR_DOCS2(R.drawable.cr_docs2),

    CR_DOCS_1(R.drawable.cr_docs_1),

    CR_DRIVER(R.drawable.cr_driver),

    CR_EGGLOVER(R.drawable.cr_eggslover),

    CR_FALLING(R.drawable.cr_falling),

    CR_FAMILY(R.drawable.cr_family),

    CR_FAMILY_2(R.drawable.cr_family_2),

    CR_FAMILY_3(R.drawable.cr_family_3),

    CR_FOIL_HAT(R.drawable.cr_foilhat),

    CR_FRIGHT(R.drawable.cr_fright),

    CR_GIFT(R.drawable.cr_gift),

    CR_GIFT_2(R.drawable.cr_gift_2),

    CR_GOOD_PARRENT(R.drawable.cr_goodparrent),

    CR_HAPPY(R.drawable.cr_happy),

    CR_HELLO_THERE(R.drawable.cr_hellothere),

    CR_HELLO_WINTER(R.drawable.cr_hellowinter),

    CR_HI_5(R.drawable.cr_hifive),

    CR_HORNY(R.drawable.cr_horny),

    CR_HUGGIE(R.drawable.cr_huggie),

    CR_I_NEED_MORE(R.drawable.cr_ineedmore),

    CR_IMA_JOKE_FOR_YOU(R.drawable.cr_imajoke),

    CR_IRONIC_LOOK(R.drawable.cr_ironiclook),

    CR_JUMP(R.drawable.cr_jump),

    CR_KIND_LOOK(R.drawable.cr_kindlook),

    CR_LOCK(R.drawable.cr_lock),

    CR_LOCK_SERIOUSLY(R.drawable.cr_lockseriously),

    CR_LOVE(R.drawable.cr_love),

    CR_MAGIC(R.drawable.cr_magic),

    CR_MIC(R.drawable.cr_mic),

    CR_MIC_BUSY(R.drawable.cr_micbusy),

    CR_MR_ICECREAM(R.drawable.cr_mricecream),

    CR_NEW_PHONE(R.drawable.cr_newphone),

    CR_NEW_TOY(R.drawable.cr_newtoy),

    CR_NY(R.drawable.cr_ny),

    CR_NY_BALL(R.drawable.cr_nyball),

    CR_NY_BALLS(R.drawable.cr_nyballs),

    CR_NY_HAPPY(R.drawable.cr_nyhappy),

    CR_NY_HI(R.drawable.cr_nyhi),

    CR_NY_THINKING(R.drawable.cr_nythinking),

    CR_NY_TOY(R.drawable.cr_nytoy),

    CR_NY_UPS(R.drawable.cr_nyups),

    CR_OLDBOY(R.drawable.cr_oldboy),

    CR_PENCILLING(R.drawable.cr_pencilling),

    CR_PHONE_1(R.drawable.cr_phone_1),

    CR_PHONE_2(R.drawable.cr_phone_2),

    CR_PHONE_3(R.drawable.cr_phone_3),

    CR_PHONE_4(R.drawable.cr_phone_4),

    CR_PHONE_OFF(R.drawable.cr_phone_off),

    CR_PIG(R.drawable.cr_pig),

    CR_PIZZA(R.drawable.cr_pizza),

    CR_PLAYING_PHONE(R.drawable.cr_playingphone),

    CR_PRESS_F(R.drawable.cr_pressf),

    CR_ROFL(R.drawable.cr_rofl),

    CR_RUN(R.drawable.cr_run),

    CR_SCOOTER(R.drawable.cr_scooter),

    CR_SEARCH(R.drawable.cr_search),

    CR_SEEN_SOME_SHIT(R.drawable.cr_seensomeshit),

    CR_SEEN_SOME_SHIT_ERROR(R.drawable.cr_seensomeshiterror),

    CR_SHANTI(R.drawable.cr_shanti),

    /**
     * CR_SHIELD uses cr_shield_1, and no drawable named cr_shield appears here.
     */
    CR_SHIELD(R.drawable.cr_shield_1),

    CR_SHIELD_2(R.drawable.cr_shield_2),

    CR_SINGER(R.drawable.cr_singer),

    CR_SLIDE(R.drawable.cr_slide),

    CR_SOCCER(R.drawable.cr_soccer),

    CR_SOS(R.drawable.cr_sos),

    CR_SOS_2(R.drawable.cr_sos_2),

    CR_STARLOVER(R.drawable.cr_starlover),

    CR_STARS(R.drawable.cr_stars),

    CR_STRONG(R.drawable.cr_strong),

    CR_SUNNY(R.drawable.cr_sunny),

    CR_THINKING(R.drawable.cr_thinking),

    CR_UNKNOWN(R.drawable.cr_unknown),

    CR_UPS(R.drawable.cr_ups),

    CR_VIBRO(R.drawable.cr_vibro),

    CR_VZHUH(R.drawable.cr_vzhuh),

    CR_WATCH(R.drawable.cr_watch),

    CR_WATCH_OFF(R.drawable.cr_watch_off),

    FI_AGE_PROTECTION(R.drawable.fi_age_protection),

    FI_CHILD_GOING_TO_SCHOOL(R.drawable.fi_child_going_to_school),

    FI_FAMILY_OFFER_BANNER(R.drawable.fi_family_offer_banner),

    FI_HAPPY_FAMILY(R.drawable.fi_happy_family),

    FI_HAPPY_FAMILY_N_PINGO(R.drawable.fi_happy_family_n_pingo),

    FI_HOOLIGAN(R.drawable.fi_hooligan),

    FI_KID_WITH_PHONE_IN_BAG(R.drawable.fi_kid_with_phone_in_bag),

    FI_MAP_KID(R.drawable.fi_map_kid),

    FI_MOM_IN_WINDOW(R.drawable.fi_mom_in_window),

    FI_MOTHER_LOVE(R.drawable.fi_mother_love),

    FI_PARENT_MISSING(R.drawable.fi_parent_missing),

    FI_PHONE_LOCKED(R.drawable.fi_phone_locked),

    FI_PHONE_PREMIUM_ICON(R.drawable.fi_phone_premium_icon),

    FI_PHONE_TIME_SPENDING(R.drawable.fi_phone_time_spending),

    FI_PHONES_CONNECTION(R.drawable.fi_phones_connection),

    FI_PROTECTED_KID(R.drawable.fi_protected_kid),

    FI_SAFE_MONEY(R.drawable.fi_safe_money),

    GB_ADD_CHILD_CONNECTION_1(R.drawable.gb_add_child_connection_1),

    GB_ADD_CHILD_CONNECTION_2_GL(R.drawable.gb_add_child_connection_2_gl),

    GB_ADD_CHILD_CONNECTION_2_RU(R.drawable.gb_add_child_connection_2_ru),

    GB_ADD_SECOND_PARENT_1_GL(R.drawable.gb_add_second_parent_1_gl),

    GB_ADD_SECOND_PARENT_1_RU(R.drawable.gb_add_second_parent_1_ru),

    GB_ADD_SECOND_PARENT_2(R.drawable.gb_add_second_parent_2),

    GB_ADD_SECOND_PARENT_3(R.drawable.gb_add_second_parent_3),

    GB_ADD_SECOND_PARENT_4(R.drawable.gb_add_second_parent_4),

    GB_ADD_SECOND_PARENT_5(R.drawable.gb_add_second_parent_5),

    GB_BAD_GEO_1(R.drawable.gb_bad_geo_1),

    GB_BAD_GEO_2(R.drawable.gb_bad_geo_2),

    GB_BAD_GEO_3(R.drawable.gb_bad_geo_3),

    GB_BAD_GEO_IOS(R.drawable.gb_bad_geo_ios),

    GB_BLUE_BUTTON_ANDROID(R.drawable.gb_blue_button_android),

    GB_BLUE_BUTTON_IOS(R.drawable.gb_blue_button_ios),

    GB_GEO_BANNER_ANDROID(R.drawable.gb_geo_banner_android),

    GB_HISTORY_PLACE_PAYWALL(R.drawable.gb_history_place_paywall),

    GB_HISTORY_ROUTE(R.drawable.gb_history_route),

    GB_MAIN_SCREEN_ANDROID(R.drawable.gb_main_screen_android),

    GB_MAIN_SCREEN_IOS(R.drawable.gb_main_screen_ios),

    GB_NEW_GEO_CARD(R.drawable.gb_new_geo_card),

    GB_NEW_UI(R.drawable.gb_new_ui),

    GB_NEW_UI_STATISTICS_GL_1(R.drawable.gb_new_ui_statistics_gl_1),

    GB_NEW_UI_STATISTICS_GL_2(R.drawable.gb_new_ui_statistics_gl_2),

    GB_NEW_UI_STATISTICS_GL_3(R.drawable.gb_new_ui_statistics_gl_3),

    GB_NEW_UI_STATISTICS_GL_4(R.drawable.gb_new_ui_statistics_gl_4),

    GB_NEW_UI_STATISTICS_RU_1(R.drawable.gb_new_ui_statistics_ru_1),

    GB_NEW_UI_STATISTICS_RU_2(R.drawable.gb_new_ui_statistics_ru_2),

    GB_NEW_UI_STATISTICS_RU_3(R.drawable.gb_new_ui_statistics_ru_3),

    GB_NEW_UI_STATISTICS_RU_4(R.drawable.gb_new_ui_statistics_ru_4),

    GB_PARENT_GEO_WIDGET_1(R.drawable.gb_parent_geo_widget_1),

    GB_PARENT_GEO_WIDGET_2(R.drawable.gb_parent_geo_widget_2),

    GB_PARENT_GEO_WIDGET_3(R.drawable.gb_parent_geo_widget_3),

    GB_PARENT_GEO_WIDGET_4(R.drawable.gb_parent_geo_widget_4),

    GB_PARENT_GEO_WIDGET_5(R.drawable.gb_parent_geo_widget_5),

    GB_PARENT_SOS_SIGNAL_ANDROID(R.drawable.gb_parent_sos_signal_android),

    GB_PERMISSION_ANDROID(R.drawable.gb_permission_android),

    GB_PERMISSION_IOS(R.drawable.gb_permission_ios),

    GB_PHONES_CHILDREN(R.drawable.gb_phones_children),

    GB_PLACE_PRE_PAYWALL_2(R.drawable.gb_place_pre_paywall_2),

    GB_RED_BUTTON_ANDROID(R.drawable.gb_red_button_android),

    GB_RED_BUTTON_IOS(R.drawable.gb_red_button_ios),

    GB_SETTINGS_PINGO_ANDROID(R.drawable.gb_settings_pingo_android),

    GB_STAT_ANDROID(R.drawable.gb_stat_android),

    IMG_ALICE(R.drawable.img_alice),

    IMG_APPLE_WATCH(R.drawable.img_apple_watch),

    IMG_GPS_PETS(R.drawable.img_gps_pets),

    IMG_GPS_WATCH(R.drawable.img_gps_watch),

    IMG_GRS_SENIOR(R.drawable.img_grs_senior),

    /**
     * Inserting or reordering constants changes the ordinal of every later one, so any code that
     * stores ordinals or relies on values() order would then resolve to different images.
     */
    ;
}
