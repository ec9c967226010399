/*
 * Lists sticker choices, each tied to an optional drawable resource id. The entry prefixes cr_,
 * fi_ and gb_ match the drawable file prefixes. Entry names mostly copy the drawable names in
 * upper case, but a few differ in spelling or suffix, so neither name can be derived from the
 * other. Reordering entries changes their ordinals, and R.drawable ids are generated at build
 * time, so neither is a stable key across builds.
 */
package unnamed

/**
 * resId is nullable only so that OFF can exist; code that loads a drawable must handle the null
 * case.
 */
enum class StickerAsset(val resId: Int?) {
    /**
     * OFF is the only entry with a null resId, so it stands for no sticker image at all.
     */
    OFF(null),
    CR_ADS_OFF(R.drawable.cr_ads_off),
    CR_AIRPLAINE(R.drawable.cr_airplaine),
    CR_ALLERT(R.drawable.cr_allert),
    CR_ART(R.drawable.cr_art),

    CR_ASKING_STARS(R.drawable.cr_asking_stars),
    CR_ATTENTION(R.drawable.cr_attention),
    CR_BABY(R.drawable.cr_baby),

    CR_BATH(R.drawable.cr_bath),

    CR_BELL(R.drawable.cr_bell),
    /**
     * The entry drops the suffix its drawable has, mapping to cr_bell_seriously, whereas
     * CR_LOCK_SERIOUSLY below keeps the full word.
     */
    CR_BELL_SERIOUS(R.drawable.cr_bell_seriously),

    CR_BLOCK_DELETE(R.drawable.cr_block_delete),

    CR_BLOCK_DELETE_2(R.drawable.cr_block_delete_2),

    CR_CHOCOLATE(R.drawable.cr_chocolate),
    CR_CINEMA(R.drawable.cr_cinema),

    CR_CONFUSION(R.drawable.cr_confusion),

    CR_COOKING_1(R.drawable.cr_cooking_1),

    CR_COOKING_2(R.drawable.cr_cooking_2),

    CR_CUP(R.drawable.cr_cup),
    CR_DABBING(R.drawable.cr_dabbing),

    /**
     * CR_DOCS2 has no underscore before its digit while CR_DOCS_1 does; each matches its own
     * drawable name.
     */
    CR_DOCS2(R.drawable.cr_docs2),

    CR_DOCS_1(R.drawable.cr_docs_1),

    CR_DRIVER(R.drawable.cr_driver),
    /**
     * The entry name and the drawable name are spelt differently here: CR_EGGLOVER points at
     * cr_eggloover.
     */
    CR_EGGLOVER(R.drawable.cr_eggloover),
    CR_FALLING(R.drawable.cr_falling),

    CR_FAMILY(R.drawable.cr_family),

    CR_FAMILY_2(R.drawable.cr_family_2),

    CR_FAMILY_3(R.drawable.cr_family_3),

    CR_FOIL_HAT(R.drawable.cr_foil_hat),

    CR_FRIGHT(R.drawable.cr_fright),

    CR_GIFT(R.drawable.cr_gift),

    CR_GIFT_2(R.drawable.cr_gift_2),

    CR_GOOD_PARRENT(R.drawable.cr_good_parrent),

    CR_HAPPY(R.drawable.cr_happy),

    CR_HELLO_THERE(R.drawable.cr_hello_there),

    CR_HELLO_WINTER(R.drawable.cr_hello_winter),

    CR_HI_5(R.drawable.cr_hi_5),

    CR_HORNY(R.drawable.cr_horny),

    CR_HUGGIE(R.drawable.cr_huggie),

    CR_I_NEED_MORE(R.drawable.cr_i_need_more),

    CR_IMA_JOKE_FOR_YOU(R.drawable.cr_ima_joke_for_you),

    CR_IRONIC_LOOK(R.drawable.cr_ironic_look),

    CR_JUMP(R.drawable.cr_jump),

    CR_KIND_LOOK(R.drawable.cr_kind_look),

