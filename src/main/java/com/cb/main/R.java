package com.cb.main;

public final class R {

    public static final class raw {
        public static final int applovin_consent_flow_privacy_policy = 2131886080;
        public static final int applovin_consent_flow_terms_of_service_and_privacy_policy = 2131886081;
        public static final int applovin_consent_flow_unified_cmp = 2131886082;
        public static final int call_notification_sound = 2131886083;
        public static final int call_ring = 2131886084;
        public static final int keep = 2131886085;
        public static final int keep_cronet_api = 2131886086;
        public static final int omsdk_v_1_0 = 2131886087;
        public static final int ps_click_music = 2131886088;
        public static final int vip_video = 2131886089;

        private raw() {
        }
    }

    public static final class xml {
        public static final int gma_ad_services_config = 2132148224;
        public static final int image_share_filepaths = 2132148225;
        public static final int ps_file_paths = 2132148227;
        public static final int standalone_badge = 2132148228;
        public static final int standalone_badge_gravity_bottom_end = 2132148229;
        public static final int standalone_badge_gravity_bottom_start = 2132148230;
        public static final int standalone_badge_gravity_top_start = 2132148231;
        public static final int standalone_badge_offset = 2132148232;

        private xml() {
        }
    }
}
