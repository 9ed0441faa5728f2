/*
 * Holds one diary entry: its text, an image path, a timestamp in epoch milliseconds, a mood rating
 * and a password status string, plus date formatters that callers use to render the timestamp.
 */
package ua.priderio.sancho96.myday;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Mydata {
    private String diarytext;
    private long datetimeLong;
    private String path;
    /**
     * Transient, so Gson leaves the formatters out when an entry is turned into JSON. The kk
     * pattern shows hours 1 to 24, so midnight prints as 24.
     */
    transient SimpleDateFormat df = new SimpleDateFormat("EEEE, dd/MM/yyyy  kk:mm");
    transient SimpleDateFormat df1 = new SimpleDateFormat("dd.MM.yyyy  kk:mm");
    transient SimpleDateFormat dayformat = new SimpleDateFormat("dd");
    transient SimpleDateFormat mounthformat = new SimpleDateFormat("MMMM");
    transient SimpleDateFormat timeformat = new SimpleDateFormat("kk:mm");
    transient SimpleDateFormat gdf = new SimpleDateFormat("dd MMM");

    /**
     * Compared against the strings "yes" and "no" by the list adapter to decide whether opening an
     * entry needs the password.
     */
    private String passwordstatus;
    private float mood;

    public Mydata(){}

    public Mydata(String diarytext, String path, long datetimeLong) {
        this.diarytext = diarytext;
        this.path = path;
        this.datetimeLong = datetimeLong;
    }

    public Calendar getDatetime() {
        // Builds a new Calendar on each call in the default time zone, so changes to the returned
        // object do not touch the stored millis.
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(datetimeLong);
        return cal;
    }

    public void setDatetime(long datetime) {
        this.datetimeLong = datetime;
    }

    public void setDatetime(Calendar datetime) {
        datetimeLong = (datetime.getTimeInMillis());
    }

    public String getDiarytext() {
        return diarytext;
    }

    public long getDatetimeLong() {
        return datetimeLong;
    }

    public void setMood(float mood) {this.mood = mood;}

    public float getMood() {
        return mood;
    }

    public void setDiarytext(String diarytext) {
        this.diarytext = diarytext;
    }

    public void setPath(String path){
        this.path = path;
    }

    public String getPath(){
        return path;
    }

    public void setPasswordstatus(String passwordstatus) {this.passwordstatus = passwordstatus;}

    public String getPasswordstatus() {
        return passwordstatus;
    }



    @Override
    public String toString() {
        return diarytext;
    }


    public String toStringdate() {
        return df.format(getDatetime().getTime());
    }

}
