package com.xuexiang.xvideo;

/**
 * @Description: 资源文件R
 */
public final class R {
    private R() {

    }

    public static final class layout {
        private layout() {

        }


        public static final int xvideo_activity_media_recorder = 0x7f0c02ff;
        public static final int xvideo_include_actionbar = 0x7f0c0300;
        public static final int xvideo_layout_media_recorder = 0x7f0c0301;

    }

    public static final class id {
        private id() {

        }


        public static final int bottom_layout = 0x7f090168;


        public static final int fl_record_container = 0x7f09032c;
        public static final int record_camera_led = 0x7f09076e;
        public static final int record_camera_switcher = 0x7f09076f;
        public static final int record_controller = 0x7f090770;
        public static final int record_delete = 0x7f090771;
        public static final int record_preview = 0x7f090772;
        public static final int record_progress = 0x7f090773;


        public static final int title_back = 0x7f090976;
        public static final int title_layout = 0x7f090978;
        public static final int title_next = 0x7f090979;

    }

    public static final class color {
        private color() {

        }


        public static final int xvideo_actionbar_bg_color = 0x7f060256;
        public static final int xvideo_camera_bg = 0x7f060257;
        public static final int xvideo_camera_progress_delete = 0x7f060258;
        public static final int xvideo_camera_progress_overflow = 0x7f060259;
        public static final int xvideo_camera_progress_split = 0x7f06025a;
        public static final int xvideo_camera_progress_three = 0x7f06025b;
        public static final int xvideo_full_progress_color = 0x7f06025c;
        public static final int xvideo_full_title_color = 0x7f06025d;

    }

    public static final class string {
        private string() {

        }


        public static final int xvideo_action_back = 0x7f110234;
        public static final int xvideo_action_cancel = 0x7f110235;
        public static final int xvideo_action_ok = 0x7f110236;
        public static final int xvideo_camera_author = 0x7f110237;
        public static final int xvideo_camera_back = 0x7f110238;
        public static final int xvideo_camera_back_delete = 0x7f110239;
        public static final int xvideo_camera_cancel_dialog_no = 0x7f11023a;
        public static final int xvideo_camera_cancel_dialog_yes = 0x7f11023b;
        public static final int xvideo_camera_check_available_faild = 0x7f11023c;
        public static final int xvideo_camera_delay = 0x7f11023d;
        public static final int xvideo_camera_exit_dialog_message = 0x7f11023e;
        public static final int xvideo_camera_filter = 0x7f11023f;
        public static final int xvideo_camera_ghost = 0x7f110240;
        public static final int xvideo_camera_import = 0x7f110241;
        public static final int xvideo_camera_import_image = 0x7f110242;
        public static final int xvideo_camera_import_image_choose = 0x7f110243;
        public static final int xvideo_camera_import_image_faild = 0x7f110244;
        public static final int xvideo_camera_import_video = 0x7f110245;
        public static final int xvideo_camera_import_video_choose = 0x7f110246;
        public static final int xvideo_camera_import_video_faild = 0x7f110247;
        public static final int xvideo_camera_import_video_title = 0x7f110248;
        public static final int xvideo_camera_init_faild = 0x7f110249;
        public static final int xvideo_camera_next = 0x7f11024a;
        public static final int xvideo_camera_open_audio_faild = 0x7f11024b;
        public static final int xvideo_camera_preview_next = 0x7f11024c;
        public static final int xvideo_camera_preview_pre = 0x7f11024d;
        public static final int xvideo_camera_preview_title = 0x7f11024e;
        public static final int xvideo_camera_progress_message = 0x7f11024f;
        public static final int xvideo_camera_save_faild = 0x7f110250;
        public static final int xvideo_camera_title = 0x7f110251;
        public static final int xvideo_camera_tools_focus = 0x7f110252;
        public static final int xvideo_camera_tools_led = 0x7f110253;
        public static final int xvideo_dialog_no = 0x7f110254;
        public static final int xvideo_dialog_yes = 0x7f110255;
        public static final int xvideo_hint = 0x7f110256;
        public static final int xvideo_preview_building = 0x7f110257;
        public static final int xvideo_preview_encoding = 0x7f110258;
        public static final int xvideo_preview_encoding_format = 0x7f110259;
        public static final int xvideo_preview_music_nothing = 0x7f11025a;
        public static final int xvideo_preview_tab_filter = 0x7f11025b;
        public static final int xvideo_preview_tab_theme = 0x7f11025c;
        public static final int xvideo_preview_theme = 0x7f11025d;
        public static final int xvideo_preview_theme_load_faild = 0x7f11025e;
        public static final int xvideo_preview_theme_original = 0x7f11025f;
        public static final int xvideo_preview_title = 0x7f110260;
        public static final int xvideo_read_object_faild = 0x7f110261;
        public static final int xvideo_video_transcoding_faild = 0x7f110262;
        public static final int xvideo_video_transcoding_success = 0x7f110263;

    }

    public static final class drawable {
        private drawable() {

        }


        public static final int xvideo_camera_flash_led_off_disable = 0x7f080459;
        public static final int xvideo_camera_flash_led_off_normal = 0x7f08045a;
        public static final int xvideo_camera_flash_led_off_pressed = 0x7f08045b;
        public static final int xvideo_camera_flash_led_on_disable = 0x7f08045c;
        public static final int xvideo_camera_flash_led_on_normal = 0x7f08045d;
        public static final int xvideo_camera_flash_led_on_pressed = 0x7f08045e;
        public static final int xvideo_camera_flash_led_selector = 0x7f08045f;
        public static final int xvideo_camera_switch_disable = 0x7f080460;
        public static final int xvideo_camera_switch_normal = 0x7f080461;
        public static final int xvideo_camera_switch_pressed = 0x7f080462;
        public static final int xvideo_camera_switch_selector = 0x7f080463;
        public static final int xvideo_cancel_normal = 0x7f080464;
        public static final int xvideo_cancel_press = 0x7f080465;
        public static final int xvideo_delete_check_normal = 0x7f080466;
        public static final int xvideo_delete_check_press = 0x7f080467;
        public static final int xvideo_delete_normal = 0x7f080468;
        public static final int xvideo_delete_press = 0x7f080469;
        public static final int xvideo_delete_selector = 0x7f08046a;
        public static final int xvideo_next_normal = 0x7f08046b;
        public static final int xvideo_next_press = 0x7f08046c;
        public static final int xvideo_next_selector = 0x7f08046d;
        public static final int xvideo_small_video_shoot = 0x7f08046e;

    }
}
