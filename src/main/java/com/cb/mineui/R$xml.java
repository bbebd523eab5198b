/*
 * Holds integer ID constants for XML resources in the 0x7f16 range.
 */
package com.cb.mineui;

public final class R$xml {
  public static final int gma_ad_services_config = 0x7f160000;

  public static final int image_share_filepaths = 0x7f160001;

  /**
   * Numbering jumps from 0x7f160001 to 0x7f160003; no field here takes 0x7f160002.
   */
  public static final int ps_file_paths = 0x7f160003;

  public static final int standalone_badge = 0x7f160004;

  public static final int standalone_badge_gravity_bottom_end = 0x7f160005;

  public static final int standalone_badge_gravity_bottom_start = 0x7f160006;

  public static final int standalone_badge_gravity_top_start = 0x7f160007;

  public static final int standalone_badge_offset = 0x7f160008;

  /**
   * The private constructor prevents instances.
   */
  private R$xml() {
  }
}
