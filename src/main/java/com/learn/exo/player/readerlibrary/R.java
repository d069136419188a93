package com.learn.exo.player.readerlibrary;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131623975;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int paper = 2131165441;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int readingMarginHeight = 2131099905;
        public static final int readingMarginWidth = 2131099906;
        public static final int reading_board_battery_border_width = 2131099907;
        public static final int reading_default_text_size = 2131099908;
        public static final int reading_line_spacing = 2131099909;
        public static final int reading_max_text_size = 2131099910;
        public static final int reading_min_text_size = 2131099911;
        public static final int reading_paragraph_spacing = 2131099912;
        public static final int reading_status_margin_bottom = 2131099913;
        public static final int setting_height = 2131099915;
    }

    public static final class color {
        private color() {
        }

        public static final int read_bg_1 = 2131034385;
        public static final int read_bg_2 = 2131034386;
        public static final int read_bg_3 = 2131034387;
        public static final int read_bg_4 = 2131034388;
        public static final int read_bg_default = 2131034389;
        public static final int read_font_1 = 2131034390;
        public static final int read_font_2 = 2131034391;
        public static final int read_font_3 = 2131034392;
        public static final int read_font_4 = 2131034393;
        public static final int read_font_default = 2131034394;
    }
}
