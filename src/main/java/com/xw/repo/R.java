package com.xw.repo;

public final class R {
    private R() {

    }

    public static final class attr {
        private attr() {

        }


        public static final int x_clearDrawable = 0x7f0407c4;
        public static final int x_disableClear = 0x7f0407c5;
        public static final int x_disableEmoji = 0x7f0407c6;
        public static final int x_hidePwdDrawable = 0x7f0407c7;
        public static final int x_pattern = 0x7f0407c8;
        public static final int x_separator = 0x7f0407c9;
        public static final int x_showPwdDrawable = 0x7f0407ca;
        public static final int x_togglePwdDrawableEnable = 0x7f0407cb;

    }

    public static final class string {
        private string() {

        }

        
        public static final int app_name = 0x7f11002d;

    }

    public static final class drawable {
        private drawable() {

        }


        public static final int x_et_svg_ic_clear_24dp = 0x7f080409;
        public static final int x_et_svg_ic_hide_password_24dp = 0x7f08040a;
        public static final int x_et_svg_ic_show_password_24dp = 0x7f08040b;

    }

    public static final class styleable {
        public static final int[] XEditText = {
                0x7f0407c4, 0x7f0407c5, 0x7f0407c6, 0x7f0407c7,
                0x7f0407c8, 0x7f0407c9, 0x7f0407ca, 0x7f0407cb
        };
        public static final int XEditText_x_clearDrawable = 0x00000000;
        public static final int XEditText_x_disableClear = 0x00000001;
        public static final int XEditText_x_disableEmoji = 0x00000002;
        public static final int XEditText_x_hidePwdDrawable = 0x00000003;
        public static final int XEditText_x_pattern = 0x00000004;
        public static final int XEditText_x_separator = 0x00000005;
        public static final int XEditText_x_showPwdDrawable = 0x00000006;
        public static final int XEditText_x_togglePwdDrawableEnable = 0x00000007;

        private styleable() {

        }
    }
}
