/*
 * Points this module's activity_main_my id at the id in main.smart.gaoyou.R.
 */
package main.smart.bus.main;

public final class R$layout {
        public static final int activity_main_my = main.smart.gaoyou.R.layout.activity_main_my;

        private R$layout() {}
    }
