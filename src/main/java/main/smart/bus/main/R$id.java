/*
 * Holds constant integer ids for this module's views, one static final int per view.
 */
package main.smart.bus.main;

public final class R$id {
        public static final int container = 2131296524;
        public static final int fl_cloud = 2131296670;
        public static final int layout_content = 2131296845;
        public static final int radioGroup = 2131297155;
        public static final int rb_center = 2131297160;
        public static final int rb_cloud = 2131297162;
        public static final int rb_custom = 2131297163;
        public static final int rb_home = 2131297165;
        public static final int rb_mine = 2131297166;
        public static final int rb_msg = 2131297167;
        public static final int rb_search = 2131297169;

        /**
         * The private constructor stops the class from being instantiated; it only carries
         * constants.
         */
        private R$id() {}
    }
