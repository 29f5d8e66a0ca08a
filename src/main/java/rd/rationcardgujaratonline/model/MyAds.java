/*
 * Serializable holder for one app listing: its name, image URL and Play link, each set and read
 * through its own accessor with no checks.
 */
package rd.rationcardgujaratonline.model;

import java.io.Serializable;

public class MyAds implements Serializable {

    /**
     * Fields stay null until their setters run.
     */
    private String AppName;
    private String AppImgUrl;
    private String AppPlayUrl;

    public String getAppName() {
        return AppName;
    }

    public String getAppImgUrl() {
        return AppImgUrl;
    }

    public String getAppPlayUrl() {
        return AppPlayUrl;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setAppImgUrl(String appImgUrl) {
        AppImgUrl = appImgUrl;
    }

    public void setAppPlayUrl(String appPlayUrl) {
        AppPlayUrl = appPlayUrl;
    }
}
