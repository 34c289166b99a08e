/*
 * Declares a final class holding 237 public static final int constants, one per string name, plus
 * an empty public constructor; there are no methods. The values run without gaps from 2131558400
 * to 2131558636 while the names rise in character order, so an entry's position fixes its number.
 * Every field is a constant variable, so Java code reading one has the value copied in when that
 * code is compiled and does not see an edit here until it is rebuilt. The dollar sign is an
 * ordinary identifier character, making R$string a top-level class referenced by that full name.
 */
package org.yy.special;

/**
 * Being final, the class cannot be subclassed, and since all members are static, callers read the
 * constants through the class name without an instance.
 */
public final class R$string {
  /**
   * The first value is the base of the sequence; every later field equals this number plus its
   * distance from here, for example about, 27 entries down, is 2131558400 + 27 = 2131558427.
   */
  public static final int abc_action_bar_home_description=2131558400;
  public static final int abc_action_bar_up_description=2131558401;
  public static final int abc_action_menu_overflow_description=2131558402;
  public static final int abc_action_mode_done=2131558403;
  public static final int abc_activity_chooser_view_see_all=2131558404;
  public static final int abc_activitychooserview_choose_application=2131558405;
  public static final int abc_capital_off=2131558406;
  public static final int abc_capital_on=2131558407;
  public static final int abc_menu_alt_shortcut_label=2131558408;
  public static final int abc_menu_ctrl_shortcut_label=2131558409;
  public static final int abc_menu_delete_shortcut_label=2131558410;
  public static final int abc_menu_enter_shortcut_label=2131558411;
  public static final int abc_menu_function_shortcut_label=2131558412;
  public static final int abc_menu_meta_shortcut_label=2131558413;
  public static final int abc_menu_shift_shortcut_label=2131558414;
  public static final int abc_menu_space_shortcut_label=2131558415;
  public static final int abc_menu_sym_shortcut_label=2131558416;
  public static final int abc_prepend_shortcut_label=2131558417;
  public static final int abc_search_hint=2131558418;
  public static final int abc_searchview_description_clear=2131558419;
  public static final int abc_searchview_description_query=2131558420;
  public static final int abc_searchview_description_search=2131558421;
  public static final int abc_searchview_description_submit=2131558422;
  public static final int abc_searchview_description_voice=2131558423;
  public static final int abc_shareactionprovider_share_with=2131558424;
  public static final int abc_shareactionprovider_share_with_application=2131558425;
  /**
   * Last of the 27 names with the abc_ prefix, which occupy 2131558400 through 2131558426 as one
   * unbroken run because they sort ahead of every other name.
   */
  public static final int abc_toolbar_collapse_description=2131558426;
  /**
   * The run continues straight on from the abc_ entries, so about takes 2131558426 + 1 =
   * 2131558427; no value is skipped between prefixes.
   */
  public static final int about=2131558427;
  public static final int accept=2131558428;
  public static final int ad=2131558429;
  public static final int again_mock=2131558430;
  public static final int answer_analysis=2131558431;
  public static final int answer_sheet=2131558432;
  public static final int app_feedback=2131558433;
  /**
   * Values are unique across the class since they rise strictly, so a number such as 2131558434
   * maps back to exactly one name, app_name.
   */
  public static final int app_name=2131558434;
  public static final int average=2131558435;
  public static final int cancel=2131558436;
  public static final int certificate_query=2131558437;
  public static final int check_answer=2131558438;
  public static final int check_error=2131558439;
  public static final int clear_exam_and_error_record=2131558440;
  public static final int click_to_refresh=2131558441;
  public static final int click_view=2131558442;
  public static final int close=2131558443;
  public static final int collect=2131558444;
  public static final int collected=2131558445;
  public static final int collection_topics=2131558446;
  public static final int comment_hint=2131558447;
  public static final int complete_all=2131558448;
  public static final int confirm=2131558449;
  public static final int current_version=2131558450;
  public static final int data=2131558451;
  public static final int delete_account=2131558452;
  public static final int delete_account_tip=2131558453;
  public static final int disclaimer=2131558454;
  /**
   * Entries are ordered by character code, not by meaning, which is why downloading_progress sits
   * between disclaimer and empty_content.
   */
  public static final int downloading_progress=2131558455;
  public static final int empty_content=2131558456;
  public static final int error_fb_hint=2131558457;
  public static final int error_feedback=2131558458;
  public static final int error_topics=2131558459;
  /**
   * exam and its five exam_ variants take six consecutive values, 2131558460 through 2131558465,
   * because the bare word sorts before any longer name that starts with it.
   */
  public static final int exam=2131558460;
  public static final int exam_date=2131558461;
  public static final int exam_duration=2131558462;
  public static final int exam_record=2131558463;
  public static final int exam_search=2131558464;
  public static final int exam_time=2131558465;
  public static final int fail=2131558466;
  public static final int fb_hint=2131558467;
  public static final int feedback=2131558468;
  public static final int feedback_empty=2131558469;
  public static final int feedback_success=2131558470;
  public static final int highest_performance=2131558471;
  public static final int hint_user_name=2131558472;
  public static final int id=2131558473;
  public static final int judge=2131558474;
  public static final int later=2131558475;
  /**
   * The nine names starting with library_android_database_sqlcipher_ sort between later and logout
   * and take 2131558476 through 2131558484; their mixed-case suffixes still follow plain character
   * order, so author comes before authorWebsite.
   */
  public static final int library_android_database_sqlcipher_author=2131558476;
  public static final int library_android_database_sqlcipher_authorWebsite=2131558477;
  public static final int library_android_database_sqlcipher_isOpenSource=2131558478;
  public static final int library_android_database_sqlcipher_libraryDescription=2131558479;
  public static final int library_android_database_sqlcipher_libraryName=2131558480;
  public static final int library_android_database_sqlcipher_libraryVersion=2131558481;
  public static final int library_android_database_sqlcipher_libraryWebsite=2131558482;
  public static final int library_android_database_sqlcipher_licenseLink=2131558483;
  public static final int library_android_database_sqlcipher_repositoryLink=2131558484;
  /**
   * logout resumes right after the library entries at 2131558484 + 1 = 2131558485, showing that a
   * prefix group takes no reserved range of its own.
   */
  public static final int logout=2131558485;
  public static final int mock_exam=2131558486;
  public static final int mock_result=2131558487;
  public static final int modify_nickname=2131558488;
  public static final int modify_success=2131558489;
  public static final int multi_selection=2131558490;
  public static final int net_error=2131558491;
  public static final int new_version=2131558492;
  public static final int new_version_checking=2131558493;
  public static final int new_version_found=2131558494;
  /**
   * Underscore sorts before lowercase letters, so new_version and its two longer variants come
   * before next, giving next 2131558495.
   */
  public static final int next=2131558495;
  public static final int nickname=2131558496;
  public static final int nickname_dup=2131558497;
  public static final int nickname_illegal=2131558498;
  /**
   * Because values follow the names' order, a name added between two entries would have no free
   * number unless every later constant moved up by one, which in turn changes values that other
   * compiled code may have copied in.
   */
  public static final int nickname_should_less=2131558499;
  public static final int nickname_should_not_empty=2131558500;
  public static final int night_mode=2131558501;
  public static final int no_analysis=2131558502;
  public static final int no_market_tip=2131558503;
  public static final int not_empty=2131558504;
  public static final int notes=2131558505;
  public static final int now_latest=2131558506;
  public static final int now_update=2131558507;
  /**
   * ok sits at 2131558508 directly after now_update; short names get no special placement and
   * simply take their sorted position.
   */
  public static final int ok=2131558508;
  public static final int personalize=2131558509;
  public static final int please_select_item_first=2131558510;
  public static final int practice_mode=2131558511;
  public static final int practice_percent=2131558512;
  public static final int pre=2131558513;
  public static final int privacy=2131558514;
  public static final int privacy_des=2131558515;
  public static final int privacy_title=2131558516;
  /**
   * query_continue precedes question because the fourth characters compare r before s; this kind
   * of position check is what pins each value.
   */
  public static final int query_continue=2131558517;
  public static final int question=2131558518;
  public static final int quit=2131558519;
  public static final int quit_exam_tip=2131558520;
  public static final int quit_tip=2131558521;
  public static final int random_practice=2131558522;
  public static final int rate_support=2131558523;
  public static final int read_whole_privacy=2131558524;
  public static final int record_cleared=2131558525;
  public static final int reject=2131558526;
  public static final int reject_to_use=2131558527;
  public static final int report=2131558528;
  public static final int report_something=2131558529;
  public static final int report_success=2131558530;
  public static final int reset_answer_record=2131558531;
  public static final int rest_time=2131558532;
  /**
   * restore_last_index follows rest_time since underscore is lower than o, so restore_last_index
   * holds 2131558532 + 1 = 2131558533.
   */
  public static final int restore_last_index=2131558533;
  public static final int retry=2131558534;
  public static final int right=2131558535;
  public static final int right_answer=2131558536;
  public static final int right_count=2131558537;
  public static final int search=2131558538;
  public static final int search_hint=2131558539;
  public static final int search_menu_title=2131558540;
  public static final int send_success=2131558541;
  public static final int sequence_practice=2131558542;
  public static final int settings=2131558543;
  public static final int share_app=2131558544;
  public static final int sheet_tip=2131558545;
  public static final int should_not_empty=2131558546;
  public static final int single_selection=2131558547;
  public static final int slogen=2131558548;
  public static final int some_undo=2131558549;
  public static final int special_exercise=2131558550;
  /**
   * The nine srl_ names occupy 2131558551 through 2131558559 and keep no separate numbering;
   * footer_refreshing precedes footer_release because f sorts before l.
   */
  public static final int srl_component_falsify=2131558551;
  public static final int srl_content_empty=2131558552;
  public static final int srl_footer_failed=2131558553;
  public static final int srl_footer_finish=2131558554;
  public static final int srl_footer_loading=2131558555;
  public static final int srl_footer_nothing=2131558556;
  public static final int srl_footer_pulling=2131558557;
  public static final int srl_footer_refreshing=2131558558;
  public static final int srl_footer_release=2131558559;
  /**
   * Placed at 2131558560 because status sorts after srl on its second letter and before study on
   * its third.
   */
  public static final int status_bar_notification_info_overflow=2131558560;
  public static final int study_mode=2131558561;
  public static final int study_resource=2131558562;
  public static final int subject_choose=2131558563;
  public static final int submit=2131558564;
  public static final int submit_paper=2131558565;
  public static final int submit_paper_ask=2131558566;
  public static final int sure_continue=2131558567;
  public static final int switch_subject=2131558568;
  /**
   * Digits inside a name, as in text_num_of_500, are just characters for ordering and have no
   * bearing on the value, which comes only from position.
   */
  public static final int text_num_of_500=2131558569;
  public static final int to_judge=2131558570;
  public static final int to_market_des=2131558571;
  public static final int to_market_tip=2131558572;
  public static final int to_market_title=2131558573;
  public static final int tool=2131558574;
  public static final int total_count=2131558575;
  /**
   * The 49 tt_appdownloader_ names form the largest single-prefix run, 2131558576 through
   * 2131558624, computed as 2131558576 + 48 for the last one.
   */
  public static final int tt_appdownloader_button_cancel_download=2131558576;
  public static final int tt_appdownloader_button_queue_for_wifi=2131558577;
  public static final int tt_appdownloader_button_start_now=2131558578;
  public static final int tt_appdownloader_download_percent=2131558579;
  public static final int tt_appdownloader_download_remaining=2131558580;
  public static final int tt_appdownloader_download_unknown_title=2131558581;
  public static final int tt_appdownloader_duration_hours=2131558582;
  public static final int tt_appdownloader_duration_minutes=2131558583;
  public static final int tt_appdownloader_duration_seconds=2131558584;
  public static final int tt_appdownloader_jump_unknown_source=2131558585;
  public static final int tt_appdownloader_label_cancel=2131558586;
  public static final int tt_appdownloader_label_cancel_directly=2131558587;
  public static final int tt_appdownloader_label_ok=2131558588;
  public static final int tt_appdownloader_label_reserve_wifi=2131558589;
  public static final int tt_appdownloader_notification_download=2131558590;
  /**
   * Where names share a long stem, ordering falls to the first differing character, as with
   * notification_download_complete_open, _with_install and _without_install at 2131558591 to
   * 2131558593.
   */
  public static final int tt_appdownloader_notification_download_complete_open=2131558591;
  public static final int tt_appdownloader_notification_download_complete_with_install=2131558592;
  public static final int tt_appdownloader_notification_download_complete_without_install=2131558593;
  public static final int tt_appdownloader_notification_download_continue=2131558594;
  public static final int tt_appdownloader_notification_download_delete=2131558595;
  public static final int tt_appdownloader_notification_download_failed=2131558596;
  public static final int tt_appdownloader_notification_download_install=2131558597;
  public static final int tt_appdownloader_notification_download_open=2131558598;
  public static final int tt_appdownloader_notification_download_pause=2131558599;
  public static final int tt_appdownloader_notification_download_restart=2131558600;
  public static final int tt_appdownloader_notification_download_resume=2131558601;
  public static final int tt_appdownloader_notification_download_space_failed=2131558602;
  public static final int tt_appdownloader_notification_download_waiting_net=2131558603;
  public static final int tt_appdownloader_notification_download_waiting_wifi=2131558604;
  /**
   * Within that run the same ordering holds: notification_download_waiting_wifi precedes
   * notification_downloading since underscore sorts before i.
   */
  public static final int tt_appdownloader_notification_downloading=2131558605;
  public static final int tt_appdownloader_notification_install_finished_open=2131558606;
  public static final int tt_appdownloader_notification_insufficient_space_error=2131558607;
  public static final int tt_appdownloader_notification_need_wifi_for_size=2131558608;
  public static final int tt_appdownloader_notification_no_internet_error=2131558609;
  public static final int tt_appdownloader_notification_no_wifi_and_in_net=2131558610;
  public static final int tt_appdownloader_notification_paused_in_background=2131558611;
  public static final int tt_appdownloader_notification_pausing=2131558612;
  public static final int tt_appdownloader_notification_prepare=2131558613;
  public static final int tt_appdownloader_notification_request_btn_no=2131558614;
  public static final int tt_appdownloader_notification_request_btn_yes=2131558615;
  public static final int tt_appdownloader_notification_request_message=2131558616;
  public static final int tt_appdownloader_notification_request_title=2131558617;
  public static final int tt_appdownloader_notification_waiting_download_complete_handler=2131558618;
  public static final int tt_appdownloader_resume_in_wifi=2131558619;
  public static final int tt_appdownloader_tip=2131558620;
  public static final int tt_appdownloader_wifi_recommended_body=2131558621;
  public static final int tt_appdownloader_wifi_recommended_title=2131558622;
  public static final int tt_appdownloader_wifi_required_body=2131558623;
  public static final int tt_appdownloader_wifi_required_title=2131558624;
  /**
   * unknown_error continues the sequence at 2131558624 + 1 = 2131558625 after the tt_ block ends.
   */
  public static final int unknown_error=2131558625;
  public static final int update=2131558626;
  public static final int update_tip=2131558627;
  /**
   * use_more precedes user_info because underscore is lower than r, so use_more gets 2131558628
   * and user_info 2131558629.
   */
  public static final int use_more=2131558628;
  public static final int user_info=2131558629;
  public static final int warm_tip=2131558630;
  public static final int warning_delete_account=2131558631;
  public static final int wrong=2131558632;
  public static final int wrong_count=2131558633;
  public static final int xx_fen=2131558634;
  public static final int your_answer=2131558635;
  /**
   * Final constant: 2131558636 - 2131558400 + 1 = 237, which matches the number of fields,
   * confirming the run has no gaps or repeats.
   */
  public static final int your_performance=2131558636;

  /**
   * The constructor has an empty body and sets no state, so creating an instance gives access to
   * nothing beyond what the static fields already provide.
   */
  public R$string() {
  }
}
