/*
 * Keeps one reference to each view of the settings layout, so the settings screen reaches its rows
 * and controls through fields instead of repeated lookups. The static bind is the only way to get
 * an instance. It searches the given root once per id and hands the results, in the constructor's
 * order, to the private constructor, which stores them in final fields. getRoot returns that same
 * root. No inflate method is offered, so bind takes a root that is already inflated.
 */
package com.cb.mineui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.widget.CompoundButton;
import androidx.viewbinding.ViewBinding;

import com.cb.mineui.R;

/** View references for activity_setting. */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * This is the view bind received; getRoot hands it back unchanged, so it is the whole settings
   * layout rather than any single row.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View rlPrivacyPolicy;

  @NonNull
  public final View rlTermsService;

  @NonNull
  public final View rlOptions;

  @NonNull
  public final View rlLanguage;

  @NonNull
  public final View rlFavLanguage;

  @NonNull
  public final TextView favLanguageTv;

  @NonNull
  public final View messageTopUp;

  @NonNull
  public final TextView switchStatusTv;

  /**
   * Typed as CompoundButton, so its checked state and change listener can be used without a cast
   * where it is read.
   */
  @NonNull
  public final CompoundButton topSwitch;

  @NonNull
  public final ImageView ivTopSwitch;

  @NonNull
  public final View rlRateApp;

  @NonNull
  public final View rlBlacklist;

  @NonNull
  public final View rlSecurity;

  @NonNull
  public final View rlShare;

  @NonNull
  public final View rlAbout;

  @NonNull
  public final View rlAccountCancel;

  @NonNull
  public final View logout;

  /**
   * Private, and bind is its only caller, so every field is assigned exactly once here and stays
   * fixed afterwards.
   */
  private ActivitySettingBinding(@NonNull View rootView,
      @NonNull View rlPrivacyPolicy,
      @NonNull View rlTermsService,
      @NonNull View rlOptions,
      @NonNull View rlLanguage,
      @NonNull View rlFavLanguage,
      @NonNull TextView favLanguageTv,
      @NonNull View messageTopUp,
      @NonNull TextView switchStatusTv,
      @NonNull CompoundButton topSwitch,
      @NonNull ImageView ivTopSwitch,
      @NonNull View rlRateApp,
      @NonNull View rlBlacklist,
      @NonNull View rlSecurity,
      @NonNull View rlShare,
      @NonNull View rlAbout,
      @NonNull View rlAccountCancel,
      @NonNull View logout) {
    this.rootView = rootView;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTermsService = rlTermsService;
    this.rlOptions = rlOptions;
    this.rlLanguage = rlLanguage;
    this.rlFavLanguage = rlFavLanguage;
    this.favLanguageTv = favLanguageTv;
    this.messageTopUp = messageTopUp;
    this.switchStatusTv = switchStatusTv;
    this.topSwitch = topSwitch;
    this.ivTopSwitch = ivTopSwitch;
    this.rlRateApp = rlRateApp;
    this.rlBlacklist = rlBlacklist;
    this.rlSecurity = rlSecurity;
    this.rlShare = rlShare;
    this.rlAbout = rlAbout;
    this.rlAccountCancel = rlAccountCancel;
    this.logout = logout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Three lookups are cast to their field types. If the layout puts a different view class under
    // one of those ids, the cast throws ClassCastException here, while the plain View fields
    // accept any view.
    return new ActivitySettingBinding(rootView,
        rootView.findViewById(R.id.rlPrivacyPolicy),
        rootView.findViewById(R.id.rlTermsService),
        rootView.findViewById(R.id.rlOptions),
        rootView.findViewById(R.id.rlLanguage),
        rootView.findViewById(R.id.rlFavLanguage),
        (TextView) rootView.findViewById(R.id.favLanguageTv),
        rootView.findViewById(R.id.messageTopUp),
        (TextView) rootView.findViewById(R.id.switchStatusTv),
        (CompoundButton) rootView.findViewById(R.id.topSwitch),
        (ImageView) rootView.findViewById(R.id.ivTopSwitch),
        rootView.findViewById(R.id.rlRateApp),
        rootView.findViewById(R.id.rlBlacklist),
        rootView.findViewById(R.id.rlSecurity),
        rootView.findViewById(R.id.rlShare),
        rootView.findViewById(R.id.rlAbout),
        rootView.findViewById(R.id.rlAccountCancel),
        rootView.findViewById(R.id.logout));
  }
}
