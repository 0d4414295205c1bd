/*
 * Represents one day of the week strip: fixed date and weekday text plus a selected flag. The flag
 * starts false and is rendered by WeekAdapter.
 */
package flc.ast.bean;

public class WeekBean {

    private final String date;
    private final String week;
    private boolean selected;

    public WeekBean(String date, String week) {
        this.date = date;
        this.week = week;
    }

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
