package com.quick.sdk;

/* 自己定义一个R类，供在没有R文件的工程中使用 */
public final class R {
    public static final class layout {
        public static final int quicksdk_view_loading=0x7f030002;
    }

    public static final class drawable {
        public static final int quicksdk_load01 = 0x7f020002;
        public static final int quicksdk_load02 = 0x7f020003;
        public static final int quicksdk_load03 = 0x7f020004;
        public static final int quicksdk_load04 = 0x7f020005;
        public static final int quicksdk_load05 = 0x7f020006;
        public static final int quicksdk_load06 = 0x7f020007;
        public static final int quicksdk_load07 = 0x7f020008;
        public static final int quicksdk_load08 = 0x7f020009;
        public static final int quicksdk_loadbg = 0x7f02000a;
        public static final int quicksdk_loading = 0x7f02000b;
     }
    public static final class id{
        public static final int quicksdk_img_loading =0x7f07000c; 
    }
    public static final class style{
        public static final int quick_style_loading=0x7f050000;
    }
}
