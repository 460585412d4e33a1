/*
 * Turns Android data-binding layout resources into the binding objects that wrap their inflated
 * views. It also maps binding-property ids and layout tag strings back to names and resource ids.
 * A static SparseIntArray converts each R.layout id into a dense internal id from 1 to 128.
 * getDataBinder uses that id to pick one of three switch methods by blocks of 50, checks the root
 * view's tag against the exact "layout/<name>_0" string for that layout, and then either
 * constructs the matching binding or throws. A second getDataBinder accepts an array of root views
 * but builds bindings for sixteen layouts only. getLayoutId and convertBrIdToString read two
 * nested lookup tables, and collectDependencies lists three further mappers.
 */
package com.cyrano.sense;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextItemBinding;
import app.databinding.PhoneVerificationBinding;
import app.databinding.RewardDetailHeaderBinding2;
import app.databinding.ConditionalVisibilityBinding;
import app.databinding.LayoutRewardsSubtitleItemBinding;
import app.databinding.AlertViewBindingImpl;
import app.databinding.PhoneVerificationBindingImpl;
import app.databinding.FragmentContainerRewardsBindingImpl;
import app.databinding.ImageSwitcherGroupBinding;
import app.databinding.AnimatedEmptyStateBinding;
import app.databinding.BadgeCategoryItemBindingImpl;
import app.databinding.BadgeViewBinding;
import app.databinding.BadgesFragmentBinding;
import app.databinding.CashbackDonationBinding;
import app.databinding.CashbackDonationFragmentBindingImpl;
import app.databinding.ChatbotMessageBinding;
import app.databinding.CloseDialogBinding;
import app.databinding.CompleteProfileBinding;
import app.databinding.ContainerFragmentBinding;
import app.databinding.DashboardContainerBinding;
import app.databinding.LeaderboardStatsBindingImpl;
import app.databinding.ConfirmPasswordBinding;
import app.databinding.DrivingFactorsTabsBinding;
import app.databinding.EditListBinding;
import app.databinding.EmailVerificationBinding2;
import app.databinding.EmailVerifiedBinding;
import app.databinding.FactorScoreBinding;
import app.databinding.SingleImageViewBinding;
import app.databinding.FragmentChangePasswordBinding;
import app.databinding.CollapsingToolbarBinding;
import app.databinding.PhoneVerifiedBindingImpl;
import app.databinding.TripsFragmentBinding;
import app.databinding.GroupMemberItemBinding;
import app.databinding.GroupMemberBinding2;
import app.databinding.GuidelinesBinding;
import app.databinding.BadgeItemBinding;
import app.databinding.TwoImagesBinding;
import app.databinding.JoinGroupBinding;
import app.databinding.GroupMemberBinding;
import app.databinding.LeaderboardBadgesBinding;
import app.databinding.LayoutRewardDetailSingleValueItemBinding;
import app.databinding.LayoutScoreGaugeViewBinding;
import app.databinding.LayoutShareBadgeBinding;
import app.databinding.IconTextItemBinding2;
import app.databinding.LayoutTriviaButtonBinding;
import app.databinding.LayoutWalletItemBinding;
import app.databinding.LeaderboardBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.FormulaScreenBindingImpl;
import app.databinding.BadgesListBinding;
import app.databinding.LeaderboardItemBinding2;
import app.databinding.LeaderboardUserStatsBinding;
import app.databinding.ItemIconTitleBinding;
import app.databinding.ModalLayoutBindingImpl;
import app.databinding.ProgressStatBindingImpl;
import app.databinding.ImageTextsBindingImpl;
import app.databinding.NameFormBindingImpl;
import app.databinding.NotificationCenterDetailFragmentBinding;
import app.databinding.NotificationCenterInboxBinding;
import app.databinding.ProfileContainerBinding;
import app.databinding.PushNotificationSettingsBinding;
import app.databinding.DragSwitchBinding;
import app.databinding.RatingBarViewBindingImpl;
import app.databinding.ImageTextBinding;
import app.databinding.StatDetailBindingImpl;
import app.databinding.RewardDetailFragmentBinding2;
import app.databinding.RewardBackgroundBinding;
import app.databinding.RankingPodiumBinding;
import app.databinding.RewardRedeemBinding;
import app.databinding.RewardsFragmentBinding2;
import app.databinding.DetailTextBindingImpl;
import app.databinding.RankRowBinding;
import app.databinding.RankingStatsBinding;
import app.databinding.SummaryItemBinding;
import app.databinding.ItemNameValueBinding;
import app.databinding.ProgressSwitchBindingImpl;
import app.databinding.TripEventItemBindingImpl;
import app.databinding.ListItemBinding;
import app.databinding.TripRatingItemBinding;
import app.databinding.TripDetailBinding;
import app.databinding.TripItemBindingImpl;
import app.databinding.RatingBindingImpl;
import app.databinding.TripScoreSummaryBindingImpl;
import app.databinding.OverviewBinding;
import app.databinding.TriviaItemBinding;
import app.databinding.GroupInviteBinding;
import app.databinding.RewardWalletBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and holds no instance fields, so every method reads only
 * the static tables below. Adding a layout means keeping four places in step: a LAYOUT_ constant,
 * its pair in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its block of 50, and its
 * tag key in InnerLayoutIdLookup. If the binding is built from View[], the array-based
 * getDataBinder needs a case as well. Leaving out any one of these makes that layout return null,
 * or throw, on one of the paths.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key. Zero must stay
   * free to mean "not one of this module's layouts", which is what the > 0 check in both
   * getDataBinder methods tests.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  /**
   * Like every constant here, this value serves as a switch label and as a value in
   * INTERNAL_LAYOUT_ID_LOOKUP. Its number, not its name, decides which switch method handles the
   * layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_EDITGROUPFORMLAYOUT = 3;

  private static final int LAYOUT_EDITGROUPLEADERBOARDFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTALLOWBACKGROUNDLOCATION = 5;

  private static final int LAYOUT_FRAGMENTAPPSETUPCOMPLETED = 6;

  private static final int LAYOUT_FRAGMENTBADGEDETAIL = 7;

  private static final int LAYOUT_FRAGMENTBADGES = 8;

  private static final int LAYOUT_FRAGMENTCASHBACKDONATIONDIALOG = 9;

  private static final int LAYOUT_FRAGMENTCASHBACKDONATIONSUCCESSDIALOG = 10;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 11;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILE = 13;

  private static final int LAYOUT_FRAGMENTCREATEGROUPLEADERBOARD = 14;

  /**
   * Example of block choice: fragment_dashboard is 15, and (15 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 builds its binding.
   */
  private static final int LAYOUT_FRAGMENTDASHBOARD = 15;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 16;

  private static final int LAYOUT_FRAGMENTDIALOGALERT = 17;

  private static final int LAYOUT_FRAGMENTEDITNAME = 18;

  private static final int LAYOUT_FRAGMENTEMAILVERIFICATION = 19;

  private static final int LAYOUT_FRAGMENTGROUPLEADERBOARDINVITE = 20;

  private static final int LAYOUT_FRAGMENTGROUPLEADERBOARDPAGE = 21;

  private static final int LAYOUT_FRAGMENTLEADERBOARD = 22;

  private static final int LAYOUT_FRAGMENTLEADERBOARDINFOSCREEN = 23;

  private static final int LAYOUT_FRAGMENTLEADERBOARDLANDING = 24;

  private static final int LAYOUT_FRAGMENTLEADERBOARDPAGE = 25;

  private static final int LAYOUT_FRAGMENTMONTHLYSTATS = 26;

  private static final int LAYOUT_FRAGMENTMONTHLYSTATSMONTHSSELECTOR = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSDETAIL = 28;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSINBOX = 29;

  private static final int LAYOUT_FRAGMENTPERSONALDETAILS = 30;

  private static final int LAYOUT_FRAGMENTPHONEVERIFIED = 31;

  private static final int LAYOUT_FRAGMENTPROFILE = 32;

  private static final int LAYOUT_FRAGMENTREDEEMREWARDDIALOG = 33;

  private static final int LAYOUT_FRAGMENTREWARDDETAIL = 34;

  private static final int LAYOUT_FRAGMENTREWARDEMAIL = 35;

  private static final int LAYOUT_FRAGMENTREWARDS = 36;

  private static final int LAYOUT_FRAGMENTROOTBADGES = 37;

  private static final int LAYOUT_FRAGMENTROOTDASHBOARD = 38;

  private static final int LAYOUT_FRAGMENTROOTPROFILE = 39;

  private static final int LAYOUT_FRAGMENTROOTREWARDS = 40;

  private static final int LAYOUT_FRAGMENTROOTTRIPS = 41;

  private static final int LAYOUT_FRAGMENTSETTINGS = 42;

  private static final int LAYOUT_FRAGMENTSETTINGSPUSHNOTIFICATIONS = 43;

  private static final int LAYOUT_FRAGMENTSUCCESSEMAILVERIFICATION = 44;

  private static final int LAYOUT_FRAGMENTSUPPORT = 45;

  private static final int LAYOUT_FRAGMENTTRIPDETAIL = 46;

  private static final int LAYOUT_FRAGMENTTRIPDETAILEVENTS = 47;

  private static final int LAYOUT_FRAGMENTTRIPDETAILSHARE = 48;

  private static final int LAYOUT_FRAGMENTTRIPLIST = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so fragment_trivia is still handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTTRIVIA = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1 sends it to internalGetViewDataBinding1.
   * Renumbering an id across a block edge also requires moving its case to the other switch
   * method, or that layout falls through to return null.
   */
  private static final int LAYOUT_FRAGMENTUPLOADAVATAR = 51;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 52;

  private static final int LAYOUT_FRAGMENTVERIFICATIONPHONENUMBER = 53;

  private static final int LAYOUT_FRAGMENTWALLET = 54;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 55;

  private static final int LAYOUT_GROUPMEMBERLISTITEM = 56;

  private static final int LAYOUT_GROUPMEMBERVIEW = 57;

  private static final int LAYOUT_ITEMBADGE = 58;

  /**
   * First of the sixteen layouts whose binding is constructed from View[]. It therefore has a case
   * both in internalGetViewDataBinding1 and in the array-based getDataBinder.
   */
  private static final int LAYOUT_ITEMBOTTOMBARINSURANCE = 59;

  private static final int LAYOUT_ITEMBOTTOMNAVIGATIONBAR = 60;

  private static final int LAYOUT_ITEMTRIPEVENT = 61;

  private static final int LAYOUT_ITEMTRIPLIST = 62;

  private static final int LAYOUT_JOINGROUPLEADERBOARDFRAGMENT = 63;

  private static final int LAYOUT_JOINGROUPTOPSECTIONLAYOUT = 64;

  private static final int LAYOUT_LAYOUTALERTVIEW = 65;

  private static final int LAYOUT_LAYOUTANIMATEDRATINGBARVIEW = 66;

  private static final int LAYOUT_LAYOUTARROW = 67;

  private static final int LAYOUT_LAYOUTBADGECATEGORYITEM = 68;

  private static final int LAYOUT_LAYOUTBADGESLISTITEM = 69;

  private static final int LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR = 70;

  private static final int LAYOUT_LAYOUTBUBBLESDECORATIONINFOSCREEN = 71;

  private static final int LAYOUT_LAYOUTCHATBOTMESSAGE = 72;

  private static final int LAYOUT_LAYOUTDASHBOARDBADGES = 73;

  private static final int LAYOUT_LAYOUTDASHBOARDMONTHSTAT = 74;

  /**
   * Example of the middle block: (75 - 1) / 50 = 1, so layout_dashboard_trivia goes to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTDASHBOARDTRIVIA = 75;

  private static final int LAYOUT_LAYOUTDRIVINGFACTORSTAB = 76;

  private static final int LAYOUT_LAYOUTDRIVINGFACTORSVIEW = 77;

  private static final int LAYOUT_LAYOUTINFOSCREENSTAR = 78;

  private static final int LAYOUT_LAYOUTITEMDASHBOARDBADGE = 79;

  private static final int LAYOUT_LAYOUTLEADERBOARDDRIVERITEM = 80;

  private static final int LAYOUT_LAYOUTLEADERBOARDHEADER = 81;

  private static final int LAYOUT_LAYOUTLEADERBOARDITEM = 82;

  private static final int LAYOUT_LAYOUTLISTITEM = 83;

  private static final int LAYOUT_LAYOUTMODALDIALOG = 84;

  private static final int LAYOUT_LAYOUTMONTHLYSTATSBADGEITEM = 85;

  private static final int LAYOUT_LAYOUTMONTHLYSTATSCOMMUNITYITEM = 86;

  private static final int LAYOUT_LAYOUTMONTHLYSTATSMONTHSELECTORITEM = 87;

  private static final int LAYOUT_LAYOUTMONTHLYSTATSPERKITEM = 88;

  private static final int LAYOUT_LAYOUTMONTHLYSTATSTOTALITEM = 89;

  private static final int LAYOUT_LAYOUTNOTIFICATIONCENTERINBOXITEM = 90;

  /**
   * Paired in the static block with a rating bar layout whose resource name differs from this
   * constant's name. The tag the switch expects for this id follows the resource name, not the
   * constant name.
   */
  private static final int LAYOUT_LAYOUTONLIARATINGBARVIEW = 91;

  private static final int LAYOUT_LAYOUTPUSHNOTIFICATIONSETTINGSITEM = 92;

  private static final int LAYOUT_LAYOUTREDEEMSTATE = 93;

  private static final int LAYOUT_LAYOUTREWARDDETAILCRITERIACASHBACKITEM = 94;

  private static final int LAYOUT_LAYOUTREWARDDETAILCRITERIALEADERBOARDITEM = 95;

  private static final int LAYOUT_LAYOUTREWARDDETAILCRITERIAMONTHLYCHALLENGEITEM = 96;

  private static final int LAYOUT_LAYOUTREWARDDETAILCRITERIASTARBUCKSITEM = 97;

  private static final int LAYOUT_LAYOUTREWARDDETAILHEADER = 98;

  private static final int LAYOUT_LAYOUTREWARDDETAILINSURANCECASHBACKITEM = 99;

  /**
   * Last id of the second block: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_LAYOUTREWARDDETAILLEADERBOARDITEM = 100;

  /**
   * First id of the third block: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTREWARDDETAILSINGLEVALUEITEM = 101;

  private static final int LAYOUT_LAYOUTREWARDEMAILVERIFICATION = 102;

  private static final int LAYOUT_LAYOUTREWARDSCONNECTPOLICYITEM = 103;

  private static final int LAYOUT_LAYOUTREWARDSFEATUREITEM = 104;

  private static final int LAYOUT_LAYOUTREWARDSPARTNERITEM = 105;

  private static final int LAYOUT_LAYOUTREWARDSPHONEPERMISSIONITEM = 106;

  private static final int LAYOUT_LAYOUTREWARDSREWARDITEM = 107;

  private static final int LAYOUT_LAYOUTREWARDSSUBTITLEITEM = 108;

  private static final int LAYOUT_LAYOUTREWARDSVERIFYPHONEITEM = 109;

  /**
   * Its layout is bound with the same binding class as id 94 in the second block. Several rule and
   * criteria layouts share binding types, so two ids can yield objects of one class.
   */
  private static final int LAYOUT_LAYOUTRULECASHBACKITEM = 110;

  private static final int LAYOUT_LAYOUTRULELEADERBOARDITEM = 111;

  private static final int LAYOUT_LAYOUTRULEMONTHLYCHALLENGEITEM = 112;

  private static final int LAYOUT_LAYOUTRULESTARBUCKSITEM = 113;

  private static final int LAYOUT_LAYOUTSCOREGAUGEVIEW = 114;

  private static final int LAYOUT_LAYOUTSHAREBADGE = 115;

  private static final int LAYOUT_LAYOUTSHARETRIPSCORE = 116;

  private static final int LAYOUT_LAYOUTTABWITHDOTINDICATOR = 117;

  private static final int LAYOUT_LAYOUTTRIPDETAILROUTEINFOITEM = 118;

  private static final int LAYOUT_LAYOUTTRIPDETECTIONTOGGLE = 119;

  private static final int LAYOUT_LAYOUTTRIPEVENT = 120;

  private static final int LAYOUT_LAYOUTTRIPEVENTTYPEITEM = 121;

  private static final int LAYOUT_LAYOUTTRIPLISTITEM = 122;

  private static final int LAYOUT_LAYOUTTRIPLISTITEMWITHHEADER = 123;

  private static final int LAYOUT_LAYOUTTRIPSCORESUMMARY = 124;

  private static final int LAYOUT_LAYOUTTRIPSCORESUMMARYHEADER = 125;

  private static final int LAYOUT_LAYOUTTRIPSCORESUMMARYITEM = 126;

  private static final int LAYOUT_LAYOUTTRIVIABUTTON = 127;

  /**
   * Highest id in use. The third block covers 101 to 150, so up to 22 more layouts fit before
   * getDataBinder needs a fourth check. An id of 151 gives (151 - 1) / 50 = 3, matches none of the
   * three branches, and returns null.
   */
  private static final int LAYOUT_LAYOUTWALLETITEM = 128;

  /**
   * Keyed by the app's R.layout resource id, with the dense LAYOUT_ constants as values. The
   * capacity of 128 equals the number of puts in the static block, one per constant. Resource ids
   * are large values, so they are translated to these small ids before any switch runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(128);

  static {
    // The static block runs once at class initialization, before getDataBinder can read the table.
    // A resource left out here gets 0 from the lookup, so getDataBinder returns null for it even
    // though a switch case for its constant exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.edit_group_form_layout, LAYOUT_EDITGROUPFORMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.edit_group_leaderboard_fragment, LAYOUT_EDITGROUPLEADERBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_allow_background_location, LAYOUT_FRAGMENTALLOWBACKGROUNDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_app_setup_completed, LAYOUT_FRAGMENTAPPSETUPCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_badge_detail, LAYOUT_FRAGMENTBADGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_badges, LAYOUT_FRAGMENTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_cashback_donation_dialog, LAYOUT_FRAGMENTCASHBACKDONATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_cashback_donation_success_dialog, LAYOUT_FRAGMENTCASHBACKDONATIONSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_complete_profile, LAYOUT_FRAGMENTCOMPLETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_create_group_leaderboard, LAYOUT_FRAGMENTCREATEGROUPLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_dialog_alert, LAYOUT_FRAGMENTDIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_edit_name, LAYOUT_FRAGMENTEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_email_verification, LAYOUT_FRAGMENTEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_group_leaderboard_invite, LAYOUT_FRAGMENTGROUPLEADERBOARDINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_group_leaderboard_page, LAYOUT_FRAGMENTGROUPLEADERBOARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_leaderboard, LAYOUT_FRAGMENTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_leaderboard_info_screen, LAYOUT_FRAGMENTLEADERBOARDINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_leaderboard_landing, LAYOUT_FRAGMENTLEADERBOARDLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_leaderboard_page, LAYOUT_FRAGMENTLEADERBOARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_monthly_stats, LAYOUT_FRAGMENTMONTHLYSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_monthly_stats_months_selector, LAYOUT_FRAGMENTMONTHLYSTATSMONTHSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_notifications_detail, LAYOUT_FRAGMENTNOTIFICATIONSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_notifications_inbox, LAYOUT_FRAGMENTNOTIFICATIONSINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_personal_details, LAYOUT_FRAGMENTPERSONALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_phone_verified, LAYOUT_FRAGMENTPHONEVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_redeem_reward_dialog, LAYOUT_FRAGMENTREDEEMREWARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_reward_detail, LAYOUT_FRAGMENTREWARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_reward_email, LAYOUT_FRAGMENTREWARDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_root_badges, LAYOUT_FRAGMENTROOTBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_root_dashboard, LAYOUT_FRAGMENTROOTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_root_profile, LAYOUT_FRAGMENTROOTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_root_rewards, LAYOUT_FRAGMENTROOTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_root_trips, LAYOUT_FRAGMENTROOTTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_settings_push_notifications, LAYOUT_FRAGMENTSETTINGSPUSHNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_success_email_verification, LAYOUT_FRAGMENTSUCCESSEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_trip_detail, LAYOUT_FRAGMENTTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_trip_detail_events, LAYOUT_FRAGMENTTRIPDETAILEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_trip_detail_share, LAYOUT_FRAGMENTTRIPDETAILSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_trip_list, LAYOUT_FRAGMENTTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_trivia, LAYOUT_FRAGMENTTRIVIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_upload_avatar, LAYOUT_FRAGMENTUPLOADAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_verification_phone_number, LAYOUT_FRAGMENTVERIFICATIONPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.group_member_list_item, LAYOUT_GROUPMEMBERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.group_member_view, LAYOUT_GROUPMEMBERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.item_badge, LAYOUT_ITEMBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.item_bottom_bar_insurance, LAYOUT_ITEMBOTTOMBARINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.item_bottom_navigation_bar, LAYOUT_ITEMBOTTOMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.item_trip_event, LAYOUT_ITEMTRIPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.item_triplist, LAYOUT_ITEMTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.join_group_leaderboard_fragment, LAYOUT_JOINGROUPLEADERBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.join_group_top_section_layout, LAYOUT_JOINGROUPTOPSECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_alert_view, LAYOUT_LAYOUTALERTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_animated_rating_bar_view, LAYOUT_LAYOUTANIMATEDRATINGBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_arrow, LAYOUT_LAYOUTARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_badge_category_item, LAYOUT_LAYOUTBADGECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_badges_list_item, LAYOUT_LAYOUTBADGESLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_bottom_navigation_bar, LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_bubbles_decoration_info_screen, LAYOUT_LAYOUTBUBBLESDECORATIONINFOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_chatbot_message, LAYOUT_LAYOUTCHATBOTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_dashboard_badges, LAYOUT_LAYOUTDASHBOARDBADGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_dashboard_month_stat, LAYOUT_LAYOUTDASHBOARDMONTHSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_dashboard_trivia, LAYOUT_LAYOUTDASHBOARDTRIVIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_driving_factors_tab, LAYOUT_LAYOUTDRIVINGFACTORSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_driving_factors_view, LAYOUT_LAYOUTDRIVINGFACTORSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_info_screen_star, LAYOUT_LAYOUTINFOSCREENSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_item_dashboard_badge, LAYOUT_LAYOUTITEMDASHBOARDBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_leaderboard_driver_item, LAYOUT_LAYOUTLEADERBOARDDRIVERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_leaderboard_header, LAYOUT_LAYOUTLEADERBOARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_leaderboard_item, LAYOUT_LAYOUTLEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_list_item, LAYOUT_LAYOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_modal_dialog, LAYOUT_LAYOUTMODALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_monthly_stats_badge_item, LAYOUT_LAYOUTMONTHLYSTATSBADGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_monthly_stats_community_item, LAYOUT_LAYOUTMONTHLYSTATSCOMMUNITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_monthly_stats_month_selector_item, LAYOUT_LAYOUTMONTHLYSTATSMONTHSELECTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_monthly_stats_perk_item, LAYOUT_LAYOUTMONTHLYSTATSPERKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_monthly_stats_total_item, LAYOUT_LAYOUTMONTHLYSTATSTOTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_notification_center_inbox_item, LAYOUT_LAYOUTNOTIFICATIONCENTERINBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_cyrano_rating_bar_view, LAYOUT_LAYOUTONLIARATINGBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_push_notification_settings_item, LAYOUT_LAYOUTPUSHNOTIFICATIONSETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_redeem_state, LAYOUT_LAYOUTREDEEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_criteria_cashback_item, LAYOUT_LAYOUTREWARDDETAILCRITERIACASHBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_criteria_leaderboard_item, LAYOUT_LAYOUTREWARDDETAILCRITERIALEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_criteria_monthly_challenge_item, LAYOUT_LAYOUTREWARDDETAILCRITERIAMONTHLYCHALLENGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_criteria_starbucks_item, LAYOUT_LAYOUTREWARDDETAILCRITERIASTARBUCKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_header, LAYOUT_LAYOUTREWARDDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_insurance_cashback_item, LAYOUT_LAYOUTREWARDDETAILINSURANCECASHBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_leaderboard_item, LAYOUT_LAYOUTREWARDDETAILLEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_detail_single_value_item, LAYOUT_LAYOUTREWARDDETAILSINGLEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_reward_email_verification, LAYOUT_LAYOUTREWARDEMAILVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_connect_policy_item, LAYOUT_LAYOUTREWARDSCONNECTPOLICYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_feature_item, LAYOUT_LAYOUTREWARDSFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_partner_item, LAYOUT_LAYOUTREWARDSPARTNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_phone_permission_item, LAYOUT_LAYOUTREWARDSPHONEPERMISSIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_reward_item, LAYOUT_LAYOUTREWARDSREWARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_subtitle_item, LAYOUT_LAYOUTREWARDSSUBTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rewards_verify_phone_item, LAYOUT_LAYOUTREWARDSVERIFYPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rule_cashback_item, LAYOUT_LAYOUTRULECASHBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rule_leaderboard_item, LAYOUT_LAYOUTRULELEADERBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rule_monthly_challenge_item, LAYOUT_LAYOUTRULEMONTHLYCHALLENGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_rule_starbucks_item, LAYOUT_LAYOUTRULESTARBUCKSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_score_gauge_view, LAYOUT_LAYOUTSCOREGAUGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_share_badge, LAYOUT_LAYOUTSHAREBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_share_trip_score, LAYOUT_LAYOUTSHARETRIPSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_tab_with_dot_indicator, LAYOUT_LAYOUTTABWITHDOTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_detail_route_info_item, LAYOUT_LAYOUTTRIPDETAILROUTEINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_detection_toggle, LAYOUT_LAYOUTTRIPDETECTIONTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_event, LAYOUT_LAYOUTTRIPEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_event_type_item, LAYOUT_LAYOUTTRIPEVENTTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_list_item, LAYOUT_LAYOUTTRIPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_list_item_with_header, LAYOUT_LAYOUTTRIPLISTITEMWITHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_score_summary, LAYOUT_LAYOUTTRIPSCORESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_score_summary_header, LAYOUT_LAYOUTTRIPSCORESUMMARYHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trip_score_summary_item, LAYOUT_LAYOUTTRIPSCORESUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_trivia_button, LAYOUT_LAYOUTTRIVIABUTTON);
    // Last pair; its constant, 128, is the highest internal id, so new layouts continue from 129.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.services.onlia.sense.R.layout.layout_wallet_item, LAYOUT_LAYOUTWALLETITEM);
  }

  /**
   * Builds bindings for internal ids 1 to 50, and each of those ids has a case here. Each case
   * compares the root view's tag with the literal tag string of its layout. A match constructs
   * that layout's binding from the component and view; a mismatch throws IllegalArgumentException
   * naming the layout and the tag received. getDataBinder has already thrown for a null tag, so
   * this method never sees one.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
    // Trace: a root view inflated from R.layout.activity_base and tagged "layout/activity_base_0"
    // arrives with id 1. Since (1 - 1) / 50 = 0, getDataBinder routes it here, and the case
    // returns a ContainerFragmentBinding.
    case  LAYOUT_ACTIVITYBASE:{
      // Calling equals on the literal returns false for a tag of any other type, so an Integer tag
      // or a different string leads to the throw below rather than to a ClassCastException.
      if ("layout/activity_base_0".equals(tag)) {
        return new ContainerFragmentBinding(component, view);
      }
      // Thrown when the resource id matched but the tag did not. For example, a view tagged
      // "layout/activity_main_0" passed with activity_base's resource id fails here.
      throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
    }
    case  LAYOUT_ACTIVITYMAIN:{
      if ("layout/activity_main_0".equals(tag)) {
        // Named with its full package because this binding type is not imported. Any class
        // returned here must be a ViewDataBinding for the method's return type to compile.
        return new app.databinding.ActivityMainBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
    }
    // edit_group_form_layout gets GroupInviteBinding. Each case fixes the binding type for its
    // layout, so trace which binding a screen gets by reading this case rather than by matching
    // names.
    case  LAYOUT_EDITGROUPFORMLAYOUT:{
      if ("layout/edit_group_form_layout_0".equals(tag)) {
        return new GroupInviteBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_group_form_layout is invalid. Received: " + tag);
    }
    case  LAYOUT_EDITGROUPLEADERBOARDFRAGMENT:{
      if ("layout/edit_group_leaderboard_fragment_0".equals(tag)) {
        return new EditListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for edit_group_leaderboard_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTALLOWBACKGROUNDLOCATION:{
      if ("layout/fragment_allow_background_location_0".equals(tag)) {
        return new app.databinding.AllowBackgroundLocationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_allow_background_location is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTAPPSETUPCOMPLETED:{
      if ("layout/fragment_app_setup_completed_0".equals(tag)) {
        // fragment_app_setup_completed gets AnimatedEmptyStateBinding. The pairing is fixed here,
        // and getLayoutId returns the resource id that leads back to this case.
        return new AnimatedEmptyStateBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_app_setup_completed is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTBADGEDETAIL:{
      if ("layout/fragment_badge_detail_0".equals(tag)) {
        return new app.databinding.BadgeDetailFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_badge_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTBADGES:{
      if ("layout/fragment_badges_0".equals(tag)) {
        return new BadgesFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_badges is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTCASHBACKDONATIONDIALOG:{
      if ("layout/fragment_cashback_donation_dialog_0".equals(tag)) {
        return new CashbackDonationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_cashback_donation_dialog is invalid. Received: " + tag);
    }
    // Id 10, the success dialog, gets CashbackDonationFragmentBindingImpl, while id 9, the
    // donation dialog, gets CashbackDonationBinding in the case above. Keep the two pairings apart
    // when editing.
    case  LAYOUT_FRAGMENTCASHBACKDONATIONSUCCESSDIALOG:{
      if ("layout/fragment_cashback_donation_success_dialog_0".equals(tag)) {
        return new CashbackDonationFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_cashback_donation_success_dialog is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTCHANGEEMAIL:{
      if ("layout/fragment_change_email_0".equals(tag)) {
        // Unlike most cases, this one obtains the binding through BindingsByName.create with the
        // class name as a string instead of calling a constructor. A rename of that class is
        // therefore not caught by the compiler.
        return BindingsByName.create("app.databinding.FragmentChangeEmailBinding", component, view);
      }
      // The message includes the tag's string form, so a view inflated from another layout shows
      // that layout's tag text. That text identifies which layout the view came from.
      throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTCHANGEPASSWORD:{
      if ("layout/fragment_change_password_0".equals(tag)) {
        return new FragmentChangePasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTCOMPLETEPROFILE:{
      if ("layout/fragment_complete_profile_0".equals(tag)) {
        return new CompleteProfileBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_complete_profile is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTCREATEGROUPLEADERBOARD:{
      if ("layout/fragment_create_group_leaderboard_0".equals(tag)) {
        return new app.databinding.CreateGroupBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_create_group_leaderboard is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTDASHBOARD:{
      if ("layout/fragment_dashboard_0".equals(tag)) {
        return new app.databinding.DashboardFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
    }
    // fragment_delete_account is bound with ConfirmPasswordBinding. The binding chosen for a
    // layout is set by this case, not derived from the layout name.
    case  LAYOUT_FRAGMENTDELETEACCOUNT:{
      if ("layout/fragment_delete_account_0".equals(tag)) {
        return new ConfirmPasswordBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTDIALOGALERT:{
      if ("layout/fragment_dialog_alert_0".equals(tag)) {
        return new CloseDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_dialog_alert is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTEDITNAME:{
      if ("layout/fragment_edit_name_0".equals(tag)) {
        return new NameFormBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_edit_name is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTEMAILVERIFICATION:{
      if ("layout/fragment_email_verification_0".equals(tag)) {
        return new EmailVerificationBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_email_verification is invalid. Received: " + tag);
    }
    // fragment_group_leaderboard_invite gets CollapsingToolbarBinding. The tag check still uses
    // the layout name, so the layout file and this string must match.
    case  LAYOUT_FRAGMENTGROUPLEADERBOARDINVITE:{
      if ("layout/fragment_group_leaderboard_invite_0".equals(tag)) {
        return new CollapsingToolbarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_group_leaderboard_invite is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTGROUPLEADERBOARDPAGE:{
      if ("layout/fragment_group_leaderboard_page_0".equals(tag)) {
        return new app.databinding.LeaderboardFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_group_leaderboard_page is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTLEADERBOARD:{
      if ("layout/fragment_leaderboard_0".equals(tag)) {
        return new LeaderboardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_leaderboard is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTLEADERBOARDINFOSCREEN:{
      if ("layout/fragment_leaderboard_info_screen_0".equals(tag)) {
        return new FormulaScreenBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_leaderboard_info_screen is invalid. Received: " + tag);
    }
    // Same string-named creation as fragment_change_email. The string must be kept equal to the
    // binding's fully qualified class name.
    case  LAYOUT_FRAGMENTLEADERBOARDLANDING:{
      if ("layout/fragment_leaderboard_landing_0".equals(tag)) {
        return BindingsByName.create("app.databinding.FragmentLeaderboardLandingBinding", component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_leaderboard_landing is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTLEADERBOARDPAGE:{
      if ("layout/fragment_leaderboard_page_0".equals(tag)) {
        return new app.databinding.LeaderboardPageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_leaderboard_page is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTMONTHLYSTATS:{
      if ("layout/fragment_monthly_stats_0".equals(tag)) {
        return new app.databinding.MonthlyStatsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_monthly_stats is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTMONTHLYSTATSMONTHSSELECTOR:{
      if ("layout/fragment_monthly_stats_months_selector_0".equals(tag)) {
        return new app.databinding.MonthlyStatsMonthSelectorFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_monthly_stats_months_selector is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTNOTIFICATIONSDETAIL:{
      if ("layout/fragment_notifications_detail_0".equals(tag)) {
        return new NotificationCenterDetailFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notifications_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTNOTIFICATIONSINBOX:{
      if ("layout/fragment_notifications_inbox_0".equals(tag)) {
        return new NotificationCenterInboxBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_notifications_inbox is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTPERSONALDETAILS:{
      if ("layout/fragment_personal_details_0".equals(tag)) {
        return new app.databinding.PersonalDetailsFragmentBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_personal_details is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTPHONEVERIFIED:{
      if ("layout/fragment_phone_verified_0".equals(tag)) {
        return new PhoneVerifiedBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_phone_verified is invalid. Received: " + tag);
    }
    // fragment_profile yields DashboardBinding2, fragment_dashboard yields
    // DashboardFragmentBinding and fragment_root_dashboard yields DashboardContainerBinding. These
    // are three dashboard-named types, each tied to exactly one id.
    case  LAYOUT_FRAGMENTPROFILE:{
      if ("layout/fragment_profile_0".equals(tag)) {
        return new app.databinding.DashboardBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTREDEEMREWARDDIALOG:{
      if ("layout/fragment_redeem_reward_dialog_0".equals(tag)) {
        return new RewardRedeemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_redeem_reward_dialog is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTREWARDDETAIL:{
      if ("layout/fragment_reward_detail_0".equals(tag)) {
        return new RewardDetailFragmentBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_reward_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTREWARDEMAIL:{
      if ("layout/fragment_reward_email_0".equals(tag)) {
        return new app.databinding.RewardEmailVerificationBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_reward_email is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTREWARDS:{
      if ("layout/fragment_rewards_0".equals(tag)) {
        return new RewardsFragmentBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
    }
    // A third layout in this block whose binding comes from BindingsByName.create and a class-name
    // string rather than a constructor.
    case  LAYOUT_FRAGMENTROOTBADGES:{
      if ("layout/fragment_root_badges_0".equals(tag)) {
        return BindingsByName.create("app.databinding.FragmentRootBadgesBinding", component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_root_badges is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTROOTDASHBOARD:{
      if ("layout/fragment_root_dashboard_0".equals(tag)) {
        return new DashboardContainerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_root_dashboard is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTROOTPROFILE:{
      if ("layout/fragment_root_profile_0".equals(tag)) {
        return new ProfileContainerBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_root_profile is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTROOTREWARDS:{
      if ("layout/fragment_root_rewards_0".equals(tag)) {
        return new FragmentContainerRewardsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_root_rewards is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTROOTTRIPS:{
      if ("layout/fragment_root_trips_0".equals(tag)) {
        return new TripsFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_root_trips is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSETTINGS:{
      if ("layout/fragment_settings_0".equals(tag)) {
        return new app.databinding.SettingsBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSETTINGSPUSHNOTIFICATIONS:{
      if ("layout/fragment_settings_push_notifications_0".equals(tag)) {
        return new PushNotificationSettingsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_settings_push_notifications is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSUCCESSEMAILVERIFICATION:{
      if ("layout/fragment_success_email_verification_0".equals(tag)) {
        return new EmailVerifiedBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_success_email_verification is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSUPPORT:{
      if ("layout/fragment_support_0".equals(tag)) {
        return new app.databinding.SupportPageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
    }
    // fragment_trip_detail uses TripDetailBinding2. TripDetailBinding and TripDetailBindingImpl
    // are separate classes, used for layout_trip_list_item and layout_share_trip_score in the
    // third block.
    case  LAYOUT_FRAGMENTTRIPDETAIL:{
      if ("layout/fragment_trip_detail_0".equals(tag)) {
        return new app.databinding.TripDetailBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trip_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTTRIPDETAILEVENTS:{
      if ("layout/fragment_trip_detail_events_0".equals(tag)) {
        return new app.databinding.TripEventsFragmentBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trip_detail_events is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTTRIPDETAILSHARE:{
      if ("layout/fragment_trip_detail_share_0".equals(tag)) {
        return new app.databinding.ShareBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trip_detail_share is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTTRIPLIST:{
      if ("layout/fragment_trip_list_0".equals(tag)) {
        return new app.databinding.TripListFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_trip_list is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTTRIVIA:{
      if ("layout/fragment_trivia_0".equals(tag)) {
        return new app.databinding.FragmentTriviaBinding(component, view);
      }
      // Last case of the first block. Its message, like every other, concatenates the tag, which
      // is never null here because getDataBinder throws for a null tag first.
      throw new IllegalArgumentException("The tag for fragment_trivia is invalid. Received: " + tag);
    }
  }
  // Reached only for an id with no case. getDataBinder sends only ids 1 to 50 here, and each of
  // them has a case, so a call from getDataBinder returns a binding or throws.
  return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, each of which has a case, using the same
   * tag-then-construct pattern as the first block. Nine of these cases hand the constructor a
   * one-element View[] holding the view instead of the view itself. Those nine layouts also have
   * cases in the array-based getDataBinder, which passes the caller's own array.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
    // Id 51 opens this block: (51 - 1) / 50 = 1. Its binding type is not imported and is named
    // with its full package.
    case  LAYOUT_FRAGMENTUPLOADAVATAR:{
      if ("layout/fragment_upload_avatar_0".equals(tag)) {
        return new app.databinding.ProgressToolbarBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_upload_avatar is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTVERIFICATIONCODE:{
      if ("layout/fragment_verification_code_0".equals(tag)) {
        return new app.databinding.CodeVerificationFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTVERIFICATIONPHONENUMBER:{
      if ("layout/fragment_verification_phone_number_0".equals(tag)) {
        return new app.databinding.FragmentPhoneNumberVerificationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_verification_phone_number is invalid. Received: " + tag);
    }
    // Trace: R.layout.fragment_wallet maps to 54, and (54 - 1) / 50 = 1 routes it here. A view
    // tagged "layout/fragment_wallet_0" then becomes a RewardWalletBinding.
    case  LAYOUT_FRAGMENTWALLET:{
      if ("layout/fragment_wallet_0".equals(tag)) {
        return new RewardWalletBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTWEBVIEW:{
      if ("layout/fragment_webview_0".equals(tag)) {
        return new app.databinding.WebPageBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
    }
    case  LAYOUT_GROUPMEMBERLISTITEM:{
      if ("layout/group_member_list_item_0".equals(tag)) {
        return new GroupMemberItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for group_member_list_item is invalid. Received: " + tag);
    }
    case  LAYOUT_GROUPMEMBERVIEW:{
      if ("layout/group_member_view_0".equals(tag)) {
        return new GroupMemberBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for group_member_view is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMBADGE:{
      if ("layout/item_badge_0".equals(tag)) {
        return new BadgeItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_badge is invalid. Received: " + tag);
    }
    // One of the View[] layouts. With a single root view, the array built below has length 1 and
    // holds only that view.
    case  LAYOUT_ITEMBOTTOMBARINSURANCE:{
      if ("layout/item_bottom_bar_insurance_0".equals(tag)) {
        // A fresh one-element array is built on each call. The array-based getDataBinder, by
        // contrast, passes through whatever array its caller supplied.
        return new SingleImageViewBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for item_bottom_bar_insurance is invalid. Received: " + tag);
    }
    // Same View[] wrapping as the case above. The array path handles this layout under the same
    // tag.
    case  LAYOUT_ITEMBOTTOMNAVIGATIONBAR:{
      if ("layout/item_bottom_navigation_bar_0".equals(tag)) {
        return new TwoImagesBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for item_bottom_navigation_bar is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMTRIPEVENT:{
      if ("layout/item_trip_event_0".equals(tag)) {
        return new TripEventItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_trip_event is invalid. Received: " + tag);
    }
    // item_triplist gets TripRatingItemBinding, a type distinct from the trip-list item bindings
    // in the third block.
    case  LAYOUT_ITEMTRIPLIST:{
      if ("layout/item_triplist_0".equals(tag)) {
        return new TripRatingItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_triplist is invalid. Received: " + tag);
    }
    case  LAYOUT_JOINGROUPLEADERBOARDFRAGMENT:{
      if ("layout/join_group_leaderboard_fragment_0".equals(tag)) {
        return new JoinGroupBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for join_group_leaderboard_fragment is invalid. Received: " + tag);
    }
    case  LAYOUT_JOINGROUPTOPSECTIONLAYOUT:{
      if ("layout/join_group_top_section_layout_0".equals(tag)) {
        return new GroupMemberBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for join_group_top_section_layout is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTALERTVIEW:{
      if ("layout/layout_alert_view_0".equals(tag)) {
        return new IconTextItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_alert_view is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTANIMATEDRATINGBARVIEW:{
      if ("layout/layout_animated_rating_bar_view_0".equals(tag)) {
        return new ImageSwitcherGroupBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_animated_rating_bar_view is invalid. Received: " + tag);
    }
    // Combines both special forms: the binding comes from BindingsByName.create by class-name
    // string, and it receives a one-element View[].
    case  LAYOUT_LAYOUTARROW:{
      if ("layout/layout_arrow_0".equals(tag)) {
        return BindingsByName.create("app.databinding.ArrowBinding", component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_arrow is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTBADGECATEGORYITEM:{
      if ("layout/layout_badge_category_item_0".equals(tag)) {
        return new BadgeCategoryItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_badge_category_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTBADGESLISTITEM:{
      if ("layout/layout_badges_list_item_0".equals(tag)) {
        return new BadgesListBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_badges_list_item is invalid. Received: " + tag);
    }
    // View[] construction with a fully qualified binding name. The array-based getDataBinder
    // builds the same class for the same tag.
    case  LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR:{
      if ("layout/layout_bottom_navigation_bar_0".equals(tag)) {
        return new app.databinding.BottomNavigationBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_bottom_navigation_bar is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTBUBBLESDECORATIONINFOSCREEN:{
      if ("layout/layout_bubbles_decoration_info_screen_0".equals(tag)) {
        return new GuidelinesBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_bubbles_decoration_info_screen is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTCHATBOTMESSAGE:{
      if ("layout/layout_chatbot_message_0".equals(tag)) {
        return new ChatbotMessageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_chatbot_message is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTDASHBOARDBADGES:{
      if ("layout/layout_dashboard_badges_0".equals(tag)) {
        return new LeaderboardBadgesBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_dashboard_badges is invalid. Received: " + tag);
    }
    // The layout_dashboard_month_stat binding takes View[] even though its class name ends in
    // Impl. Whether a layout takes an array is decided by these cases, not by the name.
    case  LAYOUT_LAYOUTDASHBOARDMONTHSTAT:{
      if ("layout/layout_dashboard_month_stat_0".equals(tag)) {
        return new LeaderboardStatsBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_dashboard_month_stat is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTDASHBOARDTRIVIA:{
      if ("layout/layout_dashboard_trivia_0".equals(tag)) {
        return new TriviaItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_dashboard_trivia is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTDRIVINGFACTORSTAB:{
      if ("layout/layout_driving_factors_tab_0".equals(tag)) {
        return new FactorScoreBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_driving_factors_tab is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTDRIVINGFACTORSVIEW:{
      if ("layout/layout_driving_factors_view_0".equals(tag)) {
        return new DrivingFactorsTabsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_driving_factors_view is invalid. Received: " + tag);
    }
    // String-named creation through BindingsByName.create, taking the single view rather than an
    // array.
    case  LAYOUT_LAYOUTINFOSCREENSTAR:{
      if ("layout/layout_info_screen_star_0".equals(tag)) {
        return BindingsByName.create("app.databinding.LayoutInfoScreenStarBinding", component, view);
      }
      throw new IllegalArgumentException("The tag for layout_info_screen_star is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTITEMDASHBOARDBADGE:{
      if ("layout/layout_item_dashboard_badge_0".equals(tag)) {
        return new BadgeViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_item_dashboard_badge is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLEADERBOARDDRIVERITEM:{
      if ("layout/layout_leaderboard_driver_item_0".equals(tag)) {
        return new ProfileHeaderBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_leaderboard_driver_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLEADERBOARDHEADER:{
      if ("layout/layout_leaderboard_header_0".equals(tag)) {
        return new LeaderboardUserStatsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_leaderboard_header is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLEADERBOARDITEM:{
      if ("layout/layout_leaderboard_item_0".equals(tag)) {
        return new LeaderboardItemBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_leaderboard_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTLISTITEM:{
      if ("layout/layout_list_item_0".equals(tag)) {
        return new ItemIconTitleBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_list_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTMODALDIALOG:{
      if ("layout/layout_modal_dialog_0".equals(tag)) {
        return new ModalLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_modal_dialog is invalid. Received: " + tag);
    }
    // String-named creation again. This block has four such cases, and all must track their class
    // names by hand.
    case  LAYOUT_LAYOUTMONTHLYSTATSBADGEITEM:{
      if ("layout/layout_monthly_stats_badge_item_0".equals(tag)) {
        return BindingsByName.create("app.databinding.MonthlyStatsBadgeItemBinding", component, view);
      }
      throw new IllegalArgumentException("The tag for layout_monthly_stats_badge_item is invalid. Received: " + tag);
    }
    // View[] form. This layout also has a case in the array-based getDataBinder.
    case  LAYOUT_LAYOUTMONTHLYSTATSCOMMUNITYITEM:{
      if ("layout/layout_monthly_stats_community_item_0".equals(tag)) {
        return new ImageTextsBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_monthly_stats_community_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTMONTHLYSTATSMONTHSELECTORITEM:{
      if ("layout/layout_monthly_stats_month_selector_item_0".equals(tag)) {
        return new app.databinding.MonthlyStatsMonthSelectorItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_monthly_stats_month_selector_item is invalid. Received: " + tag);
    }
    // String-named creation for the perk item; the class name in the string carries a Layout
    // prefix.
    case  LAYOUT_LAYOUTMONTHLYSTATSPERKITEM:{
      if ("layout/layout_monthly_stats_perk_item_0".equals(tag)) {
        return BindingsByName.create("app.databinding.LayoutMonthlyStatsPerkItemBinding", component, view);
      }
      throw new IllegalArgumentException("The tag for layout_monthly_stats_perk_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTMONTHLYSTATSTOTALITEM:{
      if ("layout/layout_monthly_stats_total_item_0".equals(tag)) {
        return new SummaryItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_monthly_stats_total_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTNOTIFICATIONCENTERINBOXITEM:{
      if ("layout/layout_notification_center_inbox_item_0".equals(tag)) {
        return new app.databinding.NotificationCenterInboxItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_notification_center_inbox_item is invalid. Received: " + tag);
    }
    // View[] form for the rating bar layout. Its tag string follows the resource name, which
    // differs from the constant's name.
    case  LAYOUT_LAYOUTONLIARATINGBARVIEW:{
      if ("layout/layout_cyrano_rating_bar_view_0".equals(tag)) {
        return new RatingBarViewBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_cyrano_rating_bar_view is invalid. Received: " + tag);
    }
    // View[] form for the push notification settings item, whose binding is DragSwitchBinding.
    case  LAYOUT_LAYOUTPUSHNOTIFICATIONSETTINGSITEM:{
      if ("layout/layout_push_notification_settings_item_0".equals(tag)) {
        return new DragSwitchBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_push_notification_settings_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREDEEMSTATE:{
      if ("layout/layout_redeem_state_0".equals(tag)) {
        return new ImageTextBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_redeem_state is invalid. Received: " + tag);
    }
    // DetailTextBindingImpl is also returned for layout_rule_cashback_item, id 110. Both ids yield
    // the same class, each under its own tag check.
    case  LAYOUT_LAYOUTREWARDDETAILCRITERIACASHBACKITEM:{
      if ("layout/layout_reward_detail_criteria_cashback_item_0".equals(tag)) {
        return new DetailTextBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_criteria_cashback_item is invalid. Received: " + tag);
    }
    // RankRowBinding is shared with layout_rule_leaderboard_item, id 111, in the third block.
    case  LAYOUT_LAYOUTREWARDDETAILCRITERIALEADERBOARDITEM:{
      if ("layout/layout_reward_detail_criteria_leaderboard_item_0".equals(tag)) {
        return new RankRowBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_criteria_leaderboard_item is invalid. Received: " + tag);
    }
    // ProgressStatBindingImpl is shared with layout_rule_monthly_challenge_item, id 112.
    case  LAYOUT_LAYOUTREWARDDETAILCRITERIAMONTHLYCHALLENGEITEM:{
      if ("layout/layout_reward_detail_criteria_monthly_challenge_item_0".equals(tag)) {
        return new ProgressStatBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_criteria_monthly_challenge_item is invalid. Received: " + tag);
    }
    // RankingStatsBinding is shared with the rule item at id 113. This criteria layout and that
    // rule layout yield the same binding class.
    case  LAYOUT_LAYOUTREWARDDETAILCRITERIASTARBUCKSITEM:{
      if ("layout/layout_reward_detail_criteria_starbucks_item_0".equals(tag)) {
        return new RankingStatsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_criteria_starbucks_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDDETAILHEADER:{
      if ("layout/layout_reward_detail_header_0".equals(tag)) {
        return new RewardBackgroundBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_header is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDDETAILINSURANCECASHBACKITEM:{
      if ("layout/layout_reward_detail_insurance_cashback_item_0".equals(tag)) {
        return new StatDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_insurance_cashback_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDDETAILLEADERBOARDITEM:{
      if ("layout/layout_reward_detail_leaderboard_item_0".equals(tag)) {
        // Last case of the second block, id 100: (100 - 1) / 50 = 1.
        return new RankingPodiumBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_leaderboard_item is invalid. Received: " + tag);
    }
  }
  // As in the first block, every id from 51 to 100 has a case, so a call from getDataBinder only
  // reaches this line if the tables and switch fall out of step.
  return null;
  }

  /**
   * Builds bindings for internal ids 101 to 128, each of which has a case. Seven of these cases
   * wrap the view in a one-element View[], and two cases create their binding by class-name
   * string. Ids 129 to 150 would also be routed here by getDataBinder; having no case, they would
   * return null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
    // Id 101 opens the third block: (101 - 1) / 50 = 2.
    case  LAYOUT_LAYOUTREWARDDETAILSINGLEVALUEITEM:{
      if ("layout/layout_reward_detail_single_value_item_0".equals(tag)) {
        return new LayoutRewardDetailSingleValueItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_detail_single_value_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDEMAILVERIFICATION:{
      if ("layout/layout_reward_email_verification_0".equals(tag)) {
        return new app.databinding.LayoutRewardEmailVerificationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_reward_email_verification is invalid. Received: " + tag);
    }
    // The connect-policy item gets PhoneVerificationBindingImpl, while the verify-phone item below
    // gets PhoneVerificationBinding. These are two classes whose names differ only by the Impl
    // suffix.
    case  LAYOUT_LAYOUTREWARDSCONNECTPOLICYITEM:{
      if ("layout/layout_rewards_connect_policy_item_0".equals(tag)) {
        return new PhoneVerificationBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_connect_policy_item is invalid. Received: " + tag);
    }
    // String-named creation; of the third block's two such cases, this one passes the single view.
    case  LAYOUT_LAYOUTREWARDSFEATUREITEM:{
      if ("layout/layout_rewards_feature_item_0".equals(tag)) {
        return BindingsByName.create("app.databinding.RewardsFeatureItemBinding", component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_feature_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDSPARTNERITEM:{
      if ("layout/layout_rewards_partner_item_0".equals(tag)) {
        return new ConditionalVisibilityBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_partner_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDSPHONEPERMISSIONITEM:{
      if ("layout/layout_rewards_phone_permission_item_0".equals(tag)) {
        return new AlertViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_phone_permission_item is invalid. Received: " + tag);
    }
    // layout_rewards_reward_item is bound with RewardDetailHeaderBinding2, which is separate from
    // RewardBackgroundBinding used for layout_reward_detail_header.
    case  LAYOUT_LAYOUTREWARDSREWARDITEM:{
      if ("layout/layout_rewards_reward_item_0".equals(tag)) {
        return new RewardDetailHeaderBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_reward_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDSSUBTITLEITEM:{
      if ("layout/layout_rewards_subtitle_item_0".equals(tag)) {
        return new LayoutRewardsSubtitleItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_subtitle_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTREWARDSVERIFYPHONEITEM:{
      if ("layout/layout_rewards_verify_phone_item_0".equals(tag)) {
        return new PhoneVerificationBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rewards_verify_phone_item is invalid. Received: " + tag);
    }
    // Same class as id 94's case. A change to DetailTextBindingImpl's constructor affects both
    // layouts.
    case  LAYOUT_LAYOUTRULECASHBACKITEM:{
      if ("layout/layout_rule_cashback_item_0".equals(tag)) {
        return new DetailTextBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rule_cashback_item is invalid. Received: " + tag);
    }
    // Shares RankRowBinding with id 95. Each layout still needs its own tag string to pass.
    case  LAYOUT_LAYOUTRULELEADERBOARDITEM:{
      if ("layout/layout_rule_leaderboard_item_0".equals(tag)) {
        return new RankRowBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rule_leaderboard_item is invalid. Received: " + tag);
    }
    // Shares ProgressStatBindingImpl with id 96.
    case  LAYOUT_LAYOUTRULEMONTHLYCHALLENGEITEM:{
      if ("layout/layout_rule_monthly_challenge_item_0".equals(tag)) {
        return new ProgressStatBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rule_monthly_challenge_item is invalid. Received: " + tag);
    }
    // Shares RankingStatsBinding with id 97.
    case  LAYOUT_LAYOUTRULESTARBUCKSITEM:{
      if ("layout/layout_rule_starbucks_item_0".equals(tag)) {
        return new RankingStatsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_rule_starbucks_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTSCOREGAUGEVIEW:{
      if ("layout/layout_score_gauge_view_0".equals(tag)) {
        return new LayoutScoreGaugeViewBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_score_gauge_view is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTSHAREBADGE:{
      if ("layout/layout_share_badge_0".equals(tag)) {
        return new LayoutShareBadgeBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_share_badge is invalid. Received: " + tag);
    }
    // layout_share_trip_score gets TripDetailBindingImpl, which differs from the TripDetailBinding
    // built for layout_trip_list_item further down.
    case  LAYOUT_LAYOUTSHARETRIPSCORE:{
      if ("layout/layout_share_trip_score_0".equals(tag)) {
        return new app.databinding.TripDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_share_trip_score is invalid. Received: " + tag);
    }
    // String-named creation with a one-element View[]. The array-based getDataBinder uses the same
    // class-name string with the caller's array.
    case  LAYOUT_LAYOUTTABWITHDOTINDICATOR:{
      if ("layout/layout_tab_with_dot_indicator_0".equals(tag)) {
        return BindingsByName.create("app.databinding.TabDotIndicatorBindingImpl", component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_tab_with_dot_indicator is invalid. Received: " + tag);
    }
    // View[] form. This and the next four View[] cases in this block are mirrored in the
    // array-based getDataBinder.
    case  LAYOUT_LAYOUTTRIPDETAILROUTEINFOITEM:{
      if ("layout/layout_trip_detail_route_info_item_0".equals(tag)) {
        return new ItemNameValueBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_trip_detail_route_info_item is invalid. Received: " + tag);
    }
    // View[] form for the trip detection toggle, built as ProgressSwitchBindingImpl.
    case  LAYOUT_LAYOUTTRIPDETECTIONTOGGLE:{
      if ("layout/layout_trip_detection_toggle_0".equals(tag)) {
        return new ProgressSwitchBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_trip_detection_toggle is invalid. Received: " + tag);
    }
    // View[] form for layout_trip_event. The similarly named item_trip_event, id 61, gets a
    // different class, TripEventItemBindingImpl.
    case  LAYOUT_LAYOUTTRIPEVENT:{
      if ("layout/layout_trip_event_0".equals(tag)) {
        return new IconTextItemBinding2(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_trip_event is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTRIPEVENTTYPEITEM:{
      if ("layout/layout_trip_event_type_item_0".equals(tag)) {
        return new ListItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_trip_event_type_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTRIPLISTITEM:{
      if ("layout/layout_trip_list_item_0".equals(tag)) {
        return new TripDetailBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_trip_list_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTRIPLISTITEMWITHHEADER:{
      if ("layout/layout_trip_list_item_with_header_0".equals(tag)) {
        return new TripItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_trip_list_item_with_header is invalid. Received: " + tag);
    }
    // The three trip score summary layouts, ids 124 to 126, all take View[] and appear in the
    // array path as well.
    case  LAYOUT_LAYOUTTRIPSCORESUMMARY:{
      if ("layout/layout_trip_score_summary_0".equals(tag)) {
        return new TripScoreSummaryBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_trip_score_summary is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTRIPSCORESUMMARYHEADER:{
      if ("layout/layout_trip_score_summary_header_0".equals(tag)) {
        return new RatingBindingImpl(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_trip_score_summary_header is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTRIPSCORESUMMARYITEM:{
      if ("layout/layout_trip_score_summary_item_0".equals(tag)) {
        return new OverviewBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for layout_trip_score_summary_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTRIVIABUTTON:{
      if ("layout/layout_trivia_button_0".equals(tag)) {
        return new LayoutTriviaButtonBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_trivia_button is invalid. Received: " + tag);
    }
    // Last case, id 128, the highest internal id in use.
    case  LAYOUT_LAYOUTWALLETITEM:{
      if ("layout/layout_wallet_item_0".equals(tag)) {
        return new LayoutWalletItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_wallet_item is invalid. Received: " + tag);
    }
  }
  // Reached only when the tables and switch disagree, or for an id from 129 to 150 that
  // getDataBinder routes here without a case.
  return null;
  }

  /**
   * Returns mappers for other modules, each created fresh on every call. The initial capacity of 3
   * matches the three adds. Layouts and property ids from those modules are resolved by their
   * mappers, not by this class.
   */
  @Override
  @SuppressWarnings("unchecked")
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, followed by the mappers of two other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cyrano.androidcore.DataBinderMapperImpl());
    result.add(new com.cyrano.insurance.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root-view entry point. It translates the resource id, rejects a view without a tag, and
   * chooses the switch method by block. It returns null for a resource id this module does not
   * list. A known id with the wrong tag throws IllegalArgumentException from the chosen method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module, or an unknown id, yields 0 here, which skips directly to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Read once here because every case compares it. Checking it before dispatch rejects a
      // missing tag in one place instead of in each case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException, not IllegalArgumentException. A caller catching the latter for
        // a wrong tag will not catch this one.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 ids, one lookup method per group
      if ((localizedLayoutId - 1) / 50 == 0) {
        // Integer division truncates, so the subtraction of 1 keeps 50 in the first block, (50 -
        // 1) / 50 = 0, and moves 51 to the second, (51 - 1) / 50 = 1. Without the subtraction, id
        // 50 would compute 1 and land in a method with no case for it.
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if ((localizedLayoutId - 1) / 50 == 1) {
        // Example: layout_dashboard_trivia has id 75, and (75 - 1) / 50 = 1.
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if ((localizedLayoutId - 1) / 50 == 2) {
        // This branch covers 101 to 150. Since 128 is the highest id in use, the third method only
        // receives 101 to 128 in practice.
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
    }
    // Returned for resource ids missing from INTERNAL_LAYOUT_ID_LOOKUP and for internal ids above
    // 150. Neither case throws.
    return null;
  }

  /**
   * Inverse of the tag checks: turns a tag such as "layout/fragment_wallet_0" into
   * R.layout.fragment_wallet. It returns 0 for a null tag or any string outside the 128 keys, and
   * 0 is also the "not found" value the resource lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Returning here first means a null tag does not trigger InnerLayoutIdLookup's static
      // initializer.
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block and fills the map once; later
    // calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; unboxing a null would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Array entry point for layouts whose bindings take several root views. It reads the tag from
   * the first view only and constructs a binding for just the sixteen layouts listed. Every other
   * known layout, even one with a matching tag, leaves the switch and returns null. There is no
   * split into blocks of 50 here; one switch holds all sixteen cases.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      // Checked before views[0] is read. A null array would otherwise throw NullPointerException,
      // and an empty one ArrayIndexOutOfBoundsException.
      return null;
    }
    // Same translation as the single-view method; 0 means the resource is unknown and leads to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the remaining views are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The sixteen cases are those single-view cases that wrap their view in a one-element array.
      // A binding added to one side but not the other makes the two entry points disagree for that
      // layout.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBOTTOMBARINSURANCE: {
          if ("layout/item_bottom_bar_insurance_0".equals(tag)) {
            // Receives the caller's array unchanged, whereas the single-view path builds new
            // View[]{view}.
            return new SingleImageViewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_bottom_bar_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMNAVIGATIONBAR: {
          if ("layout/item_bottom_navigation_bar_0".equals(tag)) {
            return new TwoImagesBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for item_bottom_navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANIMATEDRATINGBARVIEW: {
          if ("layout/layout_animated_rating_bar_view_0".equals(tag)) {
            return new ImageSwitcherGroupBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_animated_rating_bar_view is invalid. Received: " + tag);
        }
        // The same class-name string as the single-view case, so both entry points must be kept in
        // step if that class is renamed.
        case  LAYOUT_LAYOUTARROW: {
          if ("layout/layout_arrow_0".equals(tag)) {
            return BindingsByName.create("app.databinding.ArrowBinding", component, views);
          }
          throw new IllegalArgumentException("The tag for layout_arrow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBOTTOMNAVIGATIONBAR: {
          if ("layout/layout_bottom_navigation_bar_0".equals(tag)) {
            return new app.databinding.BottomNavigationBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_bottom_navigation_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDASHBOARDMONTHSTAT: {
          if ("layout/layout_dashboard_month_stat_0".equals(tag)) {
            return new LeaderboardStatsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_dashboard_month_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMONTHLYSTATSCOMMUNITYITEM: {
          if ("layout/layout_monthly_stats_community_item_0".equals(tag)) {
            return new ImageTextsBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_monthly_stats_community_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONLIARATINGBARVIEW: {
          if ("layout/layout_cyrano_rating_bar_view_0".equals(tag)) {
            return new RatingBarViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_cyrano_rating_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPUSHNOTIFICATIONSETTINGSITEM: {
          if ("layout/layout_push_notification_settings_item_0".equals(tag)) {
            return new DragSwitchBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_push_notification_settings_item is invalid. Received: " + tag);
        }
        // The second string-named case of this switch, using the same class-name string as the
        // single-view case.
        case  LAYOUT_LAYOUTTABWITHDOTINDICATOR: {
          if ("layout/layout_tab_with_dot_indicator_0".equals(tag)) {
            return BindingsByName.create("app.databinding.TabDotIndicatorBindingImpl", component, views);
          }
          throw new IllegalArgumentException("The tag for layout_tab_with_dot_indicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPDETAILROUTEINFOITEM: {
          if ("layout/layout_trip_detail_route_info_item_0".equals(tag)) {
            return new ItemNameValueBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_trip_detail_route_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPDETECTIONTOGGLE: {
          if ("layout/layout_trip_detection_toggle_0".equals(tag)) {
            return new ProgressSwitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_trip_detection_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPEVENT: {
          if ("layout/layout_trip_event_0".equals(tag)) {
            return new IconTextItemBinding2(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_trip_event is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPSCORESUMMARY: {
          if ("layout/layout_trip_score_summary_0".equals(tag)) {
            return new TripScoreSummaryBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_trip_score_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPSCORESUMMARYHEADER: {
          if ("layout/layout_trip_score_summary_header_0".equals(tag)) {
            return new RatingBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_trip_score_summary_header is invalid. Received: " + tag);
        }
        // Last of the sixteen cases; any other id falls out of the switch.
        case  LAYOUT_LAYOUTTRIPSCORESUMMARYITEM: {
          if ("layout/layout_trip_score_summary_item_0".equals(tag)) {
            return new OverviewBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_trip_score_summary_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown resource ids and for known layouts outside the sixteen. For example,
    // fragment_wallet, id 54, passed here returns null rather than a RewardWalletBinding.
    return null;
  }

  /**
   * Looks up a binding-property id in InnerBrLookup. Ids 0 to 144 are filled, so
   * convertBrIdToString(60) returns "item". Any other id, such as 145 or -1, returns null, which
   * is what SparseArray.get gives for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The first call initializes InnerBrLookup and builds all 145 entries once.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }

  /**
   * Holder class: its table is built on first use of sKeys rather than when the outer class loads,
   * so code that never converts ids never fills it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 145 equals the number of puts below, ids 0 through 144 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(145);

    static {
      // Id 0 is the only entry whose name starts with an underscore; convertBrIdToString(0)
      // returns "_all".
      sKeys.put(0, "_all");
      // Score-value names sit at 1, 13, 17, 18, 41, 84 and 118, so convertBrIdToString(13) returns
      // "brakingScoreValue".
      sKeys.put(1, "accelerationScoreValue");
      sKeys.put(2, "areNotificationsEnabled");
      sKeys.put(3, "autoInsurancePolicy");
      sKeys.put(4, "avatar");
      sKeys.put(5, "avatarUrl");
      sKeys.put(6, "backgroundGray");
      sKeys.put(7, "backgroundImageUrl");
      sKeys.put(8, "backgroundTint");
      sKeys.put(9, "badge");
      sKeys.put(10, "bearerToken");
      sKeys.put(11, "billing");
      sKeys.put(12, "bottomSheetDisplayedChild");
      sKeys.put(13, "brakingScoreValue");
      sKeys.put(14, "cellDataChecked");
      sKeys.put(15, "clickable");
      sKeys.put(16, "color");
      sKeys.put(17, "contextScoreValue");
      sKeys.put(18, "corneringScoreValue");
      sKeys.put(19, "date");
      sKeys.put(20, "deletionVisibility");
      sKeys.put(21, "description");
      sKeys.put(22, "detailBottomSheetState");
      sKeys.put(23, "detailIcon");
      sKeys.put(24, "detailSeverity");
      sKeys.put(25, "detailTime");
      sKeys.put(26, "detailTitle");
      sKeys.put(27, "displayViewIndex");
      sKeys.put(28, "displayedChild");
      sKeys.put(29, "displayedViewIndex");
      sKeys.put(30, "distracted");
      sKeys.put(31, "distractedVisibility");
      sKeys.put(32, "document");
      sKeys.put(33, "dollarAmount");
      sKeys.put(34, "earned");
      sKeys.put(35, "emailToDisplay");
      sKeys.put(36, "enabled");
      sKeys.put(37, "errorText");
      sKeys.put(38, "eventsBottomSheetHandleVisibility");
      sKeys.put(39, "eventsBottomSheetHideable");
      sKeys.put(40, "eventsBottomSheetState");
      sKeys.put(41, "focusScoreValue");
      sKeys.put(42, "formDisplayMode");
      sKeys.put(43, "groupData");
      sKeys.put(44, "icon");
      sKeys.put(45, "imageUri");
      sKeys.put(46, "imageUrl");
      sKeys.put(47, "inputText1");
      sKeys.put(48, "inputText2");
      sKeys.put(49, "inputText3");
      sKeys.put(50, "inputText4");
      sKeys.put(51, "inputType");
      sKeys.put(52, "insuranceChecked");
      sKeys.put(53, "invoice");
      sKeys.put(54, "isDarkBackground");
      sKeys.put(55, "isLoading");
      sKeys.put(56, "isOnStepTwo");
      sKeys.put(57, "isRemovalAllowed");
      sKeys.put(58, "isRemoveMemberAllowed");
      sKeys.put(59, "isShowVerificationCodeScreen");
      sKeys.put(60, "item");
      sKeys.put(61, "itemBackgroundColor");
      sKeys.put(62, "itemClickable");
      sKeys.put(63, "itemView");
      sKeys.put(64, "leaderBoardItem");
      sKeys.put(65, "leaderboardPageViewData");
      sKeys.put(66, "member");
      sKeys.put(67, "messageSender");
      sKeys.put(68, "month");
      sKeys.put(69, "monthStatViewModel");
      sKeys.put(70, "name");
      sKeys.put(71, "navigationBarViewModel");
      sKeys.put(72, "onActionItemClickListener");
      // Listener names run from 72 to 81; for example, convertBrIdToString(73) returns
      // "onClickListener".
      sKeys.put(73, "onClickListener");
      sKeys.put(74, "onItemClickListener");
      sKeys.put(75, "onLinkClickListener");
      sKeys.put(76, "onNotificationItemClickListener");
      sKeys.put(77, "onPhonePermissionClickListener");
      sKeys.put(78, "onPolicyConnectItemClickListener");
      sKeys.put(79, "onRewardItemClickListener");
      sKeys.put(80, "onTripItemClickListener");
      sKeys.put(81, "onVerifyPhoneItemClickListener");
      sKeys.put(82, "onlineSettingsViewModel");
      sKeys.put(83, "onlineViewModel");
      sKeys.put(84, "overallScoreValue");
      sKeys.put(85, "peekHeight");
      sKeys.put(86, "phoneVerificationInputError");
      sKeys.put(87, "position");
      sKeys.put(88, "positionVisibility");
      sKeys.put(89, "progressBarVisibility");
      sKeys.put(90, "progressRingColorRes");
      sKeys.put(91, "promotionsAndOffersChecked");
      sKeys.put(92, "propertyInsurancePolicy");
      sKeys.put(93, "rank");
      sKeys.put(94, "rankIcon");
      sKeys.put(95, "rankIconVisibility");
      sKeys.put(96, "rankVisibility");
      sKeys.put(97, "rating");
      sKeys.put(98, "redeemButtonVisibility");
      sKeys.put(99, "redeemStateIcon");
      sKeys.put(100, "redeemStateText");
      sKeys.put(101, "redeemStateTitle");
      sKeys.put(102, "resendButtonEnabled");
      sKeys.put(103, "resendViewModel");
      sKeys.put(104, "rewardDetailItem");
      sKeys.put(105, "rewardViewData");
      sKeys.put(106, "ringColor");
      sKeys.put(107, "ringColorRes");
      sKeys.put(108, "score");
      sKeys.put(109, "scoreGaugeViewModel");
      sKeys.put(110, "screenType");
      sKeys.put(111, "secondaryProgressColorRes");
      sKeys.put(112, "serviceUpdatesChecked");
      sKeys.put(113, "severity");
      sKeys.put(114, "shareUrl");
      sKeys.put(115, "showFocusScore");
      sKeys.put(116, "showMemberListLayout");
      sKeys.put(117, "spannableMessage");
      sKeys.put(118, "speedScoreValue");
      sKeys.put(119, "starsCount");
      sKeys.put(120, "starsVisibility");
      sKeys.put(121, "summary");
      sKeys.put(122, "time");
      sKeys.put(123, "title");
      sKeys.put(124, "token");
      sKeys.put(125, "toolbarTitle");
      sKeys.put(126, "welveLioToggleViewModel");
      sKeys.put(127, "triviaViewModel");
      sKeys.put(128, "unreadIndicatorVisibility");
      sKeys.put(129, "url");
      // User field error names occupy 130 to 132, 134, 136 and 137, with userId and userName
      // between them at 133 and 135.
      sKeys.put(130, "userCurrentPasswordError");
      sKeys.put(131, "userEmailError");
      sKeys.put(132, "userFirstNameError");
      sKeys.put(133, "userId");
      sKeys.put(134, "userLastNameError");
      sKeys.put(135, "userName");
      sKeys.put(136, "userNewPasswordError");
      sKeys.put(137, "userPasswordError");
      sKeys.put(138, "value");
      // Verification-button names run from 139 to 141, and verificationCodeInvalid follows at 142.
      sKeys.put(139, "verificationButtonCountDownValue");
      sKeys.put(140, "verificationButtonEnabled");
      sKeys.put(141, "verificationButtonText");
      sKeys.put(142, "verificationCodeInvalid");
      sKeys.put(143, "viewModel");
      // Highest id, 144. One past it, convertBrIdToString(145) returns null.
      sKeys.put(144, "visibility");
    }
  }

  /**
   * Holder for the tag-to-resource map used only by getLayoutId; like InnerBrLookup, it is built
   * on first access. Its keys are the same literal strings the switch cases compare tags against,
   * so both places must change together when a layout is renamed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 128 entries, one per LAYOUT_ constant. A round trip through getLayoutId(tag) and then
     * getDataBinder with that id reaches the case that checks the same tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(128);

    static {
      // Trace: getLayoutId("layout/activity_base_0") gives R.layout.activity_base, which
      // INTERNAL_LAYOUT_ID_LOOKUP turns into 1. Then (1 - 1) / 50 = 0 picks
      // internalGetViewDataBinding0, whose case accepts this same tag.
      sKeys.put("layout/activity_base_0", com.services.onlia.sense.R.layout.activity_base);
      sKeys.put("layout/activity_main_0", com.services.onlia.sense.R.layout.activity_main);
      sKeys.put("layout/edit_group_form_layout_0", com.services.onlia.sense.R.layout.edit_group_form_layout);
      sKeys.put("layout/edit_group_leaderboard_fragment_0", com.services.onlia.sense.R.layout.edit_group_leaderboard_fragment);
      sKeys.put("layout/fragment_allow_background_location_0", com.services.onlia.sense.R.layout.fragment_allow_background_location);
      sKeys.put("layout/fragment_app_setup_completed_0", com.services.onlia.sense.R.layout.fragment_app_setup_completed);
      sKeys.put("layout/fragment_badge_detail_0", com.services.onlia.sense.R.layout.fragment_badge_detail);
      sKeys.put("layout/fragment_badges_0", com.services.onlia.sense.R.layout.fragment_badges);
      sKeys.put("layout/fragment_cashback_donation_dialog_0", com.services.onlia.sense.R.layout.fragment_cashback_donation_dialog);
      sKeys.put("layout/fragment_cashback_donation_success_dialog_0", com.services.onlia.sense.R.layout.fragment_cashback_donation_success_dialog);
      sKeys.put("layout/fragment_change_email_0", com.services.onlia.sense.R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_password_0", com.services.onlia.sense.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_complete_profile_0", com.services.onlia.sense.R.layout.fragment_complete_profile);
      sKeys.put("layout/fragment_create_group_leaderboard_0", com.services.onlia.sense.R.layout.fragment_create_group_leaderboard);
      sKeys.put("layout/fragment_dashboard_0", com.services.onlia.sense.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_delete_account_0", com.services.onlia.sense.R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_dialog_alert_0", com.services.onlia.sense.R.layout.fragment_dialog_alert);
      sKeys.put("layout/fragment_edit_name_0", com.services.onlia.sense.R.layout.fragment_edit_name);
      sKeys.put("layout/fragment_email_verification_0", com.services.onlia.sense.R.layout.fragment_email_verification);
      sKeys.put("layout/fragment_group_leaderboard_invite_0", com.services.onlia.sense.R.layout.fragment_group_leaderboard_invite);
      sKeys.put("layout/fragment_group_leaderboard_page_0", com.services.onlia.sense.R.layout.fragment_group_leaderboard_page);
      sKeys.put("layout/fragment_leaderboard_0", com.services.onlia.sense.R.layout.fragment_leaderboard);
      sKeys.put("layout/fragment_leaderboard_info_screen_0", com.services.onlia.sense.R.layout.fragment_leaderboard_info_screen);
      sKeys.put("layout/fragment_leaderboard_landing_0", com.services.onlia.sense.R.layout.fragment_leaderboard_landing);
      sKeys.put("layout/fragment_leaderboard_page_0", com.services.onlia.sense.R.layout.fragment_leaderboard_page);
      sKeys.put("layout/fragment_monthly_stats_0", com.services.onlia.sense.R.layout.fragment_monthly_stats);
      sKeys.put("layout/fragment_monthly_stats_months_selector_0", com.services.onlia.sense.R.layout.fragment_monthly_stats_months_selector);
      sKeys.put("layout/fragment_notifications_detail_0", com.services.onlia.sense.R.layout.fragment_notifications_detail);
      sKeys.put("layout/fragment_notifications_inbox_0", com.services.onlia.sense.R.layout.fragment_notifications_inbox);
      sKeys.put("layout/fragment_personal_details_0", com.services.onlia.sense.R.layout.fragment_personal_details);
      sKeys.put("layout/fragment_phone_verified_0", com.services.onlia.sense.R.layout.fragment_phone_verified);
      sKeys.put("layout/fragment_profile_0", com.services.onlia.sense.R.layout.fragment_profile);
      sKeys.put("layout/fragment_redeem_reward_dialog_0", com.services.onlia.sense.R.layout.fragment_redeem_reward_dialog);
      sKeys.put("layout/fragment_reward_detail_0", com.services.onlia.sense.R.layout.fragment_reward_detail);
      sKeys.put("layout/fragment_reward_email_0", com.services.onlia.sense.R.layout.fragment_reward_email);
      sKeys.put("layout/fragment_rewards_0", com.services.onlia.sense.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_root_badges_0", com.services.onlia.sense.R.layout.fragment_root_badges);
      sKeys.put("layout/fragment_root_dashboard_0", com.services.onlia.sense.R.layout.fragment_root_dashboard);
      sKeys.put("layout/fragment_root_profile_0", com.services.onlia.sense.R.layout.fragment_root_profile);
      sKeys.put("layout/fragment_root_rewards_0", com.services.onlia.sense.R.layout.fragment_root_rewards);
      sKeys.put("layout/fragment_root_trips_0", com.services.onlia.sense.R.layout.fragment_root_trips);
      sKeys.put("layout/fragment_settings_0", com.services.onlia.sense.R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_push_notifications_0", com.services.onlia.sense.R.layout.fragment_settings_push_notifications);
      sKeys.put("layout/fragment_success_email_verification_0", com.services.onlia.sense.R.layout.fragment_success_email_verification);
      sKeys.put("layout/fragment_support_0", com.services.onlia.sense.R.layout.fragment_support);
      sKeys.put("layout/fragment_trip_detail_0", com.services.onlia.sense.R.layout.fragment_trip_detail);
      sKeys.put("layout/fragment_trip_detail_events_0", com.services.onlia.sense.R.layout.fragment_trip_detail_events);
      sKeys.put("layout/fragment_trip_detail_share_0", com.services.onlia.sense.R.layout.fragment_trip_detail_share);
      sKeys.put("layout/fragment_trip_list_0", com.services.onlia.sense.R.layout.fragment_trip_list);
      // Last key of the first block. Its resource maps to 50, and (50 - 1) / 50 = 0 routes it to
      // the first switch method.
      sKeys.put("layout/fragment_trivia_0", com.services.onlia.sense.R.layout.fragment_trivia);
      sKeys.put("layout/fragment_upload_avatar_0", com.services.onlia.sense.R.layout.fragment_upload_avatar);
      sKeys.put("layout/fragment_verification_code_0", com.services.onlia.sense.R.layout.fragment_verification_code);
      sKeys.put("layout/fragment_verification_phone_number_0", com.services.onlia.sense.R.layout.fragment_verification_phone_number);
      // Trace: this key gives R.layout.fragment_wallet, which maps to 54, routes to the second
      // block and yields RewardWalletBinding.
      sKeys.put("layout/fragment_wallet_0", com.services.onlia.sense.R.layout.fragment_wallet);
      sKeys.put("layout/fragment_webview_0", com.services.onlia.sense.R.layout.fragment_webview);
      sKeys.put("layout/group_member_list_item_0", com.services.onlia.sense.R.layout.group_member_list_item);
      sKeys.put("layout/group_member_view_0", com.services.onlia.sense.R.layout.group_member_view);
      sKeys.put("layout/item_badge_0", com.services.onlia.sense.R.layout.item_badge);
      sKeys.put("layout/item_bottom_bar_insurance_0", com.services.onlia.sense.R.layout.item_bottom_bar_insurance);
      sKeys.put("layout/item_bottom_navigation_bar_0", com.services.onlia.sense.R.layout.item_bottom_navigation_bar);
      sKeys.put("layout/item_trip_event_0", com.services.onlia.sense.R.layout.item_trip_event);
      sKeys.put("layout/item_triplist_0", com.services.onlia.sense.R.layout.item_triplist);
      sKeys.put("layout/join_group_leaderboard_fragment_0", com.services.onlia.sense.R.layout.join_group_leaderboard_fragment);
      sKeys.put("layout/join_group_top_section_layout_0", com.services.onlia.sense.R.layout.join_group_top_section_layout);
      sKeys.put("layout/layout_alert_view_0", com.services.onlia.sense.R.layout.layout_alert_view);
      sKeys.put("layout/layout_animated_rating_bar_view_0", com.services.onlia.sense.R.layout.layout_animated_rating_bar_view);
      sKeys.put("layout/layout_arrow_0", com.services.onlia.sense.R.layout.layout_arrow);
      sKeys.put("layout/layout_badge_category_item_0", com.services.onlia.sense.R.layout.layout_badge_category_item);
      sKeys.put("layout/layout_badges_list_item_0", com.services.onlia.sense.R.layout.layout_badges_list_item);
      sKeys.put("layout/layout_bottom_navigation_bar_0", com.services.onlia.sense.R.layout.layout_bottom_navigation_bar);
      sKeys.put("layout/layout_bubbles_decoration_info_screen_0", com.services.onlia.sense.R.layout.layout_bubbles_decoration_info_screen);
      sKeys.put("layout/layout_chatbot_message_0", com.services.onlia.sense.R.layout.layout_chatbot_message);
      sKeys.put("layout/layout_dashboard_badges_0", com.services.onlia.sense.R.layout.layout_dashboard_badges);
      sKeys.put("layout/layout_dashboard_month_stat_0", com.services.onlia.sense.R.layout.layout_dashboard_month_stat);
      sKeys.put("layout/layout_dashboard_trivia_0", com.services.onlia.sense.R.layout.layout_dashboard_trivia);
      sKeys.put("layout/layout_driving_factors_tab_0", com.services.onlia.sense.R.layout.layout_driving_factors_tab);
      sKeys.put("layout/layout_driving_factors_view_0", com.services.onlia.sense.R.layout.layout_driving_factors_view);
      sKeys.put("layout/layout_info_screen_star_0", com.services.onlia.sense.R.layout.layout_info_screen_star);
      sKeys.put("layout/layout_item_dashboard_badge_0", com.services.onlia.sense.R.layout.layout_item_dashboard_badge);
      sKeys.put("layout/layout_leaderboard_driver_item_0", com.services.onlia.sense.R.layout.layout_leaderboard_driver_item);
      sKeys.put("layout/layout_leaderboard_header_0", com.services.onlia.sense.R.layout.layout_leaderboard_header);
      sKeys.put("layout/layout_leaderboard_item_0", com.services.onlia.sense.R.layout.layout_leaderboard_item);
      sKeys.put("layout/layout_list_item_0", com.services.onlia.sense.R.layout.layout_list_item);
      sKeys.put("layout/layout_modal_dialog_0", com.services.onlia.sense.R.layout.layout_modal_dialog);
      sKeys.put("layout/layout_monthly_stats_badge_item_0", com.services.onlia.sense.R.layout.layout_monthly_stats_badge_item);
      sKeys.put("layout/layout_monthly_stats_community_item_0", com.services.onlia.sense.R.layout.layout_monthly_stats_community_item);
      sKeys.put("layout/layout_monthly_stats_month_selector_item_0", com.services.onlia.sense.R.layout.layout_monthly_stats_month_selector_item);
      sKeys.put("layout/layout_monthly_stats_perk_item_0", com.services.onlia.sense.R.layout.layout_monthly_stats_perk_item);
      sKeys.put("layout/layout_monthly_stats_total_item_0", com.services.onlia.sense.R.layout.layout_monthly_stats_total_item);
      sKeys.put("layout/layout_notification_center_inbox_item_0", com.services.onlia.sense.R.layout.layout_notification_center_inbox_item);
      sKeys.put("layout/layout_cyrano_rating_bar_view_0", com.services.onlia.sense.R.layout.layout_cyrano_rating_bar_view);
      sKeys.put("layout/layout_push_notification_settings_item_0", com.services.onlia.sense.R.layout.layout_push_notification_settings_item);
      sKeys.put("layout/layout_redeem_state_0", com.services.onlia.sense.R.layout.layout_redeem_state);
      sKeys.put("layout/layout_reward_detail_criteria_cashback_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_criteria_cashback_item);
      sKeys.put("layout/layout_reward_detail_criteria_leaderboard_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_criteria_leaderboard_item);
      sKeys.put("layout/layout_reward_detail_criteria_monthly_challenge_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_criteria_monthly_challenge_item);
      sKeys.put("layout/layout_reward_detail_criteria_starbucks_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_criteria_starbucks_item);
      sKeys.put("layout/layout_reward_detail_header_0", com.services.onlia.sense.R.layout.layout_reward_detail_header);
      sKeys.put("layout/layout_reward_detail_insurance_cashback_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_insurance_cashback_item);
      sKeys.put("layout/layout_reward_detail_leaderboard_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_leaderboard_item);
      // Trace: this key's resource maps to 101, and (101 - 1) / 50 = 2 sends it to
      // internalGetViewDataBinding2.
      sKeys.put("layout/layout_reward_detail_single_value_item_0", com.services.onlia.sense.R.layout.layout_reward_detail_single_value_item);
      sKeys.put("layout/layout_reward_email_verification_0", com.services.onlia.sense.R.layout.layout_reward_email_verification);
      sKeys.put("layout/layout_rewards_connect_policy_item_0", com.services.onlia.sense.R.layout.layout_rewards_connect_policy_item);
      sKeys.put("layout/layout_rewards_feature_item_0", com.services.onlia.sense.R.layout.layout_rewards_feature_item);
      sKeys.put("layout/layout_rewards_partner_item_0", com.services.onlia.sense.R.layout.layout_rewards_partner_item);
      sKeys.put("layout/layout_rewards_phone_permission_item_0", com.services.onlia.sense.R.layout.layout_rewards_phone_permission_item);
      sKeys.put("layout/layout_rewards_reward_item_0", com.services.onlia.sense.R.layout.layout_rewards_reward_item);
      sKeys.put("layout/layout_rewards_subtitle_item_0", com.services.onlia.sense.R.layout.layout_rewards_subtitle_item);
      sKeys.put("layout/layout_rewards_verify_phone_item_0", com.services.onlia.sense.R.layout.layout_rewards_verify_phone_item);
      sKeys.put("layout/layout_rule_cashback_item_0", com.services.onlia.sense.R.layout.layout_rule_cashback_item);
      sKeys.put("layout/layout_rule_leaderboard_item_0", com.services.onlia.sense.R.layout.layout_rule_leaderboard_item);
      sKeys.put("layout/layout_rule_monthly_challenge_item_0", com.services.onlia.sense.R.layout.layout_rule_monthly_challenge_item);
      sKeys.put("layout/layout_rule_starbucks_item_0", com.services.onlia.sense.R.layout.layout_rule_starbucks_item);
      sKeys.put("layout/layout_score_gauge_view_0", com.services.onlia.sense.R.layout.layout_score_gauge_view);
      sKeys.put("layout/layout_share_badge_0", com.services.onlia.sense.R.layout.layout_share_badge);
      sKeys.put("layout/layout_share_trip_score_0", com.services.onlia.sense.R.layout.layout_share_trip_score);
      sKeys.put("layout/layout_tab_with_dot_indicator_0", com.services.onlia.sense.R.layout.layout_tab_with_dot_indicator);
      sKeys.put("layout/layout_trip_detail_route_info_item_0", com.services.onlia.sense.R.layout.layout_trip_detail_route_info_item);
      sKeys.put("layout/layout_trip_detection_toggle_0", com.services.onlia.sense.R.layout.layout_trip_detection_toggle);
      sKeys.put("layout/layout_trip_event_0", com.services.onlia.sense.R.layout.layout_trip_event);
      sKeys.put("layout/layout_trip_event_type_item_0", com.services.onlia.sense.R.layout.layout_trip_event_type_item);
      sKeys.put("layout/layout_trip_list_item_0", com.services.onlia.sense.R.layout.layout_trip_list_item);
      sKeys.put("layout/layout_trip_list_item_with_header_0", com.services.onlia.sense.R.layout.layout_trip_list_item_with_header);
      sKeys.put("layout/layout_trip_score_summary_0", com.services.onlia.sense.R.layout.layout_trip_score_summary);
      sKeys.put("layout/layout_trip_score_summary_header_0", com.services.onlia.sense.R.layout.layout_trip_score_summary_header);
      sKeys.put("layout/layout_trip_score_summary_item_0", com.services.onlia.sense.R.layout.layout_trip_score_summary_item);
      sKeys.put("layout/layout_trivia_button_0", com.services.onlia.sense.R.layout.layout_trivia_button);
      // Last of the 128 keys; its resource maps to 128, the highest internal id.
      sKeys.put("layout/layout_wallet_item_0", com.services.onlia.sense.R.layout.layout_wallet_item);
    }
  }
}