    CR_LOCK(R.drawable.cr_lock),

    CR_LOCK_SERIOUSLY(R.drawable.cr_lock_seriously),

    CR_LOVE(R.drawable.cr_love),

    CR_MIC(R.drawable.cr_mic),

    CR_MIC_BUSY(R.drawable.cr_mic_busy),

    CR_MR_ICECREAM(R.drawable.cr_mr_icecream),

    CR_NEW_PHONE(R.drawable.cr_new_phone),

    CR_NEW_TOY(R.drawable.cr_new_toy),

    CR_NY(R.drawable.cr_ny),

    CR_NY_BALL(R.drawable.cr_ny_ball),

    CR_NY_BALLS(R.drawable.cr_ny_balls),

    CR_NY_HAPPY(R.drawable.cr_ny_happy),

    CR_NY_HI(R.drawable.cr_ny_hi),

    CR_NY_THINKING(R.drawable.cr_ny_thinking),

    CR_NY_TOY(R.drawable.cr_ny_toy),

    CR_NY_UPS(R.drawable.cr_ny_ups),

    CR_OLDBOY(R.drawable.cr_oldboy),

    CR_PENCILLING(R.drawable.cr_pencilling),

    CR_PHONE_1(R.drawable.cr_phone_1),

    CR_PHONE_2(R.drawable.cr_phone_2),

    CR_PHONE_3(R.drawable.cr_phone_3),

    CR_PHONE_4(R.drawable.cr_phone_4),

    CR_PHONE_OFF(R.drawable.cr_phone_off),

    CR_PIG(R.drawable.cr_pig),

    CR_PIZZA(R.drawable.cr_pizza),

    CR_PLAYING_PHONE(R.drawable.cr_playing_phone),

    CR_PRESS_F(R.drawable.cr_press_f),

    CR_ROFL(R.drawable.cr_rofl),

    CR_RUN(R.drawable.cr_run),

    CR_SCOOTER(R.drawable.cr_scooter),

    CR_SEARCH(R.drawable.cr_search),

    CR_SEEN_SOME_SHIT(R.drawable.cr_seen_some_shit),

    CR_SEEN_SOME_SHIT_ERROR(R.drawable.cr_seen_some_shit_error),

    CR_SHANTI(R.drawable.cr_shanti),

    CR_SHIELD(R.drawable.cr_shield),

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

    /**
     * The FI_ entries start here and continue the ordinals after the CR_ entries.
     */
    FI_FAMILY_NO_SIM(R.drawable.fi_family_no_sim),

    FI_HAPPY_FAMILY(R.drawable.fi_happy_family),

    FI_HAPPY_FAMILY_N_PINGO(R.drawable.fi_happy_family_n_pingo),

    FI_MAP_KID(R.drawable.fi_map_kid),

    FI_MOM_IN_WINDOW(R.drawable.fi_mom_in_window),

    FI_MOTHER_LOVE(R.drawable.fi_mother_love),

    FI_PHONES_CHILDREN(R.drawable.fi_phones_children),

    FI_PHONES_CONNECTION(R.drawable.fi_phones_connection),

    /**
     * The GB_ entries start here; the five CR_CHILD_GEO_WIDGET drawables are numbered 1 to 5.
     */
    GB_ADD_SECOND_PARENT_1(R.drawable.gb_add_second_parent_1),

    GB_CHILD_GEO_WIDGET_1(R.drawable.gb_child_geo_widget_1),

    GB_CHILD_GEO_WIDGET_2(R.drawable.gb_child_geo_widget_2),

    GB_CHILD_GEO_WIDGET_3(R.drawable.gb_child_geo_widget_3),

    GB_CHILD_GEO_WIDGET_4(R.drawable.gb_child_geo_widget_4),

    /**
     * The semicolon ends the entry list; resId is the enum's only property.
     */
    GB_CHILD_GEO_WIDGET_5(R.drawable.gb_child_geo_widget_5);
}
