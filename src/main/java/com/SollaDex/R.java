package com.SollaDex;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adUnitId = 0x7f010001;
    }
    public static final class drawable {
        public static final int android_buttons = 0x7f020000;
        public static final int camerabutton1 = 0x7f020001;
        public static final int camerabutton1_focused = 0x7f020002;
        public static final int camerabutton1_pressed = 0x7f020003;
        public static final int exit = 0x7f020004;
        public static final int exit_button = 0x7f020005;
        public static final int exit_focused = 0x7f020006;
        public static final int exit_pressed = 0x7f020007;
        public static final int i_button = 0x7f020008;
        public static final int ibutton = 0x7f020009;
        public static final int ibutton_focused = 0x7f02000a;
        public static final int ibutton_pressed = 0x7f02000b;
        public static final int icon = 0x7f02000c;
        public static final int mainscreen = 0x7f02000d;
        public static final int one_button = 0x7f02000e;
        public static final int onebutton = 0x7f02000f;
        public static final int onebutton_focused = 0x7f020010;
        public static final int onebutton_pressed = 0x7f020011;
        public static final int photo_button = 0x7f020012;
        public static final int photobutton1 = 0x7f020013;
        public static final int photobutton1_focused = 0x7f020014;
        public static final int photobutton1_pressed = 0x7f020015;
        public static final int rotate_button = 0x7f020016;
        public static final int rotate_button2 = 0x7f020017;
        public static final int rotatebutton = 0x7f020018;
        public static final int rotatebutton2 = 0x7f020019;
        public static final int rotatebutton2_focused = 0x7f02001a;
        public static final int rotatebutton2_pressed = 0x7f02001b;
        public static final int rotatebutton_focused = 0x7f02001c;
        public static final int rotatebutton_pressed = 0x7f02001d;
        public static final int save_button = 0x7f02001e;
        public static final int savebutton = 0x7f02001f;
        public static final int savebutton_focused = 0x7f020020;
        public static final int savebutton_pressed = 0x7f020021;
        public static final int seek_thumb = 0x7f020022;
        public static final int takebutton = 0x7f020023;
        public static final int takebutton_focused = 0x7f020024;
        public static final int takebutton_pressed = 0x7f020025;
        public static final int takephoto_button = 0x7f020026;
        public static final int tran_button = 0x7f020027;
        public static final int tranbutton = 0x7f020028;
        public static final int tranbutton_focused = 0x7f020029;
        public static final int tranbutton_pressed = 0x7f02002a;
        public static final int two_button = 0x7f02002b;
        public static final int twobutton = 0x7f02002c;
        public static final int twobutton_focused = 0x7f02002d;
        public static final int twobutton_pressed = 0x7f02002e;
    }
    public static final class id {
        public static final int BANNER = 0x7f040000;
        public static final int IAB_BANNER = 0x7f040002;
        public static final int IAB_LEADERBOARD = 0x7f040003;
        public static final int IAB_MRECT = 0x7f040001;
        public static final int Image01 = 0x7f040026;
        public static final int Image02 = 0x7f040027;
        public static final int adView = 0x7f040005;
        public static final int adViewF = 0x7f04000e;
        public static final int btnRLayOut = 0x7f040004;
        public static final int button1 = 0x7f04002a;
        public static final int button2 = 0x7f040029;
        public static final int cameraPreview = 0x7f040022;
        public static final int firsLinerarLay = 0x7f04000f;
        public static final int firstRLayOut = 0x7f04000a;
        public static final int imageView1 = 0x7f040011;
        public static final int imageView2 = 0x7f040013;
        public static final int imageView3 = 0x7f040015;
        public static final int imageView4 = 0x7f040017;
        public static final int imageView5 = 0x7f040019;
        public static final int imageView6 = 0x7f04001b;
        public static final int imageView7 = 0x7f04001d;
        public static final int imageView8 = 0x7f04001f;
        public static final int imgView = 0x7f040023;
        public static final int imgViewI1 = 0x7f040024;
        public static final int infoBTN = 0x7f04000d;
        public static final int mainLayOut = 0x7f040021;
        public static final int pcRlayOut = 0x7f040025;
        public static final int plusTransparent = 0x7f040009;
        public static final int rotateBTN = 0x7f040008;
        public static final int rotateBTN1 = 0x7f04002d;
        public static final int rotateBTN2 = 0x7f04002b;
        public static final int saveBTN1 = 0x7f040028;
        public static final int selectPictureBTN = 0x7f040007;
        public static final int startImageBtn = 0x7f04000b;
        public static final int startPhotoBtn = 0x7f04000c;
        public static final int takepictureBTN = 0x7f040006;
        public static final int textView1 = 0x7f040010;
        public static final int textView2 = 0x7f040012;
        public static final int textView3 = 0x7f040014;
        public static final int textView4 = 0x7f040016;
        public static final int textView5 = 0x7f040018;
        public static final int textView6 = 0x7f04001a;
        public static final int textView7 = 0x7f04001c;
        public static final int textView8 = 0x7f04001e;
        public static final int textView9 = 0x7f040020;
        public static final int transBTN = 0x7f04002c;
    }
    public static final class layout {
        public static final int buton = 0x7f030000;
        public static final int first = 0x7f030001;
        public static final int info = 0x7f030002;
        public static final int main = 0x7f030003;
        public static final int photo = 0x7f030004;
        public static final int photocompare = 0x7f030005;
    }
    public static final class string {
        public static final int app_name = 0x7f050001;
        public static final int camera_name = 0x7f050002;
        public static final int hello = 0x7f050000;
        public static final int info_name = 0x7f050004;
        public static final int picture_name = 0x7f050003;
    }
    public static final class styleable {
        public static final int[] com_google_ads_AdView = { 0x7f010000, 0x7f010001 };
        public static final int com_google_ads_AdView_adSize = 0;
        public static final int com_google_ads_AdView_adUnitId = 1;
    }
}
