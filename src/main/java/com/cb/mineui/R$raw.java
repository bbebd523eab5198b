/*
 * Holds integer ID constants for raw resources, numbered in sequence from 0x7f120000, so code can
 * refer to each resource by field name.
 */
package com.cb.mineui;

public final class R$raw {
  public static final int applovin_consent_flow_privacy_policy = 0x7f120000;

  public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 0x7f120001;

  public static final int applovin_consent_flow_unified_cmp = 0x7f120002;

  public static final int call_notification_sound = 0x7f120003;

  public static final int call_ring = 0x7f120004;

  public static final int keep = 0x7f120005;

  public static final int keep_cronet_api = 0x7f120006;

  public static final int omsdk_v_1_0 = 0x7f120007;

  public static final int ps_click_music = 0x7f120008;

  public static final int vip_video = 0x7f120009;

  /**
   * The private constructor keeps this constants-only class from being instantiated.
   */
  private R$raw() {
  }
}
