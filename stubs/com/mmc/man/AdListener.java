// Stand-in for the AdMan SDK's listener.
package com.mmc.man;

/**
 * AdMan callbacks; the stub AdManView and AdManPage only ever call onAdFailCode.
 */
public interface AdListener {
    void onAdSuccessCode(Object viewerProperties, String code, String msg1, String msg2, String message);

    void onAdFailCode(Object viewerProperties, String code, String msg1, String msg2, String message);

    void onAdErrorCode(Object viewerProperties, String code, String msg1, String msg2, String message);

    void onAdEvent(Object viewerProperties, String code, String msg1, String msg2, String message);

    void onPermissionSetting(Object viewerProperties, String location);
}
