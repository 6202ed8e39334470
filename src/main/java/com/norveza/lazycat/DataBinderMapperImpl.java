/*
 * Binds views inflated from this module's layouts to their binding classes, and turns layout tag
 * strings back into layout resource ids. A binding request first converts the resource id to a
 * small internal number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's tag against one exact expected string and builds the matching binding, throwing if
 * the tag is missing or differs. getLayoutId runs the reverse direction through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The tables are static, filled
 * once in static initializers and afterwards only read, while collectDependencies names two
 * further mappers for layouts this one does not cover.
 */
package com.norveza.lazycat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norveza.lazycat.databinding.ActAboutUsBindingImpl;
import com.norveza.lazycat.databinding.ActAdviceBindingImpl;
import com.norveza.lazycat.databinding.ActAppWidgetCourseBindingImpl;
import com.norveza.lazycat.databinding.ActAppWidgetHomeBindingImpl;
import com.norveza.lazycat.databinding.ActAttachmentBindingImpl;
import com.norveza.lazycat.databinding.ActLoginBindingImpl;
import com.norveza.lazycat.databinding.ActLoginEmailBindingImpl;
import com.norveza.lazycat.databinding.ActMainBindingImpl;
import com.norveza.lazycat.databinding.ActSettingsBindingImpl;
import com.norveza.lazycat.databinding.ActSplashBindingImpl;
import com.norveza.lazycat.databinding.ActTimekeeping2BindingImpl;
import com.norveza.lazycat.databinding.ActVipBindingImpl;
import com.norveza.lazycat.databinding.ActWebviewBindingImpl;
import com.norveza.lazycat.databinding.ActWeeklyReportBindingImpl;
import com.norveza.lazycat.databinding.ActWeeklyReportSettingsBindingImpl;
import com.norveza.lazycat.databinding.ActWorkHistoryBindingImpl;
import com.norveza.lazycat.databinding.DlgAddBacklogBindingImpl;
import com.norveza.lazycat.databinding.DlgAddBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.DlgAddWorkHistoryBindingImpl;
import com.norveza.lazycat.databinding.DlgBacklogDetailBindingImpl;
import com.norveza.lazycat.databinding.DlgBacklogDetailMenuBindingImpl;
import com.norveza.lazycat.databinding.DlgBacklogGroupMenuBindingImpl;
import com.norveza.lazycat.databinding.DlgChangeBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.DlgCommonInputBindingImpl;
import com.norveza.lazycat.databinding.DlgContactUs2BindingImpl;
import com.norveza.lazycat.databinding.DlgContactUsBindingImpl;
import com.norveza.lazycat.databinding.DlgCustomRemindTimeBindingImpl;
import com.norveza.lazycat.databinding.DlgCustomRepeatDateBindingImpl;
import com.norveza.lazycat.databinding.DlgDataSyncBindingImpl;
import com.norveza.lazycat.databinding.DlgDelBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.DlgDeleteAccountBindingImpl;
import com.norveza.lazycat.databinding.DlgDeleteConfirmBindingImpl;
import com.norveza.lazycat.databinding.DlgDoneTomatoTimeBindingImpl;
import com.norveza.lazycat.databinding.DlgEditBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.DlgLoadingBindingImpl;
import com.norveza.lazycat.databinding.DlgLoginNeedAgreeProtocolBindingImpl;
import com.norveza.lazycat.databinding.DlgNeedNotifyPermissionBindingImpl;
import com.norveza.lazycat.databinding.DlgNeedVipHintBindingImpl;
import com.norveza.lazycat.databinding.DlgNewVersionHintBindingImpl;
import com.norveza.lazycat.databinding.DlgNotifyRepeatSettingsBindingImpl;
import com.norveza.lazycat.databinding.DlgOpenVipSuccessBindingImpl;
import com.norveza.lazycat.databinding.DlgPrivateProtocolBindingImpl;
import com.norveza.lazycat.databinding.DlgRegisterForFreeVipBindingImpl;
import com.norveza.lazycat.databinding.DlgRegisterFreeVipSuccessBindingImpl;
import com.norveza.lazycat.databinding.DlgRemindSettingsBindingImpl;
import com.norveza.lazycat.databinding.DlgRequestPermissionReasonBindingImpl;
import com.norveza.lazycat.databinding.DlgSelDateByCalendarBindingImpl;
import com.norveza.lazycat.databinding.DlgSelectBacklog2BindingImpl;
import com.norveza.lazycat.databinding.DlgSelectBacklogGroup2BindingImpl;
import com.norveza.lazycat.databinding.DlgSelectDateBindingImpl;
import com.norveza.lazycat.databinding.DlgSelectMonthBindingImpl;
import com.norveza.lazycat.databinding.DlgSelectTimekeepingBgmBindingImpl;
import com.norveza.lazycat.databinding.DlgSelectYearMonthDayBindingImpl;
import com.norveza.lazycat.databinding.DlgSelectedNumberWheelBindingImpl;
import com.norveza.lazycat.databinding.DlgShareTimekeepingBindingImpl;
import com.norveza.lazycat.databinding.DlgTimePicker2BindingImpl;
import com.norveza.lazycat.databinding.DlgTimePickerRangeTargetDateBindingImpl;
import com.norveza.lazycat.databinding.DlgTimekeepingNo5MinutesBindingImpl;
import com.norveza.lazycat.databinding.DlgTimekeepingNoFinishHintBindingImpl;
import com.norveza.lazycat.databinding.DlgTimekeepingSettingsBindingImpl;
import com.norveza.lazycat.databinding.DlgVipRemainNotifyBindingImpl;
import com.norveza.lazycat.databinding.DlgVipRemainNotifyRenewalDiscountBindingImpl;
import com.norveza.lazycat.databinding.DlgWorkTimeTransferBindingImpl;
import com.norveza.lazycat.databinding.FootCompleteBacklogBindingImpl;
import com.norveza.lazycat.databinding.FragCalendarBacklogBindingImpl;
import com.norveza.lazycat.databinding.FragHomeBindingImpl;
import com.norveza.lazycat.databinding.FragMeBindingImpl;
import com.norveza.lazycat.databinding.FragNoDateBacklogListBindingImpl;
import com.norveza.lazycat.databinding.FragSelectBacklogBindingImpl;
import com.norveza.lazycat.databinding.FragStatBindingImpl;
import com.norveza.lazycat.databinding.FragTimekeepingBindingImpl;
import com.norveza.lazycat.databinding.HeadSelectBacklogAllBacklogTitleBindingImpl;
import com.norveza.lazycat.databinding.HeadTodayBacklogBindingImpl;
import com.norveza.lazycat.databinding.ItemAttachmentBindingImpl;
import com.norveza.lazycat.databinding.ItemBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.ItemBacklogTypeBindingImpl;
import com.norveza.lazycat.databinding.ItemBacklogWorkHistoryBindingImpl;
import com.norveza.lazycat.databinding.ItemBacklogWorkTimeBindingImpl;
import com.norveza.lazycat.databinding.ItemCalendarBindingImpl;
import com.norveza.lazycat.databinding.ItemCalendarDayOfMonthBindingImpl;
import com.norveza.lazycat.databinding.ItemCalendarDayOfWeekBindingImpl;
import com.norveza.lazycat.databinding.ItemHomeTodayBindingImpl;
import com.norveza.lazycat.databinding.ItemImageBindingImpl;
import com.norveza.lazycat.databinding.ItemNewBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.ItemNotifySettingsBindingImpl;
import com.norveza.lazycat.databinding.ItemSelectBacklog2BindingImpl;
import com.norveza.lazycat.databinding.ItemSelectBacklogGroupBindingImpl;
import com.norveza.lazycat.databinding.ItemTextBindingImpl;
import com.norveza.lazycat.databinding.ItemThermodynamicBindingImpl;
import com.norveza.lazycat.databinding.ItemTimeNumberBindingImpl;
import com.norveza.lazycat.databinding.ItemTimekeepingBgBindingImpl;
import com.norveza.lazycat.databinding.ItemTimekeepingBgmBindingImpl;
import com.norveza.lazycat.databinding.ItemVipPackageBindingImpl;
import com.norveza.lazycat.databinding.ItemWorkHistoryBindingImpl;
import com.norveza.lazycat.databinding.PwBacklogListMenuBindingImpl;
import com.norveza.lazycat.databinding.SuspendTimekeepingBindingImpl;
import com.norveza.lazycat.databinding.ViewEmptyBacklogBindingImpl;
import com.norveza.lazycat.databinding.ViewEmptyWorkHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in five places that must agree: an import, a LAYOUT_ constant,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry
 * in InnerLayoutIdLookup. A layout left out of the put makes getDataBinder return null for it. A
 * layout with a put but no case falls out of the switch and also gets null. A layout left out of
 * the tag table makes getLayoutId answer 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 98 with no gaps, one per layout, numbered in the character order of
   * the layout resource names. They start at 1 because SparseIntArray.get returns 0 for an absent
   * key, so 0 must stay free to mean that the layout is not handled here. Apart from that, the
   * code only needs each value to be unique and positive. Values 1 to 16 cover the act_ layouts.
   */
  private static final int LAYOUT_ACTABOUTUS = 1;

  private static final int LAYOUT_ACTADVICE = 2;

  private static final int LAYOUT_ACTAPPWIDGETCOURSE = 3;

  private static final int LAYOUT_ACTAPPWIDGETHOME = 4;

  private static final int LAYOUT_ACTATTACHMENT = 5;

  private static final int LAYOUT_ACTLOGIN = 6;

  private static final int LAYOUT_ACTLOGINEMAIL = 7;

  private static final int LAYOUT_ACTMAIN = 8;

  private static final int LAYOUT_ACTSETTINGS = 9;

  private static final int LAYOUT_ACTSPLASH = 10;

  /**
   * act_timekeeping2 takes 11, placed after act_splash and before act_vip, and its digit is kept
   * in the collapsed constant name.
   */
  private static final int LAYOUT_ACTTIMEKEEPING2 = 11;

  private static final int LAYOUT_ACTVIP = 12;

  private static final int LAYOUT_ACTWEBVIEW = 13;

  private static final int LAYOUT_ACTWEEKLYREPORT = 14;

  private static final int LAYOUT_ACTWEEKLYREPORTSETTINGS = 15;

  private static final int LAYOUT_ACTWORKHISTORY = 16;

  /**
   * Values 17 through 63 cover the forty-seven dlg_ layouts. Inserting a layout in the middle
   * shifts every number after it. That is harmless as long as the constant, the put and the switch
   * case all refer to the name rather than to the literal value.
   */
  private static final int LAYOUT_DLGADDBACKLOG = 17;

  private static final int LAYOUT_DLGADDBACKLOGGROUP = 18;

  private static final int LAYOUT_DLGADDWORKHISTORY = 19;

  private static final int LAYOUT_DLGBACKLOGDETAIL = 20;

  private static final int LAYOUT_DLGBACKLOGDETAILMENU = 21;

  private static final int LAYOUT_DLGBACKLOGGROUPMENU = 22;

  private static final int LAYOUT_DLGCHANGEBACKLOGGROUP = 23;

  private static final int LAYOUT_DLGCOMMONINPUT = 24;

  /**
   * dlg_contact_us sorts before dlg_contact_us2, so the plain name gets 25 and the suffixed one
   * gets 26.
   */
  private static final int LAYOUT_DLGCONTACTUS = 25;

  private static final int LAYOUT_DLGCONTACTUS2 = 26;

  private static final int LAYOUT_DLGCUSTOMREMINDTIME = 27;

  private static final int LAYOUT_DLGCUSTOMREPEATDATE = 28;

  private static final int LAYOUT_DLGDATASYNC = 29;

  /**
   * dlg_del_backlog_group takes 30, ahead of dlg_delete_account at 31, because an underscore sorts
   * before the letter e.
   */
  private static final int LAYOUT_DLGDELBACKLOGGROUP = 30;

  private static final int LAYOUT_DLGDELETEACCOUNT = 31;

  private static final int LAYOUT_DLGDELETECONFIRM = 32;

  private static final int LAYOUT_DLGDONETOMATOTIME = 33;

  private static final int LAYOUT_DLGEDITBACKLOGGROUP = 34;

  private static final int LAYOUT_DLGLOADING = 35;

  private static final int LAYOUT_DLGLOGINNEEDAGREEPROTOCOL = 36;

  private static final int LAYOUT_DLGNEEDNOTIFYPERMISSION = 37;

  private static final int LAYOUT_DLGNEEDVIPHINT = 38;

  private static final int LAYOUT_DLGNEWVERSIONHINT = 39;

  private static final int LAYOUT_DLGNOTIFYREPEATSETTINGS = 40;

  private static final int LAYOUT_DLGOPENVIPSUCCESS = 41;

  private static final int LAYOUT_DLGPRIVATEPROTOCOL = 42;

  private static final int LAYOUT_DLGREGISTERFORFREEVIP = 43;

  private static final int LAYOUT_DLGREGISTERFREEVIPSUCCESS = 44;

  private static final int LAYOUT_DLGREMINDSETTINGS = 45;

  private static final int LAYOUT_DLGREQUESTPERMISSIONREASON = 46;

  private static final int LAYOUT_DLGSELDATEBYCALENDAR = 47;

  /**
   * dlg_select_backlog2 at 48 and dlg_select_backlog_group2 at 49 share a long prefix. The digit 2
   * sorts before the underscore, which fixes their order; the two differ only after "backlog".
   */
  private static final int LAYOUT_DLGSELECTBACKLOG2 = 48;

  private static final int LAYOUT_DLGSELECTBACKLOGGROUP2 = 49;

  private static final int LAYOUT_DLGSELECTDATE = 50;

  private static final int LAYOUT_DLGSELECTMONTH = 51;

  private static final int LAYOUT_DLGSELECTTIMEKEEPINGBGM = 52;

  private static final int LAYOUT_DLGSELECTYEARMONTHDAY = 53;

  /**
   * dlg_selected_number_wheel comes after dlg_select_year_month_day, because "select_" sorts
   * before "selecte". That gives it 54 even though its name is longer.
   */
  private static final int LAYOUT_DLGSELECTEDNUMBERWHEEL = 54;

  private static final int LAYOUT_DLGSHARETIMEKEEPING = 55;

  private static final int LAYOUT_DLGTIMEPICKER2 = 56;

  private static final int LAYOUT_DLGTIMEPICKERRANGETARGETDATE = 57;

  /**
   * The constant names drop every underscore, so dlg_timekeeping_no_5_minutes becomes NO5MINUTES.
   * Two layout names that collapse to the same constant would clash, so new names must stay
   * distinct after that collapse.
   */
  private static final int LAYOUT_DLGTIMEKEEPINGNO5MINUTES = 58;

  private static final int LAYOUT_DLGTIMEKEEPINGNOFINISHHINT = 59;

  private static final int LAYOUT_DLGTIMEKEEPINGSETTINGS = 60;

  private static final int LAYOUT_DLGVIPREMAINNOTIFY = 61;

  private static final int LAYOUT_DLGVIPREMAINNOTIFYRENEWALDISCOUNT = 62;

  private static final int LAYOUT_DLGWORKTIMETRANSFER = 63;

  /**
   * 64 is the only foot_ layout. The frag_ layouts follow from 65 through 71.
   */
  private static final int LAYOUT_FOOTCOMPLETEBACKLOG = 64;

  private static final int LAYOUT_FRAGCALENDARBACKLOG = 65;

  private static final int LAYOUT_FRAGHOME = 66;

  private static final int LAYOUT_FRAGME = 67;

  private static final int LAYOUT_FRAGNODATEBACKLOGLIST = 68;

  private static final int LAYOUT_FRAGSELECTBACKLOG = 69;

  private static final int LAYOUT_FRAGSTAT = 70;

  private static final int LAYOUT_FRAGTIMEKEEPING = 71;

  /**
   * 72 and 73 are the two head_ layouts; the long name at 72 collapses to a single constant like
   * all the others.
   */
  private static final int LAYOUT_HEADSELECTBACKLOGALLBACKLOGTITLE = 72;

  private static final int LAYOUT_HEADTODAYBACKLOG = 73;

  /**
   * Values 74 through 94 cover the twenty-one item_ layouts, still in name order, so
   * item_time_number at 90 precedes item_timekeeping_bg at 91.
   */
  private static final int LAYOUT_ITEMATTACHMENT = 74;

  private static final int LAYOUT_ITEMBACKLOGGROUP = 75;

  private static final int LAYOUT_ITEMBACKLOGTYPE = 76;

  private static final int LAYOUT_ITEMBACKLOGWORKHISTORY = 77;

  private static final int LAYOUT_ITEMBACKLOGWORKTIME = 78;

  private static final int LAYOUT_ITEMCALENDAR = 79;

  private static final int LAYOUT_ITEMCALENDARDAYOFMONTH = 80;

  private static final int LAYOUT_ITEMCALENDARDAYOFWEEK = 81;

  private static final int LAYOUT_ITEMHOMETODAY = 82;

  private static final int LAYOUT_ITEMIMAGE = 83;

  private static final int LAYOUT_ITEMNEWBACKLOGGROUP = 84;

  private static final int LAYOUT_ITEMNOTIFYSETTINGS = 85;

  private static final int LAYOUT_ITEMSELECTBACKLOG2 = 86;

  private static final int LAYOUT_ITEMSELECTBACKLOGGROUP = 87;

  private static final int LAYOUT_ITEMTEXT = 88;

  private static final int LAYOUT_ITEMTHERMODYNAMIC = 89;

  private static final int LAYOUT_ITEMTIMENUMBER = 90;

  private static final int LAYOUT_ITEMTIMEKEEPINGBG = 91;

  private static final int LAYOUT_ITEMTIMEKEEPINGBGM = 92;

  private static final int LAYOUT_ITEMVIPPACKAGE = 93;

  private static final int LAYOUT_ITEMWORKHISTORY = 94;

  /**
   * 95 is the pw_ layout, 96 the suspend_ layout, and 97 and 98 the two view_ layouts. The last
   * value, 98, equals the number of puts below and the capacity hints given to both lookup tables.
   */
  private static final int LAYOUT_PWBACKLOGLISTMENU = 95;

  private static final int LAYOUT_SUSPENDTIMEKEEPING = 96;

  private static final int LAYOUT_VIEWEMPTYBACKLOG = 97;

  private static final int LAYOUT_VIEWEMPTYWORKHISTORY = 98;

  /**
   * Keys are the large R.layout resource ints and values are the dense internal ids declared
   * above, so the switch in getDataBinder works on 1 to 98. The 98 given to the constructor is
   * only an initial capacity that matches the number of puts; more entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each put pairs one resource id with one internal id. SparseIntArray.put replaces the value
    // on a repeated key, so a layout listed twice would keep only its last constant and the
    // earlier case would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_about_us, LAYOUT_ACTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_advice, LAYOUT_ACTADVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_app_widget_course, LAYOUT_ACTAPPWIDGETCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_app_widget_home, LAYOUT_ACTAPPWIDGETHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_attachment, LAYOUT_ACTATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login, LAYOUT_ACTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_login_email, LAYOUT_ACTLOGINEMAIL);
    // Example of the first step of a lookup: R.layout.act_main is stored here with the value 8, so
    // getDataBinder sends that layout to the LAYOUT_ACTMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_main, LAYOUT_ACTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_settings, LAYOUT_ACTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_splash, LAYOUT_ACTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_timekeeping2, LAYOUT_ACTTIMEKEEPING2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_vip, LAYOUT_ACTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_webview, LAYOUT_ACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_weekly_report, LAYOUT_ACTWEEKLYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_weekly_report_settings, LAYOUT_ACTWEEKLYREPORTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.act_work_history, LAYOUT_ACTWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_add_backlog, LAYOUT_DLGADDBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_add_backlog_group, LAYOUT_DLGADDBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_add_work_history, LAYOUT_DLGADDWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_backlog_detail, LAYOUT_DLGBACKLOGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_backlog_detail_menu, LAYOUT_DLGBACKLOGDETAILMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_backlog_group_menu, LAYOUT_DLGBACKLOGGROUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_change_backlog_group, LAYOUT_DLGCHANGEBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_common_input, LAYOUT_DLGCOMMONINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_contact_us, LAYOUT_DLGCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_contact_us2, LAYOUT_DLGCONTACTUS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_custom_remind_time, LAYOUT_DLGCUSTOMREMINDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_custom_repeat_date, LAYOUT_DLGCUSTOMREPEATDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_data_sync, LAYOUT_DLGDATASYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_del_backlog_group, LAYOUT_DLGDELBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_delete_account, LAYOUT_DLGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_delete_confirm, LAYOUT_DLGDELETECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_done_tomato_time, LAYOUT_DLGDONETOMATOTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_edit_backlog_group, LAYOUT_DLGEDITBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_loading, LAYOUT_DLGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_login_need_agree_protocol, LAYOUT_DLGLOGINNEEDAGREEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_need_notify_permission, LAYOUT_DLGNEEDNOTIFYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_need_vip_hint, LAYOUT_DLGNEEDVIPHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_new_version_hint, LAYOUT_DLGNEWVERSIONHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_notify_repeat_settings, LAYOUT_DLGNOTIFYREPEATSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_open_vip_success, LAYOUT_DLGOPENVIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_private_protocol, LAYOUT_DLGPRIVATEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_register_for_free_vip, LAYOUT_DLGREGISTERFORFREEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_register_free_vip_success, LAYOUT_DLGREGISTERFREEVIPSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_remind_settings, LAYOUT_DLGREMINDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_request_permission_reason, LAYOUT_DLGREQUESTPERMISSIONREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_sel_date_by_calendar, LAYOUT_DLGSELDATEBYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_backlog2, LAYOUT_DLGSELECTBACKLOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_backlog_group2, LAYOUT_DLGSELECTBACKLOGGROUP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_date, LAYOUT_DLGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_month, LAYOUT_DLGSELECTMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_timekeeping_bgm, LAYOUT_DLGSELECTTIMEKEEPINGBGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_select_year_month_day, LAYOUT_DLGSELECTYEARMONTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_selected_number_wheel, LAYOUT_DLGSELECTEDNUMBERWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_share_timekeeping, LAYOUT_DLGSHARETIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_time_picker2, LAYOUT_DLGTIMEPICKER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_time_picker_range_target_date, LAYOUT_DLGTIMEPICKERRANGETARGETDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_timekeeping_no_5_minutes, LAYOUT_DLGTIMEKEEPINGNO5MINUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_timekeeping_no_finish_hint, LAYOUT_DLGTIMEKEEPINGNOFINISHHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_timekeeping_settings, LAYOUT_DLGTIMEKEEPINGSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_vip_remain_notify, LAYOUT_DLGVIPREMAINNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_vip_remain_notify_renewal_discount, LAYOUT_DLGVIPREMAINNOTIFYRENEWALDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_work_time_transfer, LAYOUT_DLGWORKTIMETRANSFER);
    // The foot_, frag_, head_, item_, pw_, suspend_ and view_ layouts follow in the same order as
    // their constants, so every constant from 64 to 98 is put exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_complete_backlog, LAYOUT_FOOTCOMPLETEBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_calendar_backlog, LAYOUT_FRAGCALENDARBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home, LAYOUT_FRAGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_me, LAYOUT_FRAGME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_no_date_backlog_list, LAYOUT_FRAGNODATEBACKLOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_select_backlog, LAYOUT_FRAGSELECTBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_stat, LAYOUT_FRAGSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_timekeeping, LAYOUT_FRAGTIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_select_backlog_all_backlog_title, LAYOUT_HEADSELECTBACKLOGALLBACKLOGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_today_backlog, LAYOUT_HEADTODAYBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backlog_group, LAYOUT_ITEMBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backlog_type, LAYOUT_ITEMBACKLOGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backlog_work_history, LAYOUT_ITEMBACKLOGWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_backlog_work_time, LAYOUT_ITEMBACKLOGWORKTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar, LAYOUT_ITEMCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_day_of_month, LAYOUT_ITEMCALENDARDAYOFMONTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_calendar_day_of_week, LAYOUT_ITEMCALENDARDAYOFWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_today, LAYOUT_ITEMHOMETODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_backlog_group, LAYOUT_ITEMNEWBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notify_settings, LAYOUT_ITEMNOTIFYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_backlog2, LAYOUT_ITEMSELECTBACKLOG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_backlog_group, LAYOUT_ITEMSELECTBACKLOGGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_thermodynamic, LAYOUT_ITEMTHERMODYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_time_number, LAYOUT_ITEMTIMENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timekeeping_bg, LAYOUT_ITEMTIMEKEEPINGBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timekeeping_bgm, LAYOUT_ITEMTIMEKEEPINGBGM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_package, LAYOUT_ITEMVIPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_work_history, LAYOUT_ITEMWORKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pw_backlog_list_menu, LAYOUT_PWBACKLOGLISTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suspend_timekeeping, LAYOUT_SUSPENDTIMEKEEPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_backlog, LAYOUT_VIEWEMPTYBACKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_work_history, LAYOUT_VIEWEMPTYWORKHISTORY);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The call succeeds only when
   * the layout id is one of the 98 in the table and the view's tag is that layout's exact tag
   * string. For any other layout id the method returns null. It throws when the tag is null, or
   * when the tag differs from the expected string for a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.act_main yields 8. A layout id from another module finds nothing, so
    // get returns 0 and control skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids added by the static block pass this check. Reading the tag only inside it means a
    // view from some other layout is never rejected by the null-tag check below; it just gets
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag ties the inflated view to the one layout variant this mapper accepts.
      // It is read once here and compared inside the matching case.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be bound. This fails before the switch
      // with an unchecked RuntimeException instead of returning null, so the caller sees an error
      // rather than silently getting no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 98 has a case, and each case either returns a new binding or throws.
      // Within this branch, control falls through to the final return only for a positive id with
      // no case.
      switch(localizedLayoutId) {
        // The string literal sits on the left of equals, so a tag that is not a String, an Integer
        // for instance, simply compares unequal and reaches the IllegalArgumentException below
        // instead of a ClassCastException. The new binding receives the same component and view
        // that were passed in.
        case  LAYOUT_ACTABOUTUS: {
          if ("layout/act_about_us_0".equals(tag)) {
            return new ActAboutUsBindingImpl(component, view);
          }
          // A tag that exists but belongs elsewhere, such as "layout/act_advice_0" on a view
          // looked up as act_about_us, is rejected instead of being bound with the wrong class.
          // The message includes the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for act_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTADVICE: {
          if ("layout/act_advice_0".equals(tag)) {
            return new ActAdviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_advice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTAPPWIDGETCOURSE: {
          if ("layout/act_app_widget_course_0".equals(tag)) {
            return new ActAppWidgetCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_app_widget_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTAPPWIDGETHOME: {
          if ("layout/act_app_widget_home_0".equals(tag)) {
            return new ActAppWidgetHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_app_widget_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTATTACHMENT: {
          if ("layout/act_attachment_0".equals(tag)) {
            return new ActAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_attachment is invalid. Received: " + tag);
        }
        // Matching is exact. "layout/act_login_email_0" begins with the act_login text, but it
        // does not satisfy this case; it is accepted only under LAYOUT_ACTLOGINEMAIL, where
        // R.layout.act_login_email leads.
        case  LAYOUT_ACTLOGIN: {
          if ("layout/act_login_0".equals(tag)) {
            return new ActLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTLOGINEMAIL: {
          if ("layout/act_login_email_0".equals(tag)) {
            return new ActLoginEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_login_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTMAIN: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSETTINGS: {
          if ("layout/act_settings_0".equals(tag)) {
            return new ActSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTSPLASH: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        // The class name writes the digit as Timekeeping2 while the tag keeps the resource form
        // act_timekeeping2_0. Renaming the layout therefore means updating the tag literal, the
        // error text, the put and the InnerLayoutIdLookup key together.
        case  LAYOUT_ACTTIMEKEEPING2: {
          if ("layout/act_timekeeping2_0".equals(tag)) {
            return new ActTimekeeping2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_timekeeping2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTVIP: {
          if ("layout/act_vip_0".equals(tag)) {
            return new ActVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEBVIEW: {
          if ("layout/act_webview_0".equals(tag)) {
            return new ActWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEEKLYREPORT: {
          if ("layout/act_weekly_report_0".equals(tag)) {
            return new ActWeeklyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_weekly_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTWEEKLYREPORTSETTINGS: {
          if ("layout/act_weekly_report_settings_0".equals(tag)) {
            return new ActWeeklyReportSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_weekly_report_settings is invalid. Received: " + tag);
        }
        // Last act_ case, internal id 16. The dlg_ cases follow in the same order as their
        // constants.
        case  LAYOUT_ACTWORKHISTORY: {
          if ("layout/act_work_history_0".equals(tag)) {
            return new ActWorkHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for act_work_history is invalid. Received: " + tag);
        }
        // First of the forty-seven dlg_ cases, reached with internal id 17 from
        // R.layout.dlg_add_backlog. It uses the same compare-then-construct pattern as the act_
        // cases.
        case  LAYOUT_DLGADDBACKLOG: {
          if ("layout/dlg_add_backlog_0".equals(tag)) {
            return new DlgAddBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_add_backlog is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGADDBACKLOGGROUP: {
          if ("layout/dlg_add_backlog_group_0".equals(tag)) {
            return new DlgAddBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_add_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGADDWORKHISTORY: {
          if ("layout/dlg_add_work_history_0".equals(tag)) {
            return new DlgAddWorkHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_add_work_history is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBACKLOGDETAIL: {
          if ("layout/dlg_backlog_detail_0".equals(tag)) {
            return new DlgBacklogDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_backlog_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBACKLOGDETAILMENU: {
          if ("layout/dlg_backlog_detail_menu_0".equals(tag)) {
            return new DlgBacklogDetailMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_backlog_detail_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGBACKLOGGROUPMENU: {
          if ("layout/dlg_backlog_group_menu_0".equals(tag)) {
            return new DlgBacklogGroupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_backlog_group_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCHANGEBACKLOGGROUP: {
          if ("layout/dlg_change_backlog_group_0".equals(tag)) {
            return new DlgChangeBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_change_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCOMMONINPUT: {
          if ("layout/dlg_common_input_0".equals(tag)) {
            return new DlgCommonInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_common_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCONTACTUS: {
          if ("layout/dlg_contact_us_0".equals(tag)) {
            return new DlgContactUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_contact_us is invalid. Received: " + tag);
        }
        // Reached with internal id 26. Only "layout/dlg_contact_us2_0" is accepted here, so a view
        // tagged for dlg_contact_us and passed with this layout id throws instead of being bound.
        case  LAYOUT_DLGCONTACTUS2: {
          if ("layout/dlg_contact_us2_0".equals(tag)) {
            return new DlgContactUs2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_contact_us2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCUSTOMREMINDTIME: {
          if ("layout/dlg_custom_remind_time_0".equals(tag)) {
            return new DlgCustomRemindTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_custom_remind_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGCUSTOMREPEATDATE: {
          if ("layout/dlg_custom_repeat_date_0".equals(tag)) {
            return new DlgCustomRepeatDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_custom_repeat_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDATASYNC: {
          if ("layout/dlg_data_sync_0".equals(tag)) {
            return new DlgDataSyncBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_data_sync is invalid. Received: " + tag);
        }
        // Internal id 30. Its tag "layout/dlg_del_backlog_group_0" is a different string from the
        // dlg_delete_ tags in the next two cases, so none of them can accept another's view.
        case  LAYOUT_DLGDELBACKLOGGROUP: {
          if ("layout/dlg_del_backlog_group_0".equals(tag)) {
            return new DlgDelBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_del_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDELETEACCOUNT: {
          if ("layout/dlg_delete_account_0".equals(tag)) {
            return new DlgDeleteAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_delete_account is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDELETECONFIRM: {
          if ("layout/dlg_delete_confirm_0".equals(tag)) {
            return new DlgDeleteConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_delete_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGDONETOMATOTIME: {
          if ("layout/dlg_done_tomato_time_0".equals(tag)) {
            return new DlgDoneTomatoTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_done_tomato_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGEDITBACKLOGGROUP: {
          if ("layout/dlg_edit_backlog_group_0".equals(tag)) {
            return new DlgEditBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_edit_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGLOADING: {
          if ("layout/dlg_loading_0".equals(tag)) {
            return new DlgLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGLOGINNEEDAGREEPROTOCOL: {
          if ("layout/dlg_login_need_agree_protocol_0".equals(tag)) {
            return new DlgLoginNeedAgreeProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_login_need_agree_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGNEEDNOTIFYPERMISSION: {
          if ("layout/dlg_need_notify_permission_0".equals(tag)) {
            return new DlgNeedNotifyPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_need_notify_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGNEEDVIPHINT: {
          if ("layout/dlg_need_vip_hint_0".equals(tag)) {
            return new DlgNeedVipHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_need_vip_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGNEWVERSIONHINT: {
          if ("layout/dlg_new_version_hint_0".equals(tag)) {
            return new DlgNewVersionHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_new_version_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGNOTIFYREPEATSETTINGS: {
          if ("layout/dlg_notify_repeat_settings_0".equals(tag)) {
            return new DlgNotifyRepeatSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_notify_repeat_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGOPENVIPSUCCESS: {
          if ("layout/dlg_open_vip_success_0".equals(tag)) {
            return new DlgOpenVipSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_open_vip_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGPRIVATEPROTOCOL: {
          if ("layout/dlg_private_protocol_0".equals(tag)) {
            return new DlgPrivateProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_private_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREGISTERFORFREEVIP: {
          if ("layout/dlg_register_for_free_vip_0".equals(tag)) {
            return new DlgRegisterForFreeVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_register_for_free_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREGISTERFREEVIPSUCCESS: {
          if ("layout/dlg_register_free_vip_success_0".equals(tag)) {
            return new DlgRegisterFreeVipSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_register_free_vip_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREMINDSETTINGS: {
          if ("layout/dlg_remind_settings_0".equals(tag)) {
            return new DlgRemindSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_remind_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGREQUESTPERMISSIONREASON: {
          if ("layout/dlg_request_permission_reason_0".equals(tag)) {
            return new DlgRequestPermissionReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_request_permission_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELDATEBYCALENDAR: {
          if ("layout/dlg_sel_date_by_calendar_0".equals(tag)) {
            return new DlgSelDateByCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_sel_date_by_calendar is invalid. Received: " + tag);
        }
        // Internal id 48. The tag "layout/dlg_select_backlog2_0" differs from the neighbouring
        // "layout/dlg_select_backlog_group2_0" only after "backlog", and equals sees that
        // difference.
        case  LAYOUT_DLGSELECTBACKLOG2: {
          if ("layout/dlg_select_backlog2_0".equals(tag)) {
            return new DlgSelectBacklog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_backlog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTBACKLOGGROUP2: {
          if ("layout/dlg_select_backlog_group2_0".equals(tag)) {
            return new DlgSelectBacklogGroup2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_backlog_group2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTDATE: {
          if ("layout/dlg_select_date_0".equals(tag)) {
            return new DlgSelectDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTMONTH: {
          if ("layout/dlg_select_month_0".equals(tag)) {
            return new DlgSelectMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_month is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTTIMEKEEPINGBGM: {
          if ("layout/dlg_select_timekeeping_bgm_0".equals(tag)) {
            return new DlgSelectTimekeepingBgmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_timekeeping_bgm is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSELECTYEARMONTHDAY: {
          if ("layout/dlg_select_year_month_day_0".equals(tag)) {
            return new DlgSelectYearMonthDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_select_year_month_day is invalid. Received: " + tag);
        }
        // Internal id 54. The binding class keeps the word Selected from the resource name, while
        // the constant drops the underscores, giving DLGSELECTEDNUMBERWHEEL.
        case  LAYOUT_DLGSELECTEDNUMBERWHEEL: {
          if ("layout/dlg_selected_number_wheel_0".equals(tag)) {
            return new DlgSelectedNumberWheelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_selected_number_wheel is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGSHARETIMEKEEPING: {
          if ("layout/dlg_share_timekeeping_0".equals(tag)) {
            return new DlgShareTimekeepingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_share_timekeeping is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGTIMEPICKER2: {
          if ("layout/dlg_time_picker2_0".equals(tag)) {
            return new DlgTimePicker2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_time_picker2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGTIMEPICKERRANGETARGETDATE: {
          if ("layout/dlg_time_picker_range_target_date_0".equals(tag)) {
            return new DlgTimePickerRangeTargetDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_time_picker_range_target_date is invalid. Received: " + tag);
        }
        // Internal id 58. The tag keeps the underscore around the digit, as in
        // dlg_timekeeping_no_5_minutes_0, while the class writes it as No5Minutes.
        case  LAYOUT_DLGTIMEKEEPINGNO5MINUTES: {
          if ("layout/dlg_timekeeping_no_5_minutes_0".equals(tag)) {
            return new DlgTimekeepingNo5MinutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_timekeeping_no_5_minutes is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGTIMEKEEPINGNOFINISHHINT: {
          if ("layout/dlg_timekeeping_no_finish_hint_0".equals(tag)) {
            return new DlgTimekeepingNoFinishHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_timekeeping_no_finish_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGTIMEKEEPINGSETTINGS: {
          if ("layout/dlg_timekeeping_settings_0".equals(tag)) {
            return new DlgTimekeepingSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_timekeeping_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGVIPREMAINNOTIFY: {
          if ("layout/dlg_vip_remain_notify_0".equals(tag)) {
            return new DlgVipRemainNotifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_vip_remain_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_DLGVIPREMAINNOTIFYRENEWALDISCOUNT: {
          if ("layout/dlg_vip_remain_notify_renewal_discount_0".equals(tag)) {
            return new DlgVipRemainNotifyRenewalDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_vip_remain_notify_renewal_discount is invalid. Received: " + tag);
        }
        // Last dlg_ case, internal id 63. From here on the cases cover the foot_, frag_, head_,
        // item_, pw_, suspend_ and view_ layouts.
        case  LAYOUT_DLGWORKTIMETRANSFER: {
          if ("layout/dlg_work_time_transfer_0".equals(tag)) {
            return new DlgWorkTimeTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_work_time_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_FOOTCOMPLETEBACKLOG: {
          if ("layout/foot_complete_backlog_0".equals(tag)) {
            return new FootCompleteBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foot_complete_backlog is invalid. Received: " + tag);
        }
        // First of the seven frag_ cases, internal ids 65 to 71, in the same order as the
        // constants.
        case  LAYOUT_FRAGCALENDARBACKLOG: {
          if ("layout/frag_calendar_backlog_0".equals(tag)) {
            return new FragCalendarBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_calendar_backlog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOME: {
          if ("layout/frag_home_0".equals(tag)) {
            return new FragHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGME: {
          if ("layout/frag_me_0".equals(tag)) {
            return new FragMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGNODATEBACKLOGLIST: {
          if ("layout/frag_no_date_backlog_list_0".equals(tag)) {
            return new FragNoDateBacklogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_no_date_backlog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSELECTBACKLOG: {
          if ("layout/frag_select_backlog_0".equals(tag)) {
            return new FragSelectBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_select_backlog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGSTAT: {
          if ("layout/frag_stat_0".equals(tag)) {
            return new FragStatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_stat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGTIMEKEEPING: {
          if ("layout/frag_timekeeping_0".equals(tag)) {
            return new FragTimekeepingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_timekeeping is invalid. Received: " + tag);
        }
        // Internal id 72, the longest tag of the head_ pair. It must be copied character for
        // character, because a single differing character makes the case throw.
        case  LAYOUT_HEADSELECTBACKLOGALLBACKLOGTITLE: {
          if ("layout/head_select_backlog_all_backlog_title_0".equals(tag)) {
            return new HeadSelectBacklogAllBacklogTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_select_backlog_all_backlog_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADTODAYBACKLOG: {
          if ("layout/head_today_backlog_0".equals(tag)) {
            return new HeadTodayBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_today_backlog is invalid. Received: " + tag);
        }
        // First of the twenty-one item_ cases, internal ids 74 to 94.
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKLOGGROUP: {
          if ("layout/item_backlog_group_0".equals(tag)) {
            return new ItemBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKLOGTYPE: {
          if ("layout/item_backlog_type_0".equals(tag)) {
            return new ItemBacklogTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backlog_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKLOGWORKHISTORY: {
          if ("layout/item_backlog_work_history_0".equals(tag)) {
            return new ItemBacklogWorkHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backlog_work_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBACKLOGWORKTIME: {
          if ("layout/item_backlog_work_time_0".equals(tag)) {
            return new ItemBacklogWorkTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_backlog_work_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARDAYOFMONTH: {
          if ("layout/item_calendar_day_of_month_0".equals(tag)) {
            return new ItemCalendarDayOfMonthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_day_of_month is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALENDARDAYOFWEEK: {
          if ("layout/item_calendar_day_of_week_0".equals(tag)) {
            return new ItemCalendarDayOfWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_day_of_week is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETODAY: {
          if ("layout/item_home_today_0".equals(tag)) {
            return new ItemHomeTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_today is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWBACKLOGGROUP: {
          if ("layout/item_new_backlog_group_0".equals(tag)) {
            return new ItemNewBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFYSETTINGS: {
          if ("layout/item_notify_settings_0".equals(tag)) {
            return new ItemNotifySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notify_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTBACKLOG2: {
          if ("layout/item_select_backlog2_0".equals(tag)) {
            return new ItemSelectBacklog2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_backlog2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTBACKLOGGROUP: {
          if ("layout/item_select_backlog_group_0".equals(tag)) {
            return new ItemSelectBacklogGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_backlog_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHERMODYNAMIC: {
          if ("layout/item_thermodynamic_0".equals(tag)) {
            return new ItemThermodynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_thermodynamic is invalid. Received: " + tag);
        }
        // Internal id 90. "layout/item_time_number_0" and the item_timekeeping_ tags that follow
        // share only the "item_time" prefix and never compare equal.
        case  LAYOUT_ITEMTIMENUMBER: {
          if ("layout/item_time_number_0".equals(tag)) {
            return new ItemTimeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_time_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMEKEEPINGBG: {
          if ("layout/item_timekeeping_bg_0".equals(tag)) {
            return new ItemTimekeepingBgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timekeeping_bg is invalid. Received: " + tag);
        }
        // Internal id 92. "layout/item_timekeeping_bgm_0" differs from the previous case's
        // "layout/item_timekeeping_bg_0" by one letter, and exact matching keeps each view with
        // its own binding class.
        case  LAYOUT_ITEMTIMEKEEPINGBGM: {
          if ("layout/item_timekeeping_bgm_0".equals(tag)) {
            return new ItemTimekeepingBgmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timekeeping_bgm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPPACKAGE: {
          if ("layout/item_vip_package_0".equals(tag)) {
            return new ItemVipPackageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_package is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKHISTORY: {
          if ("layout/item_work_history_0".equals(tag)) {
            return new ItemWorkHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_work_history is invalid. Received: " + tag);
        }
        // Internal id 95, the pw_ layout. It is followed by the suspend_ case at 96.
        case  LAYOUT_PWBACKLOGLISTMENU: {
          if ("layout/pw_backlog_list_menu_0".equals(tag)) {
            return new PwBacklogListMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pw_backlog_list_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SUSPENDTIMEKEEPING: {
          if ("layout/suspend_timekeeping_0".equals(tag)) {
            return new SuspendTimekeepingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suspend_timekeeping is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYBACKLOG: {
          if ("layout/view_empty_backlog_0".equals(tag)) {
            return new ViewEmptyBacklogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_backlog is invalid. Received: " + tag);
        }
        // Last case, internal id 98. After it, every internal id declared above has a branch.
        case  LAYOUT_VIEWEMPTYWORKHISTORY: {
          if ("layout/view_empty_work_history_0".equals(tag)) {
            return new ViewEmptyWorkHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_work_history is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Null tells the caller
    // that this mapper has no binding for that id.
    return null;
  }

  /**
   * Overload for a layout whose inflation produced several root views, passed as an array. It uses
   * the same lookup and tag check as the single-view version.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-internal-id step as the single-view overload; ids from other modules yield
    // 0 and end at the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the other elements of the array are not
      // examined here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first root has no tag throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // With no cases listed, any tagged views for a known layout go on to the return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the binding lookup: turns a tag string such as "layout/frag_home_0" into
   * R.layout.frag_home. A null tag and an unknown tag both return 0, the same "not found" value
   * INTERNAL_LAYOUT_ID_LOOKUP gives for absent keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Skips the map entirely for null. HashMap would accept a null key and simply find nothing, so
    // this check only saves the lookup.
    if (tag == null) {
      return 0;
    }
    // This is the first use of InnerLayoutIdLookup, so its 98-entry map is built on the first call
    // here rather than when DataBinderMapperImpl loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a missing entry directly would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in InnerBrLookup. The table holds only id 0, so any
   * other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here triggers the static block of InnerBrLookup, which fills its single
    // entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a fresh instance of two further mappers: the androidx
   * base-adapters mapper and the one in package com.chad.library. The capacity of 2 matches the
   * two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the numeric-id-to-name table in its own nested class, so the table is filled only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all" and is the only entry, so convertBrIdToString(0) returns "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used only by getLayoutId. Keeping it in a nested class means its
   * strings are built on first use, separately from the outer class's SparseIntArray.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 98 is an initial capacity hint equal to the number of puts; the map accepts its entries
     * whatever that hint is.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Each key is the exact tag that the matching switch case accepts, and each value is the
      // same R.layout id put into INTERNAL_LAYOUT_ID_LOOKUP. For example, "layout/act_about_us_0"
      // gives R.layout.act_about_us, which the SparseIntArray then maps to 1. HashMap.put replaces
      // the value on a repeated key, so each tag must appear once.
      sKeys.put("layout/act_about_us_0", R.layout.act_about_us);
      sKeys.put("layout/act_advice_0", R.layout.act_advice);
      sKeys.put("layout/act_app_widget_course_0", R.layout.act_app_widget_course);
      sKeys.put("layout/act_app_widget_home_0", R.layout.act_app_widget_home);
      sKeys.put("layout/act_attachment_0", R.layout.act_attachment);
      sKeys.put("layout/act_login_0", R.layout.act_login);
      sKeys.put("layout/act_login_email_0", R.layout.act_login_email);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_settings_0", R.layout.act_settings);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_timekeeping2_0", R.layout.act_timekeeping2);
      sKeys.put("layout/act_vip_0", R.layout.act_vip);
      sKeys.put("layout/act_webview_0", R.layout.act_webview);
      sKeys.put("layout/act_weekly_report_0", R.layout.act_weekly_report);
      sKeys.put("layout/act_weekly_report_settings_0", R.layout.act_weekly_report_settings);
      sKeys.put("layout/act_work_history_0", R.layout.act_work_history);
      sKeys.put("layout/dlg_add_backlog_0", R.layout.dlg_add_backlog);
      sKeys.put("layout/dlg_add_backlog_group_0", R.layout.dlg_add_backlog_group);
      sKeys.put("layout/dlg_add_work_history_0", R.layout.dlg_add_work_history);
      sKeys.put("layout/dlg_backlog_detail_0", R.layout.dlg_backlog_detail);
      sKeys.put("layout/dlg_backlog_detail_menu_0", R.layout.dlg_backlog_detail_menu);
      sKeys.put("layout/dlg_backlog_group_menu_0", R.layout.dlg_backlog_group_menu);
      sKeys.put("layout/dlg_change_backlog_group_0", R.layout.dlg_change_backlog_group);
      sKeys.put("layout/dlg_common_input_0", R.layout.dlg_common_input);
      sKeys.put("layout/dlg_contact_us_0", R.layout.dlg_contact_us);
      // "layout/dlg_contact_us2_0" is a separate key from "layout/dlg_contact_us_0" on the line
      // before, so each tag resolves to its own resource id.
      sKeys.put("layout/dlg_contact_us2_0", R.layout.dlg_contact_us2);
      sKeys.put("layout/dlg_custom_remind_time_0", R.layout.dlg_custom_remind_time);
      sKeys.put("layout/dlg_custom_repeat_date_0", R.layout.dlg_custom_repeat_date);
      sKeys.put("layout/dlg_data_sync_0", R.layout.dlg_data_sync);
      sKeys.put("layout/dlg_del_backlog_group_0", R.layout.dlg_del_backlog_group);
      sKeys.put("layout/dlg_delete_account_0", R.layout.dlg_delete_account);
      sKeys.put("layout/dlg_delete_confirm_0", R.layout.dlg_delete_confirm);
      sKeys.put("layout/dlg_done_tomato_time_0", R.layout.dlg_done_tomato_time);
      sKeys.put("layout/dlg_edit_backlog_group_0", R.layout.dlg_edit_backlog_group);
      sKeys.put("layout/dlg_loading_0", R.layout.dlg_loading);
      sKeys.put("layout/dlg_login_need_agree_protocol_0", R.layout.dlg_login_need_agree_protocol);
      sKeys.put("layout/dlg_need_notify_permission_0", R.layout.dlg_need_notify_permission);
      sKeys.put("layout/dlg_need_vip_hint_0", R.layout.dlg_need_vip_hint);
      sKeys.put("layout/dlg_new_version_hint_0", R.layout.dlg_new_version_hint);
      sKeys.put("layout/dlg_notify_repeat_settings_0", R.layout.dlg_notify_repeat_settings);
      sKeys.put("layout/dlg_open_vip_success_0", R.layout.dlg_open_vip_success);
      sKeys.put("layout/dlg_private_protocol_0", R.layout.dlg_private_protocol);
      sKeys.put("layout/dlg_register_for_free_vip_0", R.layout.dlg_register_for_free_vip);
      sKeys.put("layout/dlg_register_free_vip_success_0", R.layout.dlg_register_free_vip_success);
      sKeys.put("layout/dlg_remind_settings_0", R.layout.dlg_remind_settings);
      sKeys.put("layout/dlg_request_permission_reason_0", R.layout.dlg_request_permission_reason);
      sKeys.put("layout/dlg_sel_date_by_calendar_0", R.layout.dlg_sel_date_by_calendar);
      sKeys.put("layout/dlg_select_backlog2_0", R.layout.dlg_select_backlog2);
      sKeys.put("layout/dlg_select_backlog_group2_0", R.layout.dlg_select_backlog_group2);
      sKeys.put("layout/dlg_select_date_0", R.layout.dlg_select_date);
      sKeys.put("layout/dlg_select_month_0", R.layout.dlg_select_month);
      sKeys.put("layout/dlg_select_timekeeping_bgm_0", R.layout.dlg_select_timekeeping_bgm);
      sKeys.put("layout/dlg_select_year_month_day_0", R.layout.dlg_select_year_month_day);
      sKeys.put("layout/dlg_selected_number_wheel_0", R.layout.dlg_selected_number_wheel);
      sKeys.put("layout/dlg_share_timekeeping_0", R.layout.dlg_share_timekeeping);
      sKeys.put("layout/dlg_time_picker2_0", R.layout.dlg_time_picker2);
      sKeys.put("layout/dlg_time_picker_range_target_date_0", R.layout.dlg_time_picker_range_target_date);
      // The key keeps the underscore-separated digit exactly as the switch case compares it, so a
      // tag read from a dlg_timekeeping_no_5_minutes view resolves here.
      sKeys.put("layout/dlg_timekeeping_no_5_minutes_0", R.layout.dlg_timekeeping_no_5_minutes);
      sKeys.put("layout/dlg_timekeeping_no_finish_hint_0", R.layout.dlg_timekeeping_no_finish_hint);
      sKeys.put("layout/dlg_timekeeping_settings_0", R.layout.dlg_timekeeping_settings);
      sKeys.put("layout/dlg_vip_remain_notify_0", R.layout.dlg_vip_remain_notify);
      sKeys.put("layout/dlg_vip_remain_notify_renewal_discount_0", R.layout.dlg_vip_remain_notify_renewal_discount);
      sKeys.put("layout/dlg_work_time_transfer_0", R.layout.dlg_work_time_transfer);
      sKeys.put("layout/foot_complete_backlog_0", R.layout.foot_complete_backlog);
      sKeys.put("layout/frag_calendar_backlog_0", R.layout.frag_calendar_backlog);
      sKeys.put("layout/frag_home_0", R.layout.frag_home);
      sKeys.put("layout/frag_me_0", R.layout.frag_me);
      sKeys.put("layout/frag_no_date_backlog_list_0", R.layout.frag_no_date_backlog_list);
      sKeys.put("layout/frag_select_backlog_0", R.layout.frag_select_backlog);
      sKeys.put("layout/frag_stat_0", R.layout.frag_stat);
      sKeys.put("layout/frag_timekeeping_0", R.layout.frag_timekeeping);
      sKeys.put("layout/head_select_backlog_all_backlog_title_0", R.layout.head_select_backlog_all_backlog_title);
      sKeys.put("layout/head_today_backlog_0", R.layout.head_today_backlog);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_backlog_group_0", R.layout.item_backlog_group);
      sKeys.put("layout/item_backlog_type_0", R.layout.item_backlog_type);
      sKeys.put("layout/item_backlog_work_history_0", R.layout.item_backlog_work_history);
      sKeys.put("layout/item_backlog_work_time_0", R.layout.item_backlog_work_time);
      sKeys.put("layout/item_calendar_0", R.layout.item_calendar);
      sKeys.put("layout/item_calendar_day_of_month_0", R.layout.item_calendar_day_of_month);
      sKeys.put("layout/item_calendar_day_of_week_0", R.layout.item_calendar_day_of_week);
      sKeys.put("layout/item_home_today_0", R.layout.item_home_today);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_new_backlog_group_0", R.layout.item_new_backlog_group);
      sKeys.put("layout/item_notify_settings_0", R.layout.item_notify_settings);
      sKeys.put("layout/item_select_backlog2_0", R.layout.item_select_backlog2);
      sKeys.put("layout/item_select_backlog_group_0", R.layout.item_select_backlog_group);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_thermodynamic_0", R.layout.item_thermodynamic);
      sKeys.put("layout/item_time_number_0", R.layout.item_time_number);
      // "layout/item_timekeeping_bg_0" and the next key differ by one letter and are distinct
      // HashMap keys, so each resolves to its own layout.
      sKeys.put("layout/item_timekeeping_bg_0", R.layout.item_timekeeping_bg);
      sKeys.put("layout/item_timekeeping_bgm_0", R.layout.item_timekeeping_bgm);
      sKeys.put("layout/item_vip_package_0", R.layout.item_vip_package);
      sKeys.put("layout/item_work_history_0", R.layout.item_work_history);
      sKeys.put("layout/pw_backlog_list_menu_0", R.layout.pw_backlog_list_menu);
      sKeys.put("layout/suspend_timekeeping_0", R.layout.suspend_timekeeping);
      sKeys.put("layout/view_empty_backlog_0", R.layout.view_empty_backlog);
      // 98th and last entry. This map, the SparseIntArray puts and the switch cases all hold 98
      // layouts, and a layout added to one of them must be added to the others.
      sKeys.put("layout/view_empty_work_history_0", R.layout.view_empty_work_history);
    }
  }
}
