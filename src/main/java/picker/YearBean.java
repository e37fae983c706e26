/*
 * Holds a year string and the list of MonthBean entries picked in it, as the month popup's confirm
 * step builds them; both fields are set once, and the getters return them as stored.
 */
package picker;

import java.util.List;

/** The months picked in one year. */
public class YearBean {
    private final String year;
    private final List<MonthBean> monthList;

    public YearBean(String year, List<MonthBean> monthList) {
        this.year = year;
        this.monthList = monthList;
    }

    public String getYear() {
        return year;
    }

    public List<MonthBean> getMonthList() {
        return monthList;
    }

    public static class MonthBean {
        private final String month;

        public MonthBean(String month) {
            this.month = month;
        }

        /** The month number, "1" to "12". */
        public String getMonth() {
            return month;
        }
    }
}
