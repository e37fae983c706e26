/*
 * Holds constant integer ids for this module's mipmap image resources; the private constructor
 * stops it from being instantiated.
 */
package main.smart.bus.main;

public final class R$mipmap {
        public static final int main_ic_cloud = 2131624147;
        public static final int main_ic_nav_cloud = 2131624148;
        public static final int main_ic_nav_msg = 2131624149;
        public static final int main_icon_navi_custom_bus = 2131624150;
        public static final int main_icon_navi_home = 2131624151;
        public static final int main_icon_navi_persion = 2131624152;
        public static final int main_icon_navi_search_bus = 2131624153;

        private R$mipmap() {}
    }
