/*
 * Maps layout resource ids and layout tag strings to generated view-binding classes so the data
 * binding framework can build a binding for an inflated view. A static table turns each registered
 * layout resource id into a small local id from 1 to 35. The single-view getDataBinder switches on
 * that local id, checks the root view's tag against an expected decoded string, and then
 * constructs the matching binding class. Two nested holder classes keep the reverse tables:
 * binding-variable ids to names, and tag strings to layout resource ids. collectDependencies names
 * two further mappers, so this one only needs to answer for this module's own layouts.
 */
package com.norritro.hhfg;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import codec.StringDecoder;

import com.norritro.hhfg.databinding.ActivityDramaBindingImpl;
import com.norritro.hhfg.databinding.ActivitySplashBindingImpl;
import com.norritro.hhfg.databinding.AgreementBindingImpl;
import com.norritro.hhfg.databinding.FragmentAboutBindingImpl;
import com.norritro.hhfg.databinding.FragmentDramaGroupBindingImpl;
import com.norritro.hhfg.databinding.FragmentFakeInstallBindingImpl;
import com.norritro.hhfg.databinding.FragmentFakeVideoBindingImpl;
import com.norritro.hhfg.databinding.FragmentFakeWithdrawBindingImpl;
import com.norritro.hhfg.databinding.FragmentFillcodeBindingImpl;
import com.norritro.hhfg.databinding.FragmentFriends2BindingImpl;
import com.norritro.hhfg.databinding.FragmentFriendsBindingImpl;
import com.norritro.hhfg.databinding.FragmentInviteMoney2BindingImpl;
import com.norritro.hhfg.databinding.FragmentInviteMoneyBindingImpl;
import com.norritro.hhfg.databinding.FragmentLoginBindingImpl;
import com.norritro.hhfg.databinding.FragmentOnlyRecyclerBindingImpl;
import com.norritro.hhfg.databinding.FragmentProfileBindingImpl;
import com.norritro.hhfg.databinding.FragmentUnregisteredBindingImpl;
import com.norritro.hhfg.databinding.FragmentWithdraw2BindingImpl;
import com.norritro.hhfg.databinding.FragmentWithdrawBindingImpl;
import com.norritro.hhfg.databinding.FragmentWithdrawRecordBindingImpl;
import com.norritro.hhfg.databinding.MarketPrivacyAgreementBindingImpl;
import com.norritro.hhfg.databinding.OverlayWechatBindingImpl;
import com.norritro.hhfg.databinding.PopupLogoutBindingImpl;
import com.norritro.hhfg.databinding.PopupPrivacyAgreementBindingImpl;
import com.norritro.hhfg.databinding.PopupQrcodeBindingImpl;
import com.norritro.hhfg.databinding.PopupRulerBindingImpl;
import com.norritro.hhfg.databinding.PopupStepBindingImpl;
import com.norritro.hhfg.databinding.PrivacyBindingImpl;
import com.norritro.hhfg.databinding.RealNameFinishTipsBindingImpl;
import com.norritro.hhfg.databinding.RealNameMinorTipsBindingImpl;
import com.norritro.hhfg.databinding.RealNameTipsBindingImpl;
import com.norritro.hhfg.databinding.RealNameVerifiedBindingImpl;
import com.norritro.hhfg.databinding.UpgradeBindingImpl;
import com.norritro.hhfg.databinding.UpgradeMustBindingImpl;
import com.norritro.hhfg.databinding.WebLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Per-module mapper for the androidx data binding library. Every query answers only for the 35
 * layouts registered in INTERNAL_LAYOUT_ID_LOOKUP; anything else gets null or 0, so another mapper
 * can be tried.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 35 with no gaps and no duplicates, and 0 is never used.
   * SparseIntArray.get returns 0 for a missing key, so a zero result can only mean "not one of
   * ours". A new layout needs a fresh positive id, a put in the static block below, and a matching
   * case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYDRAMA = 0xd;
  private static final int LAYOUT_ACTIVITYSPLASH = 0xe;
  private static final int LAYOUT_AGREEMENT = 0x1;
  private static final int LAYOUT_FRAGMENTABOUT = 0xf;
  private static final int LAYOUT_FRAGMENTDRAMAGROUP = 0x10;
  private static final int LAYOUT_FRAGMENTFAKEINSTALL = 0x11;
  private static final int LAYOUT_FRAGMENTFAKEVIDEO = 0x12;
  private static final int LAYOUT_FRAGMENTFAKEWITHDRAW = 0x13;
  private static final int LAYOUT_FRAGMENTFILLCODE = 0x14;
  private static final int LAYOUT_FRAGMENTFRIENDS = 0x15;
  private static final int LAYOUT_FRAGMENTFRIENDS2 = 0x16;
  private static final int LAYOUT_FRAGMENTINVITEMONEY = 0x17;
  private static final int LAYOUT_FRAGMENTINVITEMONEY2 = 0x18;
  private static final int LAYOUT_FRAGMENTLOGIN = 0x19;
  private static final int LAYOUT_FRAGMENTONLYRECYCLER = 0x1a;
  private static final int LAYOUT_FRAGMENTPROFILE = 0x1b;
  private static final int LAYOUT_FRAGMENTUNREGISTERED = 0x1c;
  private static final int LAYOUT_FRAGMENTWITHDRAW = 0x1d;
  private static final int LAYOUT_FRAGMENTWITHDRAW2 = 0x1e;
  private static final int LAYOUT_FRAGMENTWITHDRAWRECORD = 0x1f;
  private static final int LAYOUT_MARKETPRIVACYAGREEMENT = 0x2;
  private static final int LAYOUT_OVERLAYWECHAT = 0x20;
  private static final int LAYOUT_POPUPLOGOUT = 0x3;
  private static final int LAYOUT_POPUPPRIVACYAGREEMENT = 0x4;
  private static final int LAYOUT_POPUPQRCODE = 0x21;
  private static final int LAYOUT_POPUPRULER = 0x22;
  private static final int LAYOUT_POPUPSTEP = 0x23;
  private static final int LAYOUT_PRIVACY = 0x5;
  private static final int LAYOUT_REALNAMEFINISHTIPS = 0x6;
  private static final int LAYOUT_REALNAMEMINORTIPS = 0x7;
  private static final int LAYOUT_REALNAMETIPS = 0x8;
  private static final int LAYOUT_REALNAMEVERIFIED = 0x9;
  private static final int LAYOUT_UPGRADE = 0xa;
  private static final int LAYOUT_UPGRADEMUST = 0xb;
  private static final int LAYOUT_WEBLAYOUT = 0xc;
  /**
   * Resource id to local id table, read by both getDataBinder overloads. The initial capacity of
   * 35 equals the number of puts below, so filling it does not make the array grow.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);
  static {
    // Each put pairs a generated R.layout id with its local constant. Order of the puts does not
    // matter because keys are unique resource ids, but a layout missing here is never bound even
    // if a case exists for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.agreement, LAYOUT_AGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_drama_group, LAYOUT_FRAGMENTDRAMAGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_fake_install, LAYOUT_FRAGMENTFAKEINSTALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_fake_video, LAYOUT_FRAGMENTFAKEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_fake_withdraw, LAYOUT_FRAGMENTFAKEWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_fillcode, LAYOUT_FRAGMENTFILLCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_friends2, LAYOUT_FRAGMENTFRIENDS2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_invite_money, LAYOUT_FRAGMENTINVITEMONEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_invite_money2, LAYOUT_FRAGMENTINVITEMONEY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_only_recycler, LAYOUT_FRAGMENTONLYRECYCLER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_unregistered, LAYOUT_FRAGMENTUNREGISTERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_withdraw, LAYOUT_FRAGMENTWITHDRAW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_withdraw2, LAYOUT_FRAGMENTWITHDRAW2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.fragment_withdraw_record, LAYOUT_FRAGMENTWITHDRAWRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.market_privacy_agreement, LAYOUT_MARKETPRIVACYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.overlay_wechat, LAYOUT_OVERLAYWECHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.popup_logout, LAYOUT_POPUPLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.popup_privacy_agreement, LAYOUT_POPUPPRIVACYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.popup_qrcode, LAYOUT_POPUPQRCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.popup_ruler, LAYOUT_POPUPRULER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.popup_step, LAYOUT_POPUPSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.privacy, LAYOUT_PRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.real_name_finish_tips, LAYOUT_REALNAMEFINISHTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.real_name_minor_tips, LAYOUT_REALNAMEMINORTIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.real_name_tips, LAYOUT_REALNAMETIPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.real_name_verified, LAYOUT_REALNAMEVERIFIED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.upgrade, LAYOUT_UPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.upgrade_must, LAYOUT_UPGRADEMUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.web_layout, LAYOUT_WEBLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.activity_drama, LAYOUT_ACTIVITYDRAMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norritro.hhfg.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  /**
   * Lists the mappers for other modules whose layouts or binding ids this module relies on, so the
   * framework can search them too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added. Each call builds new instances rather than
    // returning a shared list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper for the library's base adapters, built fresh on every call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper of the base module this app builds on, also built fresh on every call.
    result.add(new com.dreamlin.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name. Only ids 0 and 1 are registered in InnerBrLookup,
   * and SparseArray.get gives null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup here is what triggers its static initializer, so the decoding of its
    // names happens on the first call, not at class load of the outer mapper.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. The result depends on two inputs: layoutId
   * picks the case, and the view's tag must equal that case's expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId equal to R.layout.popup_logout yields 3 (LAYOUT_POPUPLOGOUT). An id from
    // another module yields 0, which skips the whole block and falls to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The generated layouts carry a tag on their root view; the tag is how a binding confirms
      // that the view came from the expected layout file.
      final Object tag = view.getTag();
      // A null tag for a registered layout means the view was not inflated from a data binding
      // layout, so the method fails with an exception.
      if(tag == null) {
        // Raised before the switch, so a null tag never reaches the equals calls below.
        throw new RuntimeException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}));
      }
      // Cases are ordered by ascending local id, from 1 up to 35. The order has no effect on
      // dispatch, but it makes a missing or duplicate case easy to spot.
      switch(localizedLayoutId) {
        // Each case follows the same pattern: the decoded expected string calls equals on the tag.
        // A tag of another type or a different string fails the test, and then an
        // IllegalArgumentException is thrown whose message ends with the actual tag.
        case  LAYOUT_AGREEMENT: {
          // The expected string sits on the left of equals, so the comparison works for any
          // non-null tag object.
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            // The binding constructor gets the caller's component and view unchanged.
            return new AgreementBindingImpl(component, view);
          }
          // The actual tag is appended to the message, so the error shows which tag the view
          // really carried.
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_MARKETPRIVACYAGREEMENT: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new MarketPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        // Trace for local id 3: the tag is compared with its expected string; on a match a
        // PopupLogoutBindingImpl wraps the view, on a mismatch the exception carries the tag.
        case  LAYOUT_POPUPLOGOUT: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new PopupLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_POPUPPRIVACYAGREEMENT: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new PopupPrivacyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_PRIVACY: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new PrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMEFINISHTIPS: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new RealNameFinishTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMEMINORTIPS: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new RealNameMinorTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMETIPS: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new RealNameTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_REALNAMEVERIFIED: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new RealNameVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_UPGRADE: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new UpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_UPGRADEMUST: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new UpgradeMustBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_WEBLAYOUT: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new WebLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        // Local ids 13 and 14 come after 12, so these two activity layouts sit between the web
        // layout and the first fragment layout.
        case  LAYOUT_ACTIVITYDRAMA: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new ActivityDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        // From local id 15 up to 35 the cases cover the fragment, overlay and popup layouts in
        // numeric order.
        case  LAYOUT_FRAGMENTABOUT: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTDRAMAGROUP: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentDramaGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFAKEINSTALL: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentFakeInstallBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFAKEVIDEO: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentFakeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFAKEWITHDRAW: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentFakeWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFILLCODE: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentFillcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS2: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentFriends2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentInviteMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMONEY2: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentInviteMoney2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTONLYRECYCLER: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentOnlyRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTUNREGISTERED: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentUnregisteredBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAW2: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentWithdraw2BindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_FRAGMENTWITHDRAWRECORD: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new FragmentWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        // Local id 32 sits between the withdraw-record case (31) and the QR popup case (33),
        // following the numeric order and not the alphabetical one.
        case  LAYOUT_OVERLAYWECHAT: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new OverlayWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_POPUPQRCODE: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new PopupQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        case  LAYOUT_POPUPRULER: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new PopupRulerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
        // Local id 35 is the highest assigned id and the last case. A new layout would take 36 and
        // need a put above as well as a case here.
        case  LAYOUT_POPUPSTEP: {
          if (StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}).equals(tag)) {
            return new PopupStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}) + tag);
        }
      }
    }
    // Reached for layouts with no local id; a tagged view whose id is registered always returns a
    // binding or throws. A null result lets a caller that combines mappers ask the dependency
    // mappers instead.
    return null;
  }

  /**
   * Reverse lookup from a layout tag string to its R.layout id. It returns 0 when the tag is
   * unknown, matching the "not found" value used by the forward table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits before the HashMap lookup and gives the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // First access to InnerLayoutIdLookup runs its static block, so the tag strings are decoded
    // once, on the first call.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key gives 0 and never throws a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose root is several sibling views. Null or empty input returns null at
   * once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same forward table as the single-view overload, so a layout from another module
    // yields 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // For a registered layout a null first tag throws, the same as in the single-view
        // overload.
        throw new RuntimeException(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}));
      }
    }
    // No case here builds a binding from several views, so every call that does not throw ends
    // with null.
    return null;
  }

  /**
   * Lazy holder for binding-variable names, filled the first time sKeys is read.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 are the only ids convertBrIdToString can resolve. Any other id reads as null.
      sKeys.put(0, StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}));
      // Key 1 holds the second decoded name. Its string is decoded once, when the holder is
      // initialized.
      sKeys.put(1, StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}));
    }
  }

  /**
   * Lazy holder mapping layout tag strings to R.layout ids, read only by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 35 matches the 35 puts below, one per registered layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Each key is decoded during class initialization. HashMap.put replaces an existing key, so
      // if two decoded strings were equal only the later layout id would remain.
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.agreement);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_about);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_drama_group);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_fake_install);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_fake_video);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_fake_withdraw);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_fillcode);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_friends);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_friends2);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_invite_money);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_invite_money2);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_login);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_only_recycler);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_profile);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_unregistered);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_withdraw);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_withdraw2);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.fragment_withdraw_record);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.market_privacy_agreement);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.overlay_wechat);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.popup_logout);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.popup_privacy_agreement);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.popup_qrcode);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.popup_ruler);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.popup_step);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.privacy);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.real_name_finish_tips);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.real_name_minor_tips);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.real_name_tips);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.real_name_verified);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.upgrade);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.upgrade_must);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.web_layout);
      // This table lists the same 35 layouts as INTERNAL_LAYOUT_ID_LOOKUP but in its own order. A
      // layout added to one table needs a matching entry in the other.
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.activity_drama);
      sKeys.put(StringDecoder.DecodedStrings.decode(new byte[]{},new byte[]{}), com.norritro.hhfg.R.layout.activity_splash);
    }
  }
}
