package com.download.library;

public final class R {

    public static final class string {
        public static final int download_click_open = 2131755091;
        public static final int download_coming_soon_download = 2131755092;
        public static final int download_current_downloaded_length = 2131755093;
        public static final int download_current_downloading_progress = 2131755094;
        public static final int download_download_fail = 2131755095;
        public static final int download_file_download = 2131755096;
        public static final int download_paused = 2131755097;
        public static final int download_tips = 2131755098;
        public static final int download_trickter = 2131755099;

        private string() {
        }
    }

    public static final class xml {
        public static final int download_files_public = 2131951619;

        private xml() {
        }
    }

    private R() {
    }
}
