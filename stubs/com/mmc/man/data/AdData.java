// Stand-in for the AdMan SDK's request data: it takes the app's settings, which no ad ever uses.
package com.mmc.man.data;

public class AdData {
    public void major(String id, String type, int publisher, int media, int section, String storeUrl,
                      String appId, String appName, int width, int height) {
    }

    public void minor(String gender, String age, String userId, String email) {
    }

    public void movie(String as, String alias, String ssl, String hdV, String hdA, String lcMax,
                      String lcMin) {
    }

    public void setIsCloseShow(String closeShow) {
    }

    public void isPermission(String location, String phone) {
    }

    public void setUserAgeLevel(int level) {
    }

    public void setPopup(String popup) {
    }

    public void setIsInLayout(String inLayout) {
    }

    public String getApiModule() {
        // No API module: the answer is never raw JSON.
        return "0";
    }
}
